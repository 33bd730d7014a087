/*
 * Binds the recycle_list_app_horizontal_item layout: a FrameLayout root with a game_icon ImageView
 * and a game_title TextView. bind finds both children by id, fails with a NullPointerException
 * naming the first one missing, and then builds the holder. rootView_ and the public rootView
 * field end up as the same FrameLayout root object.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class RecycleListAppHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameTitle;

  /**
   * This is the same object getRoot() returns: bind passes the cast root for both constructor
   * arguments and makes no root_view lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  private RecycleListAppHorizontalItemBinding(@NonNull FrameLayout rootView_,
      @NonNull ImageView gameIcon, @NonNull TextView gameTitle, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.gameIcon = gameIcon;
    this.gameTitle = gameTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RecycleListAppHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleListAppHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_list_app_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleListAppHorizontalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_title;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up as a child, so no id check runs for it, and a root
      // that is not a FrameLayout throws ClassCastException.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new RecycleListAppHorizontalItemBinding((FrameLayout) rootView, gameIcon, gameTitle,
          rootView_);
    }
    // This is reached only by a break; id is game_icon or game_title, whichever lookup came back
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
