/*
 * Binds the recycle_list_app_linear_scroll_empty_item layout, whose only exposed view is its
 * LinearLayout root, so bind looks up no children.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;

public final class RecycleListAppLinearScrollEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecycleListAppLinearScrollEmptyItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleListAppLinearScrollEmptyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleListAppLinearScrollEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The manual addView below keeps the return value the
    // inflated root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycle_list_app_linear_scroll_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleListAppLinearScrollEmptyItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are the only checks; a root
    // that is not a LinearLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecycleListAppLinearScrollEmptyItemBinding((LinearLayout) rootView);
  }
}
