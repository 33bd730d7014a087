/*
 * Binds the recently_list_commend layout to typed fields: inflate builds the view tree, and bind
 * finds each required child by id and stores it in an immutable holder. The first missing child
 * stops binding with a NullPointerException that names its id. The root must be a LinearLayout,
 * and both getRoot and commendRecentlyView expose it.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.widget.ComRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecentlyListCommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commendMoreClick;

  @NonNull
  public final LinearLayout commendRecentlyView;

  @NonNull
  public final ComRecyclerView commendRecycle;

  @NonNull
  public final RelativeLayout layoutCommendRecentlyTitle;

  private RecentlyListCommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commendMoreClick, @NonNull LinearLayout commendRecentlyView,
      @NonNull ComRecyclerView commendRecycle,
      @NonNull RelativeLayout layoutCommendRecentlyTitle) {
    this.rootView = rootView;
    this.commendMoreClick = commendMoreClick;
    this.commendRecentlyView = commendRecentlyView;
    this.commendRecycle = commendRecycle;
    this.layoutCommendRecentlyTitle = layoutCommendRecentlyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyListCommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyListCommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the return value the layout root,
    // while the parent only supplies layout params. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.recently_list_commend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyListCommendBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.commend_more_click;
      ImageView commendMoreClick = ViewBindings.findChildViewById(rootView, id);
      if (commendMoreClick == null) {
        break missingId;
      }

      // There is no lookup here: the root itself fills this field, so a root that is not a
      // LinearLayout fails with ClassCastException instead.
      LinearLayout commendRecentlyView = (LinearLayout) rootView;

      id = R.id.commend_recycle;
      ComRecyclerView commendRecycle = ViewBindings.findChildViewById(rootView, id);
      if (commendRecycle == null) {
        break missingId;
      }

      id = R.id.layout_commend_recently_title;
      RelativeLayout layoutCommendRecentlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommendRecentlyTitle == null) {
        break missingId;
      }

      return new RecentlyListCommendBinding((LinearLayout) rootView, commendMoreClick,
          commendRecentlyView, commendRecycle, layoutCommendRecentlyTitle);
    }
    // For example, without commend_recycle the block breaks with id = R.id.commend_recycle, and
    // getResourceName gives its full name, such as com.ralsadex.gamezone:id/commend_recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
