/*
 * Binds the recycle_list_banner2 layout: a RelativeLayout root, a banner_big child and a
 * banner_viewpager child of type Banner. bind looks them up in that order and throws a
 * NullPointerException naming the first missing id. Both getRoot and bannerList2 expose the root.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class RecycleListBanner2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerBig;

  @NonNull
  public final RelativeLayout bannerList2;

  @NonNull
  public final Banner bannerViewpager;

  private RecycleListBanner2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerBig, @NonNull RelativeLayout bannerList2,
      @NonNull Banner bannerViewpager) {
    this.rootView = rootView;
    this.bannerBig = bannerBig;
    this.bannerList2 = bannerList2;
    this.bannerViewpager = bannerViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleListBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleListBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout root, while the parent supplies layout
    // params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.recycle_list_banner2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleListBanner2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_big;
      RelativeLayout bannerBig = ViewBindings.findChildViewById(rootView, id);
      if (bannerBig == null) {
        break missingId;
      }

      // This is taken from the root by a cast rather than by id, so no check runs for it, and a
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout bannerList2 = (RelativeLayout) rootView;

      id = R.id.banner_viewpager;
      Banner bannerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewpager == null) {
        break missingId;
      }

      return new RecycleListBanner2Binding((RelativeLayout) rootView, bannerBig, bannerList2,
          bannerViewpager);
    }
    // id is banner_big or banner_viewpager, whichever lookup returned null; getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
