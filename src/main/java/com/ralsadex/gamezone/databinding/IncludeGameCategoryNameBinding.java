/*
 * Holds typed references to the include_game_category_name layout: an AppCompatImageView and a
 * TextView under a RelativeLayout root. The inflate overloads inflate the layout and call bind,
 * and bind can also be used on a tree that already contains these views. bind finds both children
 * by id and throws on the first one missing.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralsadex.gamezone.R;

public final class IncludeGameCategoryNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView itemGameCategoryMore;

  @NonNull
  public final TextView itemGameCategoryName;

  /**
   * The constructor is private, so instances are built only by bind, once both children have been
   * found.
   */
  private IncludeGameCategoryNameBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView itemGameCategoryMore,
      @NonNull TextView itemGameCategoryName) {
    this.rootView = rootView;
    this.itemGameCategoryMore = itemGameCategoryMore;
    this.itemGameCategoryName = itemGameCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGameCategoryNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from XML are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGameCategoryNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_game_category_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGameCategoryNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // These ids are written in camelCase, so the names in any error message take that form too. A
    // break leaves id at whichever of the two was missing, checked in order.
    missingId: {
      id = R.id.itemGameCategoryMore;
      AppCompatImageView itemGameCategoryMore = ViewBindings.findChildViewById(rootView, id);
      if (itemGameCategoryMore == null) {
        break missingId;
      }

      id = R.id.itemGameCategoryName;
      TextView itemGameCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (itemGameCategoryName == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a missing child is reported before a wrong
      // root type would throw a ClassCastException.
      return new IncludeGameCategoryNameBinding((RelativeLayout) rootView, itemGameCategoryMore,
          itemGameCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
