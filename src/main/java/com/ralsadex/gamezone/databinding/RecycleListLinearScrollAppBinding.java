/*
 * Binds the recycle_list_linear_scroll_app layout: a RelativeLayout root holding a ComRecyclerView
 * app_list, a recycle_item_bg ImageView and an included subject_title_container. bind finds these
 * three in that order and stops with a NullPointerException naming the first missing id. The
 * included container is not stored as a plain view. It is wrapped in its own
 * RecycleListTitleLayoutBinding, so its children are reached through subjectTitleContainer.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.widget.ComRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecycleListLinearScrollAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComRecyclerView appList;

  @NonNull
  public final ImageView recycleItemBg;

  /**
   * This is a nested binding, not a view; its root is the subject_title_container view found
   * inside this layout.
   */
  @NonNull
  public final RecycleListTitleLayoutBinding subjectTitleContainer;

  private RecycleListLinearScrollAppBinding(@NonNull RelativeLayout rootView,
      @NonNull ComRecyclerView appList, @NonNull ImageView recycleItemBg,
      @NonNull RecycleListTitleLayoutBinding subjectTitleContainer) {
    this.rootView = rootView;
    this.appList = appList;
    this.recycleItemBg = recycleItemBg;
    this.subjectTitleContainer = subjectTitleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleListLinearScrollAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleListLinearScrollAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the return value is the layout root. If attachToParent is true, the
    // root is added below, and parent must be non-null.
    View root = inflater.inflate(R.layout.recycle_list_linear_scroll_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleListLinearScrollAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_list;
      ComRecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.recycle_item_bg;
      ImageView recycleItemBg = ViewBindings.findChildViewById(rootView, id);
      if (recycleItemBg == null) {
        break missingId;
      }

      id = R.id.subject_title_container;
      // The container is looked up as a plain View and handed whole to the nested bind below,
      // which works from it as its own root.
      View subjectTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitleContainer == null) {
        break missingId;
      }
      // This runs only after all three lookups here succeed, and the nested bind receives the
      // container view, not the outer root.
      RecycleListTitleLayoutBinding _subjectTitleContainer = RecycleListTitleLayoutBinding.bind(subjectTitleContainer);
      return new RecycleListLinearScrollAppBinding((RelativeLayout) rootView, appList, recycleItemBg,
          _subjectTitleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
