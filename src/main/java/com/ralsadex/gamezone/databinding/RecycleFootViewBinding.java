/*
 * Binds the recycle_foot_view layout to typed fields: a RelativeLayout root, the recycle_load_text
 * TextView and the recycle_progressbar ProgressBar. inflate builds the tree and hands it to bind,
 * which requires both children and throws a NullPointerException naming the first one missing.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class RecycleFootViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recycleLoadText;

  @NonNull
  public final ProgressBar recycleProgressbar;

  private RecycleFootViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recycleLoadText, @NonNull ProgressBar recycleProgressbar) {
    this.rootView = rootView;
    this.recycleLoadText = recycleLoadText;
    this.recycleProgressbar = recycleProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added below so that the method can
    // return the inflated root. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.recycle_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleFootViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to that lookup's id.
    missingId: {
      id = R.id.recycle_load_text;
      TextView recycleLoadText = ViewBindings.findChildViewById(rootView, id);
      if (recycleLoadText == null) {
        break missingId;
      }

      id = R.id.recycle_progressbar;
      ProgressBar recycleProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (recycleProgressbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException after both children have been found.
      return new RecycleFootViewBinding((RelativeLayout) rootView, recycleLoadText,
          recycleProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
