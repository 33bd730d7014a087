/*
 * Holds typed references to the views of the game_close layout, so callers can reach them without
 * calling findViewById. Either inflate overload builds the view tree and passes it to bind, which
 * finds each required child by id and throws as soon as one is absent. bind can also be called on
 * its own, on a tree that was inflated elsewhere. The root RelativeLayout is held twice: privately
 * as rootView, returned by getRoot, and publicly as layoutGameClose. All fields are final and are
 * set once in the private constructor, so an instance keeps pointing at the tree it was bound to.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.widget.ComRecyclerView;

public final class GameCloseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView checkBoxAddToHome;

  /**
   * This is the root itself, not a child that is looked up, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout layoutGameClose;

  @NonNull
  public final LinearLayout llAddToHome;

  @NonNull
  public final ComRecyclerView recommendGameList;

  @NonNull
  public final TextView titleLayout;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final TextView tvAddToHome;

  /**
   * The constructor is private, so an instance can only come from bind, and only after every
   * reference has been checked as non-null.
   */
  private GameCloseLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnExit, @NonNull LinearLayout btnLayout,
      @NonNull ImageView checkBoxAddToHome, @NonNull RelativeLayout layoutGameClose,
      @NonNull LinearLayout llAddToHome, @NonNull ComRecyclerView recommendGameList,
      @NonNull TextView titleLayout, @NonNull TextView titleTwo, @NonNull TextView tvAddToHome) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.btnLayout = btnLayout;
    this.checkBoxAddToHome = checkBoxAddToHome;
    this.layoutGameClose = layoutGameClose;
    this.llAddToHome = llAddToHome;
    this.recommendGameList = recommendGameList;
    this.titleLayout = titleLayout;
    this.titleTwo = titleTwo;
    this.tvAddToHome = tvAddToHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout parameters from XML are not resolved against a
    // container; the caller must set them when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies matching layout
    // parameters and the addView below does the attaching. When attachToParent is true, parent
    // must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.game_close_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCloseLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Leaving this labelled block by break keeps the last id assigned, which is the one not found.
    // For example, if btn_cancel is found but btn_exit is not, id equals R.id.btn_exit when
    // control reaches the message line below.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.check_box_add_to_home;
      ImageView checkBoxAddToHome = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAddToHome == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step never breaks out. A root that is
      // not a RelativeLayout throws a ClassCastException here instead.
      RelativeLayout layoutGameClose = (RelativeLayout) rootView;

      id = R.id.ll_add_to_home;
      LinearLayout llAddToHome = ViewBindings.findChildViewById(rootView, id);
      if (llAddToHome == null) {
        break missingId;
      }

      id = R.id.recommend_game_list;
      ComRecyclerView recommendGameList = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      TextView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.tv_add_to_home;
      TextView tvAddToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToHome == null) {
        break missingId;
      }

      // This line runs only when all nine lookups succeeded.
      return new GameCloseLayoutBinding((RelativeLayout) rootView, btnCancel, btnExit, btnLayout,
          checkBoxAddToHome, layoutGameClose, llAddToHome, recommendGameList, titleLayout, titleTwo,
          tvAddToHome);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names exactly
    // which id is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
