/*
 * Wraps a large game-category item whose ConstraintLayout root holds an app name text and an
 * image. inflate creates the item and hands it to bind, which resolves both children by id, first
 * the name and then the image, and throws a NullPointerException naming the first one absent.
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

public final class ItemGameCategoryBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemGameCategoryAppName;

  @NonNull
  public final AppCompatImageView itemGameCategoryImg;

  private ItemGameCategoryBigBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemGameCategoryBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCategoryBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand only when asked; with attachToParent true and
    // parent null, addView throws.
    View root = inflater.inflate(R.layout.item_game_category_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCategoryBigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // The lookup searches the children of rootView and their descendants rather than matching
    // rootView itself, so a root that is not a ViewGroup fails the first check and the message
    // names itemGameCategoryAppName.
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

      return new ItemGameCategoryBigBinding((ConstraintLayout) rootView, itemGameCategoryAppName,
          itemGameCategoryImg);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing image gives a
    // message ending in "id/itemGameCategoryImg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
