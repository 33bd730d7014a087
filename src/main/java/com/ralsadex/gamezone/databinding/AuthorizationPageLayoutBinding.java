/*
 * Binds the authorization_page_layout tree: a RelativeLayout root with a start button, a logo, a
 * top frame, a scroll view and two text views. inflate builds the tree and hands its root to bind.
 * bind searches for the six children in a fixed order and stops at the first absent one, so the
 * error names only that first gap even when later views are also missing. Callers keep the
 * returned object and read its fields instead of searching the tree again.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class AuthorizationPageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtContentTwo;

  private AuthorizationPageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStart, @NonNull ImageView ivLogo, @NonNull FrameLayout layoutTop,
      @NonNull ScrollView scrollView, @NonNull TextView txtContent,
      @NonNull TextView txtContentTwo) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivLogo = ivLogo;
    this.layoutTop = layoutTop;
    this.scrollView = scrollView;
    this.txtContent = txtContent;
    this.txtContentTwo = txtContentTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizationPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizationPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards means root is always the
    // layout's own top view. With attachToRoot true, the inflater would return the parent instead,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.authorization_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizationPageLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_start;
      Button btnStart = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_top;
      FrameLayout layoutTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // This lookup uses the id spelled scrollView in camel case, unlike the snake-case ids around
      // it, so the layout must keep that exact id name.
      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_content_two;
      TextView txtContentTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContentTwo == null) {
        break missingId;
      }

      // Every child is non-null here, so the constructor's NonNull fields hold; the RelativeLayout
      // cast still throws if the layout's root is another type.
      return new AuthorizationPageLayoutBinding((RelativeLayout) rootView, btnStart, ivLogo,
          layoutTop, scrollView, txtContent, txtContentTwo);
    }
    // Reached only through a break, when id holds the failed lookup; for example, a missing
    // txt_content_two is reported by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
