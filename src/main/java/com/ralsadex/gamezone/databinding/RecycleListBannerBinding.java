/*
 * Binds the recycle_list_banner layout to typed fields: a RelativeLayout root, a banner_big
 * container, an AutoScrollViewPager and a dotViews LinearLayout. inflate builds the tree, and bind
 * finds banner_big, banner_viewpager and dotViews in that order, stopping at the first missing one
 * with a NullPointerException that names it. bannerList is the root itself, the same object
 * getRoot returns.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.widget.AutoScrollViewPager;

import androidx.viewbinding.ViewBindings;

public final class RecycleListBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerBig;

  @NonNull
  public final RelativeLayout bannerList;

  @NonNull
  public final AutoScrollViewPager bannerViewpager;

  @NonNull
  public final LinearLayout dotViews;

  private RecycleListBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerBig, @NonNull RelativeLayout bannerList,
      @NonNull AutoScrollViewPager bannerViewpager, @NonNull LinearLayout dotViews) {
    this.rootView = rootView;
    this.bannerBig = bannerBig;
    this.bannerList = bannerList;
    this.bannerViewpager = bannerViewpager;
    this.dotViews = dotViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value the inflated root. If attachToParent is true, the root
    // is added below, and parent must be non-null.
    View root = inflater.inflate(R.layout.recycle_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleListBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so only one missing view is reported even
    // when several are absent.
    missingId: {
      id = R.id.banner_big;
      RelativeLayout bannerBig = ViewBindings.findChildViewById(rootView, id);
      if (bannerBig == null) {
        break missingId;
      }

      // This is a cast, not a lookup: it makes bannerList the root and throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout bannerList = (RelativeLayout) rootView;

      id = R.id.banner_viewpager;
      AutoScrollViewPager bannerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewpager == null) {
        break missingId;
      }

      id = R.id.dotViews;
      LinearLayout dotViews = ViewBindings.findChildViewById(rootView, id);
      if (dotViews == null) {
        break missingId;
      }

      return new RecycleListBannerBinding((RelativeLayout) rootView, bannerBig, bannerList,
          bannerViewpager, dotViews);
    }
    // For example, without dotViews the id is R.id.dotViews, and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
