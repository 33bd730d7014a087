/*
 * Wraps a layout whose root is itself the banner ImageView, so rootView and bannerImg are the same
 * object; both inflate overloads end in bind, which only checks for null and casts.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView bannerImg;

  private LayoutBannerBinding(@NonNull ImageView rootView, @NonNull ImageView bannerImg) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params; attaching is left
    // to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here: the root is cast directly, and a root that is not an
    // ImageView throws ClassCastException.
    ImageView bannerImg = (ImageView) rootView;

    return new LayoutBannerBinding((ImageView) rootView, bannerImg);
  }
}
