/*
 * Binds a LinearLayout root holding a CustomRecycleView and a CustomSwipeToRefresh. Both inflate
 * overloads end in bind, which finds the two views by id among the root's descendants, in that
 * order. It throws a NullPointerException naming the first id it cannot find.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.widget.CustomRecycleView;
import com.ralsadex.gamezone.widget.CustomSwipeToRefresh;

import androidx.viewbinding.ViewBindings;

public final class MiniGameRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRecycleView fragmentRecyclerView;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshWidget;

  private MiniGameRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecycleView fragmentRecyclerView,
      @NonNull CustomSwipeToRefresh swipeRefreshWidget) {
    this.rootView = rootView;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.swipeRefreshWidget = swipeRefreshWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniGameRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniGameRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only lends layout params; attaching happens
    // through addView and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mini_game_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniGameRecycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_recycler_view;
      CustomRecycleView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      // Reached only when fragment_recycler_view was found, so a message naming
      // swipe_refresh_widget means the list view exists but the refresh view does not.
      id = R.id.swipe_refresh_widget;
      CustomSwipeToRefresh swipeRefreshWidget = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshWidget == null) {
        break missingId;
      }

      // The root cast is unchecked: a root that is not a LinearLayout throws ClassCastException
      // here rather than the missing-view error.
      return new MiniGameRecycleBinding((LinearLayout) rootView, fragmentRecyclerView,
          swipeRefreshWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
