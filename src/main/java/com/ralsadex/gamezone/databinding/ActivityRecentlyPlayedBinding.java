/*
 * Binds the activity_recently_played layout: a back image, a title bar and a RecyclerView under a
 * RelativeLayout root. inflate builds the tree and passes it to bind, which finds the three views
 * in order and wraps them with the root, or throws naming the first one missing.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRecentlyPlayedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView recentlyList;

  private ActivityRecentlyPlayedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView recentlyList) {
    this.rootView = rootView;
    this.back = back;
    this.layoutTitle = layoutTitle;
    this.recentlyList = recentlyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the addView call attaches
    // the view on request and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_recently_played, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentlyPlayedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // With back and layout_title present but recentlyList absent, id ends as R.id.recentlyList and
    // that name appears in the exception.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recentlyList;
      RecyclerView recentlyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recentlyList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this binding fits only a tree with that root type.
      return new ActivityRecentlyPlayedBinding((RelativeLayout) rootView, back, layoutTitle,
          recentlyList);
    }
    // Runs only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
