/*
 * Wraps a small game-category item whose ConstraintLayout root holds an app name text, an image
 * and a play-game text. The inflate overloads produce the view tree and feed it to bind, which
 * checks the three children in the order name, image, play-game and builds the binding only when
 * all are found. A caller holding the result reaches the root through getRoot and each child
 * through its public final field.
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

public final class ItemGameCategorySmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemGameCategoryAppName;

  @NonNull
  public final AppCompatImageView itemGameCategoryImg;

  /**
   * Play-game text, present in this small item but not in the big or normal category items.
   */
  @NonNull
  public final TextView itemGameCategoryPlayGame;

  private ItemGameCategorySmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemGameCategoryAppName, @NonNull AppCompatImageView itemGameCategoryImg,
      @NonNull TextView itemGameCategoryPlayGame) {
    this.rootView = rootView;
    this.itemGameCategoryAppName = itemGameCategoryAppName;
    this.itemGameCategoryImg = itemGameCategoryImg;
    this.itemGameCategoryPlayGame = itemGameCategoryPlayGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCategorySmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCategorySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always happens detached; attaching to parent is a separate addView step taken only
    // when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_category_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCategorySmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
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

      // Checked last, so if this view and the image were both absent the message would name only
      // the image.
      id = R.id.itemGameCategoryPlayGame;
      TextView itemGameCategoryPlayGame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemGameCategoryPlayGame == null) {
        break missingId;
      }

      return new ItemGameCategorySmallBinding((ConstraintLayout) rootView, itemGameCategoryAppName,
          itemGameCategoryImg, itemGameCategoryPlayGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
