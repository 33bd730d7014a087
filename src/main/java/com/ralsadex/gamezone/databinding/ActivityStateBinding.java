/*
 * Binds the activity_state layout, a FrameLayout root holding one ViewStub; inflate builds the
 * tree, and bind finds the stub beneath the root or throws naming its id.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the ViewStub object itself, not the view it later inflates into, so callers that inflate
   * it must take the returned view from the stub's inflate call.
   */
  @NonNull
  public final ViewStub activityStateStub;

  private ActivityStateBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub activityStateStub) {
    this.rootView = rootView;
    this.activityStateStub = activityStateStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached while inflating; addView attaches it afterwards when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStateBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.activity_state_stub;
      ViewStub activityStateStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (activityStateStub == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityStateBinding((FrameLayout) rootView, activityStateStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
