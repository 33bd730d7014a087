/*
 * Holds typed references to the views of the guide_page layout, with a ConstraintLayout as its
 * root. The inflate overloads inflate the layout and call bind, which checks six children by id
 * and throws on the first one missing. The root is held both as the private rootView behind
 * getRoot and as the public guideConstraintLayout. All fields are final and set once in the
 * private constructor.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralsadex.gamezone.R;

public final class GuidePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGuideSkip;

  /**
   * This is the same object as the root, obtained by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout guideConstraintLayout;

  @NonNull
  public final AppCompatImageView ivFinger;

  @NonNull
  public final AppCompatImageView ivStarLeft;

  @NonNull
  public final AppCompatImageView ivStarRight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewRect;

  /**
   * The constructor is private, so instances exist only after bind has found every required child.
   */
  private GuidePageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGuideSkip,
      @NonNull ConstraintLayout guideConstraintLayout, @NonNull AppCompatImageView ivFinger,
      @NonNull AppCompatImageView ivStarLeft, @NonNull AppCompatImageView ivStarRight,
      @NonNull TextView tvTips, @NonNull View viewRect) {
    this.rootView = rootView;
    this.btnGuideSkip = btnGuideSkip;
    this.guideConstraintLayout = guideConstraintLayout;
    this.ivFinger = ivFinger;
    this.ivStarLeft = ivStarLeft;
    this.ivStarRight = ivStarRight;
    this.tvTips = tvTips;
    this.viewRect = viewRect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not applied until the caller adds
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout parameters. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break leaves id holding the lookup that failed. For example, if btn_guide_skip and
    // iv_finger exist but iv_star_left does not, the message names R.id.iv_star_left.
    missingId: {
      id = R.id.btn_guide_skip;
      Button btnGuideSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideSkip == null) {
        break missingId;
      }

      // The root is cast here, after the first lookup. So a root that lacks btn_guide_skip reports
      // that id, while a root with that button that is not a ConstraintLayout throws a
      // ClassCastException.
      ConstraintLayout guideConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.iv_finger;
      AppCompatImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.iv_star_left;
      AppCompatImageView ivStarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivStarLeft == null) {
        break missingId;
      }

      id = R.id.iv_star_right;
      AppCompatImageView ivStarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivStarRight == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_rect;
      View viewRect = ViewBindings.findChildViewById(rootView, id);
      if (viewRect == null) {
        break missingId;
      }

      return new GuidePageBinding((ConstraintLayout) rootView, btnGuideSkip, guideConstraintLayout,
          ivFinger, ivStarLeft, ivStarRight, tvTips, viewRect);
    }
    // getResourceName gives the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
