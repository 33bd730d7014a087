/*
 * Holds the views of one category_tab layout: an icon and a label inside a LinearLayout. bind
 * looks up the two children by id and reuses the root itself as tabBarCategory, so that field and
 * getRoot() return the same object. inflate creates a fresh tree per call, so each tab needs its
 * own binding.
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

import androidx.viewbinding.ViewBindings;

public final class CategoryTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryText;

  /**
   * Refers to the same LinearLayout as rootView and is set in bind without a lookup.
   */
  @NonNull
  public final LinearLayout tabBarCategory;

  private CategoryTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoryIcon,
      @NonNull TextView categoryText, @NonNull LinearLayout tabBarCategory) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryText = categoryText;
    this.tabBarCategory = tabBarCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below requires it to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.category_icon;
      ImageView categoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      // The tab container is the root, not a child, so it needs no lookup and cannot trigger the
      // missing-view error. The error path is reached only through the two breaks above.
      LinearLayout tabBarCategory = (LinearLayout) rootView;

      return new CategoryTabBinding((LinearLayout) rootView, categoryIcon, categoryText,
          tabBarCategory);
    }
    // Only category_icon or category_text can be named here, since those are the only ids
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
