/*
 * Wraps a game list item with a ConstraintLayout root, an app name text, an image and a play-game
 * text. Its fields mirror ItemGameCategorySmallBinding but are bound to their own ids and layout
 * resource. bind resolves the three children in order and throws a NullPointerException naming the
 * first absent id; both inflate overloads go through bind, so a missing view fails at inflation
 * time.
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

public final class ItemGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemGameListAppName;

  @NonNull
  public final AppCompatImageView itemGameListImg;

  @NonNull
  public final TextView itemGameListPlayGame;

  private ItemGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemGameListAppName, @NonNull AppCompatImageView itemGameListImg,
      @NonNull TextView itemGameListPlayGame) {
    this.rootView = rootView;
    this.itemGameListAppName = itemGameListAppName;
    this.itemGameListImg = itemGameListImg;
    this.itemGameListPlayGame = itemGameListPlayGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the parent;
    // attachToRoot stays false so the root is attached at most once, by addView below.
    View root = inflater.inflate(R.layout.item_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // If rootView is not a ViewGroup, the child lookup returns null at once, so the first check
    // fails and the message names itemGameListAppName.
    missingId: {
      id = R.id.itemGameListAppName;
      TextView itemGameListAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemGameListAppName == null) {
        break missingId;
      }

      id = R.id.itemGameListImg;
      AppCompatImageView itemGameListImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemGameListImg == null) {
        break missingId;
      }

      id = R.id.itemGameListPlayGame;
      TextView itemGameListPlayGame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemGameListPlayGame == null) {
        break missingId;
      }

      return new ItemGameListBinding((ConstraintLayout) rootView, itemGameListAppName,
          itemGameListImg, itemGameListPlayGame);
    }
    // Runs only after a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
