/*
 * Binds one commend_list_new_recently_item layout: a game icon and a game title inside a
 * LinearLayout. bind finds the two children by id and passes the root twice, once as the private
 * root behind getRoot() and once as the public rootView field. Each inflate call creates a
 * separate item tree with its own binding.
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

public final class CommendListNewRecentlyItemBinding implements ViewBinding {
  /**
   * Backs getRoot(); the public rootView field below points to the same LinearLayout, so two names
   * reach one view.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final LinearLayout rootView;

  private CommendListNewRecentlyItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView gameIcon, @NonNull TextView gameTitle, @NonNull LinearLayout rootView) {
    this.root = root;
    this.gameIcon = gameIcon;
    this.gameTitle = gameTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommendListNewRecentlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommendListNewRecentlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.commend_list_new_recently_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommendListNewRecentlyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.game_icon;
      ImageView gameIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_title;
      TextView gameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      // rootView2 is just a second reference to the parameter, cast to LinearLayout, so both
      // constructor slots receive the same view.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new CommendListNewRecentlyItemBinding((LinearLayout) rootView, gameIcon, gameTitle,
          rootView2);
    }
    // Only game_icon or game_title can be reported, since those are the only ids tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
