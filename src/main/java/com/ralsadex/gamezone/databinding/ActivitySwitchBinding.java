/*
 * Wraps the views of the activity_switch layout in one object. The inflate overloads build the
 * tree from that layout and pass its root to bind. bind looks up each required child by id and
 * builds an instance only when every child is found. bind can also be called on a tree inflated
 * elsewhere, and the returned fields give direct access to the back icon, title row, switch and
 * title text without repeated lookups.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.widget.SwitchButton;

import androidx.viewbinding.ViewBindings;

public final class ActivitySwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView tvTitle;

  private ActivitySwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTitle, @NonNull SwitchButton switchBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.switchBtn = switchBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root, and
    // attaching is done separately below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findChildViewById is given the root and an id, and its null result is treated as a missing view; the
      // cast assumes the layout declares an ImageView.
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children were found, so a root of
      // another type fails with ClassCastException rather than the missing-view error.
      return new ActivitySwitchBinding((LinearLayout) rootView, ivBack, llTitle, switchBtn,
          tvTitle);
    }
    // The last id assigned before the break is the one that failed, so a missing switch reports
    // the resource name of switch_btn in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
