/*
 * Wraps a normal-size game-category item: a ConstraintLayout root with an app name text and an
 * image, exposed as final fields. Instances come only from bind, reached directly or through
 * either inflate overload, and bind throws rather than return a binding with a missing view.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class ItemGameCategoryNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemGameCategoryAppName;

  @NonNull
  public final AppCompatImageView itemGameCategoryImg;

  private ItemGameCategoryNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemGameCategoryAppName,
      @NonNull AppCompatImageView itemGameCategoryImg) {
    this.rootView = rootView;
    this.itemGameCategoryAppName = itemGameCategoryAppName;
    this.itemGameCategoryImg = itemGameCategoryImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCategoryNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCategoryNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent and false, so the root is created detached and
    // without parent layout params.
    View root = inflater.inflate(R.layout.item_game_category_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCategoryNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // With the name view present but the image absent, id ends as R.id.itemGameCategoryImg and the
    // exception names that id.
    missingId: {
      id = R.id.itemGameCategoryAppName;
      TextView itemGameCategoryAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemGameCategoryAppName == null) {
        break missingId;
      }

      id = R.id.itemGameCategoryImg;
      AppCompatImageView itemGameCategoryImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemGameCategoryImg == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root; another root type throws ClassCastException
      // here.
      return new ItemGameCategoryNormalBinding((ConstraintLayout) rootView,
          itemGameCategoryAppName, itemGameCategoryImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
