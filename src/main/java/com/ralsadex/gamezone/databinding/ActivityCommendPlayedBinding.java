/*
 * Binds the views of the activity_commend_played layout: inflate creates the view tree, then bind
 * looks up the back image, the recycler and the title bar beneath the root and stores them in
 * final fields. Callers use getRoot for the whole tree and the public fields for its parts. A
 * missing view stops bind with an exception rather than yielding a partial binding.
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

public final class ActivityCommendPlayedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView commendActivityRecycle;

  @NonNull
  public final RelativeLayout layoutTitle;

  private ActivityCommendPlayedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView commendActivityRecycle, @NonNull RelativeLayout layoutTitle) {
    this.rootView = rootView;
    this.back = back;
    this.commendActivityRecycle = commendActivityRecycle;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommendPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommendPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so layout params come from parent when one is
    // given, and attaching is done by the explicit addView below; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_commend_played, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommendPlayedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.commend_activity_recycle;
      RecyclerView commendActivityRecycle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commendActivityRecycle == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast needs the layout's root to be a
      // RelativeLayout.
      return new ActivityCommendPlayedBinding((RelativeLayout) rootView, back,
          commendActivityRecycle, layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
