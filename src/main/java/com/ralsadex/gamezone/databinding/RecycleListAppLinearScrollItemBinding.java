/*
 * Binds the recycle_list_app_linear_scroll_item layout to typed fields. inflate builds the tree,
 * and bind finds app_icon, app_title and root_view in that order beneath the LinearLayout root,
 * throwing a NullPointerException named after the first id not found. All four references are
 * fixed at construction, so each binding stays tied to the one view tree it was built from.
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

/**
 * Binding for recycle_list_app_linear_scroll_item. Unlike the horizontal item, the public rootView
 * is a separate child found by R.id.root_view, while getRoot() returns the inflated root.
 */
public final class RecycleListAppLinearScrollItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appTitle;

  /**
   * This view is found by id beneath the root, so changes to it affect only that descendant, not
   * the object getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootView;

  private RecycleListAppLinearScrollItemBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView appIcon, @NonNull TextView appTitle, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.appIcon = appIcon;
    this.appTitle = appTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RecycleListAppLinearScrollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleListAppLinearScrollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the layout root. If attachToParent is
    // true, the root is added by hand below, and parent must be non-null.
    View root = inflater.inflate(R.layout.recycle_list_app_linear_scroll_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleListAppLinearScrollItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      // This lookup goes through findChildViewById like the other children, so a layout without root_view
      // fails bind with that id in the message.
      id = R.id.root_view;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The inflated root is cast, not looked up, so it must be a LinearLayout; the root_view that
      // was found goes into the public rootView field.
      return new RecycleListAppLinearScrollItemBinding((LinearLayout) rootView, appIcon, appTitle,
          rootView_);
    }
    // For example, a layout missing app_title breaks with id = R.id.app_title, so the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
