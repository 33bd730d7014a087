/*
 * Binds the recycle_list_game_close_item layout: bind finds game_icon, game_title and root_view
 * beneath a RelativeLayout root and throws a NullPointerException naming the first missing id. The
 * public rootView field is the LinearLayout with id root_view, which is a descendant. getRoot
 * returns the RelativeLayout root held in rootView_, so the two are different objects of different
 * types.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class RecycleListGameCloseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final LinearLayout rootView;

  private RecycleListGameCloseItemBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView gameIcon, @NonNull TextView gameTitle, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.gameIcon = gameIcon;
    this.gameTitle = gameTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RecycleListGameCloseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleListGameCloseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the return value is the layout root. If attachToParent is true, the
    // root is added below, and parent must be non-null.
    View root = inflater.inflate(R.layout.recycle_list_game_close_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleListGameCloseItemBinding bind(@NonNull View rootView) {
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

      id = R.id.root_view;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the three lookups, so a wrong root type
      // throws ClassCastException only once all children have been found.
      return new RecycleListGameCloseItemBinding((RelativeLayout) rootView, gameIcon, gameTitle,
          rootView_);
    }
    // For example, without root_view the id is R.id.root_view, and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
