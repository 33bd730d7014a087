/*
 * Binds the mini-game activity layout, whose root is a RelativeLayout, to fifteen public fields.
 * bind resolves each id in a fixed order, stops at the first one missing and throws a
 * NullPointerException that names it. Two fields differ from plain lookups: locationActivityLayout
 * is the root itself, and networkLayout holds a nested ContainerNetworkBaseBinding built from the
 * view found under network_layout. Both inflate overloads end in bind, so the same checks apply
 * whether the tree was inflated here or elsewhere.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.widget.CustomRecycleView;
import com.ralsadex.gamezone.widget.CustomSwipeToRefresh;

import androidx.viewbinding.ViewBindings;

public final class MiniGameActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CustomRecycleView fragmentRecyclerView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgNewBg;

  @NonNull
  public final ImageView imgeVersionShow;

  @NonNull
  public final LinearLayout layoutNetworkFail;

  @NonNull
  public final LinearLayout layoutNetworkLayout;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * The same object as rootView, not a child; see the cast in bind.
   */
  @NonNull
  public final RelativeLayout locationActivityLayout;

  /**
   * Stores the binding made from the network_layout view rather than that view itself.
   */
  @NonNull
  public final ContainerNetworkBaseBinding networkLayout;

  @NonNull
  public final FrameLayout privacyContainer;

  @NonNull
  public final FrameLayout settingClick;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshWidget;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final FrameLayout welcomeContainer;

  private MiniGameActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull CustomRecycleView fragmentRecyclerView,
      @NonNull ImageView imgBg, @NonNull ImageView imgNewBg, @NonNull ImageView imgeVersionShow,
      @NonNull LinearLayout layoutNetworkFail, @NonNull LinearLayout layoutNetworkLayout,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout locationActivityLayout,
      @NonNull ContainerNetworkBaseBinding networkLayout, @NonNull FrameLayout privacyContainer,
      @NonNull FrameLayout settingClick, @NonNull CustomSwipeToRefresh swipeRefreshWidget,
      @NonNull TextView txtTitle, @NonNull FrameLayout welcomeContainer) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.imgBg = imgBg;
    this.imgNewBg = imgNewBg;
    this.imgeVersionShow = imgeVersionShow;
    this.layoutNetworkFail = layoutNetworkFail;
    this.layoutNetworkLayout = layoutNetworkLayout;
    this.layoutTitle = layoutTitle;
    this.locationActivityLayout = locationActivityLayout;
    this.networkLayout = networkLayout;
    this.privacyContainer = privacyContainer;
    this.settingClick = settingClick;
    this.swipeRefreshWidget = swipeRefreshWidget;
    this.txtTitle = txtTitle;
    this.welcomeContainer = welcomeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniGameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.mini_game_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniGameActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before searching so that after a break id names exactly the view not
      // found; reordering these blocks changes which id a layout with several missing views
      // reports.
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fragment_recycler_view;
      CustomRecycleView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_new_bg;
      ImageView imgNewBg = ViewBindings.findChildViewById(rootView, id);
      if (imgNewBg == null) {
        break missingId;
      }

      id = R.id.imge_version_show;
      ImageView imgeVersionShow = ViewBindings.findChildViewById(rootView, id);
      if (imgeVersionShow == null) {
        break missingId;
      }

      id = R.id.layout_network_fail;
      LinearLayout layoutNetworkFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkFail == null) {
        break missingId;
      }

      id = R.id.layout_network_layout;
      LinearLayout layoutNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is reused directly
      // instead of looked up. This cast, and the one at construction, throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout locationActivityLayout = (RelativeLayout) rootView;

      id = R.id.network_layout;
      View networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }
      // The found view is passed to ContainerNetworkBaseBinding.bind, and that binding is what the
      // field keeps; this call runs before the remaining lookups, so it runs even if a later id
      // turns out to be missing.
      ContainerNetworkBaseBinding binding_networkLayout = ContainerNetworkBaseBinding.bind(networkLayout);

      id = R.id.privacy_container;
      FrameLayout privacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.setting_click;
      FrameLayout settingClick = ViewBindings.findChildViewById(rootView, id);
      if (settingClick == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_widget;
      CustomSwipeToRefresh swipeRefreshWidget = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshWidget == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.welcome_container;
      FrameLayout welcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContainer == null) {
        break missingId;
      }

      return new MiniGameActivityBinding((RelativeLayout) rootView, contentView,
          fragmentRecyclerView, imgBg, imgNewBg, imgeVersionShow, layoutNetworkFail,
          layoutNetworkLayout, layoutTitle, locationActivityLayout, binding_networkLayout, privacyContainer,
          settingClick, swipeRefreshWidget, txtTitle, welcomeContainer);
    }
    // Example: if img_bg and txt_title are both absent, the block is left at img_bg, so only that
    // id appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
