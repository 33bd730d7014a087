/*
 * Binds a small notification layout: a LinearLayout root with two TextViews, an ImageView and a
 * nested LinearLayout under push_content, push_icon, push_title and push_update. bind checks the
 * four ids in that order and returns a binding only when all are found. The first missing one ends
 * the search and is named in a NullPointerException.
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

public final class NotificationSingleRecommendSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pushContent;

  @NonNull
  public final ImageView pushIcon;

  @NonNull
  public final TextView pushTitle;

  @NonNull
  public final LinearLayout pushUpdate;

  private NotificationSingleRecommendSmallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pushContent, @NonNull ImageView pushIcon, @NonNull TextView pushTitle,
      @NonNull LinearLayout pushUpdate) {
    this.rootView = rootView;
    this.pushContent = pushContent;
    this.pushIcon = pushIcon;
    this.pushTitle = pushTitle;
    this.pushUpdate = pushUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSingleRecommendSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSingleRecommendSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the view is added at most once, by addView, and only when
    // attachToParent is true; a null parent in that case throws.
    View root = inflater.inflate(R.layout.notification_single_recommend_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSingleRecommendSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.push_content;
      // Each typed lookup also casts: a view under this id that is not a TextView fails with
      // ClassCastException instead of the missing-view message.
      TextView pushContent = ViewBindings.findChildViewById(rootView, id);
      if (pushContent == null) {
        break missingId;
      }

      id = R.id.push_icon;
      ImageView pushIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushIcon == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      id = R.id.push_update;
      LinearLayout pushUpdate = ViewBindings.findChildViewById(rootView, id);
      if (pushUpdate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a wrong root
      // type surfaces after the lookups succeed.
      return new NotificationSingleRecommendSmallBinding((LinearLayout) rootView, pushContent,
          pushIcon, pushTitle, pushUpdate);
    }
    // Example: a layout lacking push_icon and push_update reports push_icon, because the search
    // stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
