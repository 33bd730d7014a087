/*
 * Binds the fragement_recycle_view layout, whose root is a CustomSwipeToRefresh holding one
 * required CustomRecycleView. bind looks up the list by id and throws a NullPointerException with
 * its resource name if it is absent. The refresh widget needs no lookup because it is the root
 * itself.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.widget.CustomRecycleView;
import com.ralsadex.gamezone.widget.CustomSwipeToRefresh;

import androidx.viewbinding.ViewBindings;

public final class FragementRecycleViewBinding implements ViewBinding {
  @NonNull
  private final CustomSwipeToRefresh rootView;

  @NonNull
  public final CustomRecycleView fragmentRecyclerView;

  /**
   * The same object as rootView, exposed publicly under its own name while rootView stays private
   * behind getRoot.
   */
  @NonNull
  public final CustomSwipeToRefresh swipeRefreshWidget;

  private FragementRecycleViewBinding(@NonNull CustomSwipeToRefresh rootView,
      @NonNull CustomRecycleView fragmentRecyclerView,
      @NonNull CustomSwipeToRefresh swipeRefreshWidget) {
    this.rootView = rootView;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.swipeRefreshWidget = swipeRefreshWidget;
  }

  @Override
  @NonNull
  public CustomSwipeToRefresh getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. When attachToParent is true, addView is called on the
    // parent, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragement_recycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementRecycleViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.fragment_recycler_view;
      CustomRecycleView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      // Takes the root by a cast instead of searching for it. A root of another type throws
      // ClassCastException here.
      CustomSwipeToRefresh swipeRefreshWidget = (CustomSwipeToRefresh) rootView;

      return new FragementRecycleViewBinding((CustomSwipeToRefresh) rootView, fragmentRecyclerView,
          swipeRefreshWidget);
    }
    // Only the list lookup can break out, so this message always names the fragment_recycler_view
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
