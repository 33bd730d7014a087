/*
 * Wraps a game-category item whose ConstraintLayout root holds an AdContainer, a nested
 * category-name include and a RecyclerView. bind finds each child by id in that order; the include
 * is found as a plain View and passed to IncludeGameCategoryNameBinding.bind, so the outer binding
 * exposes a nested binding object rather than the include's raw view.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.fwtec.widget.AdContainer;
import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class ItemGameCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContainer adContainer;

  /**
   * Nested binding for the included name layout, built during bind from the view with id
   * itemGameCategory.
   */
  @NonNull
  public final IncludeGameCategoryNameBinding itemGameCategory;

  @NonNull
  public final RecyclerView itemGameCategoryRV;

  private ItemGameCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainer adContainer, @NonNull IncludeGameCategoryNameBinding itemGameCategory,
      @NonNull RecyclerView itemGameCategoryRV) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.itemGameCategory = itemGameCategory;
    this.itemGameCategoryRV = itemGameCategoryRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.adContainer;
      AdContainer adContainer = (AdContainer) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.itemGameCategory;
      // Fetched as a plain View because the include is wrapped by its own binding class below
      // rather than cast to a widget type.
      View itemGameCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemGameCategory == null) {
        break missingId;
      }
      // The nested bind runs before itemGameCategoryRV is looked up, so if it throws, that error
      // surfaces instead of any report about the RecyclerView.
      IncludeGameCategoryNameBinding binditemGameCategory = IncludeGameCategoryNameBinding.bind(itemGameCategory);

      id = R.id.itemGameCategoryRV;
      RecyclerView itemGameCategoryRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemGameCategoryRV == null) {
        break missingId;
      }

      // Reached only after all three lookups and the nested bind have succeeded.
      return new ItemGameCategoryBinding((ConstraintLayout) rootView, adContainer,
          binditemGameCategory, itemGameCategoryRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
