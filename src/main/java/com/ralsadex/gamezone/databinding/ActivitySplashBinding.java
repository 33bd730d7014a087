/*
 * Binds the activity_splash layout: two required views, a logo view and a FrameLayout container,
 * plus an image that may be absent. bind looks them up in order under a ConstraintLayout root and
 * throws only when a required one is missing.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because bind takes it without a cast, so any widget class with this id
   * satisfies the binding.
   */
  @NonNull
  public final View ivLogo;

  /**
   * May be null; callers must check it before use, since bind stores whatever the lookup returns.
   */
  @Nullable
  public final ImageView ivLogoLayout;

  @NonNull
  public final FrameLayout splashContainer;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull View ivLogo,
      @Nullable ImageView ivLogoLayout, @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivLogoLayout = ivLogoLayout;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_logo;
      View ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Optional view: only present in some layout variants.
      id = R.id.iv_logo_layout;
      // No null check follows, so a missing view leaves the field null; id is reassigned next
      // anyway, so this id never reaches the error message.
      ImageView ivLogoLayout = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.splash_container;
      FrameLayout splashContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // Reached when iv_logo and splash_container were both found; the root cast needs a
      // ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ivLogo, ivLogoLayout,
          splashContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
