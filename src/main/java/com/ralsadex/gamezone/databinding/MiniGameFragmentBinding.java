/*
 * Binds the mini-game fragment layout, whose root is a ConstraintLayout, to twelve public fields,
 * among them a CustomRecycleView with a CustomSwipeToRefresh, a LottieAnimationView and a
 * Guideline. bind looks up each id in a fixed order and throws a NullPointerException naming the
 * first missing one. Only when all are present does it build the binding. failview is the one
 * nested binding, built from the view found under the failview id.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.widget.CustomRecycleView;
import com.ralsadex.gamezone.widget.CustomSwipeToRefresh;

import androidx.viewbinding.ViewBindings;

public final class MiniGameFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Holds an IncludeLoadErrorBinding made from the failview view, not the view itself.
   */
  @NonNull
  public final IncludeLoadErrorBinding failview;

  @NonNull
  public final CustomRecycleView fragmentRecyclerView;

  @NonNull
  public final Guideline gameLayoutGl;

  @NonNull
  public final LinearLayout layoutNetworkFail;

  @NonNull
  public final LottieAnimationView loadView;

  /**
   * Unlike MiniGameActivityBinding, location_activity_layout here is a descendant found by id, not
   * the root.
   */
  @NonNull
  public final RelativeLayout locationActivityLayout;

  @NonNull
  public final RelativeLayout networkLayout;

  @NonNull
  public final FrameLayout privacyContainer;

  @NonNull
  public final LinearLayout progressview;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshWidget;

  @NonNull
  public final FrameLayout welcomeContainer;

  private MiniGameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentView, @NonNull IncludeLoadErrorBinding failview,
      @NonNull CustomRecycleView fragmentRecyclerView, @NonNull Guideline gameLayoutGl,
      @NonNull LinearLayout layoutNetworkFail, @NonNull LottieAnimationView loadView,
      @NonNull RelativeLayout locationActivityLayout, @NonNull RelativeLayout networkLayout,
      @NonNull FrameLayout privacyContainer, @NonNull LinearLayout progressview,
      @NonNull CustomSwipeToRefresh swipeRefreshWidget, @NonNull FrameLayout welcomeContainer) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.failview = failview;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.gameLayoutGl = gameLayoutGl;
    this.layoutNetworkFail = layoutNetworkFail;
    this.loadView = loadView;
    this.locationActivityLayout = locationActivityLayout;
    this.networkLayout = networkLayout;
    this.privacyContainer = privacyContainer;
    this.progressview = progressview;
    this.swipeRefreshWidget = swipeRefreshWidget;
    this.welcomeContainer = welcomeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniGameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the view is added once by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.mini_game_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniGameFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every search so that after a break it names exactly the missing view; the
      // order of these blocks decides which id is reported when several are absent.
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.failview;
      View failview = ViewBindings.findChildViewById(rootView, id);
      if (failview == null) {
        break missingId;
      }
      // IncludeLoadErrorBinding.bind runs before the later lookups, so it runs even when a later
      // id is missing and this method then throws.
      IncludeLoadErrorBinding binding_failview = IncludeLoadErrorBinding.bind(failview);

      id = R.id.fragment_recycler_view;
      CustomRecycleView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.game_layout_gl;
      Guideline gameLayoutGl = ViewBindings.findChildViewById(rootView, id);
      if (gameLayoutGl == null) {
        break missingId;
      }

      id = R.id.layout_network_fail;
      LinearLayout layoutNetworkFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkFail == null) {
        break missingId;
      }

      id = R.id.load_view;
      LottieAnimationView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.location_activity_layout;
      RelativeLayout locationActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationActivityLayout == null) {
        break missingId;
      }

      id = R.id.network_layout;
      RelativeLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = R.id.privacy_container;
      FrameLayout privacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.progressview;
      LinearLayout progressview = ViewBindings.findChildViewById(rootView, id);
      if (progressview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_widget;
      CustomSwipeToRefresh swipeRefreshWidget = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshWidget == null) {
        break missingId;
      }

      id = R.id.welcome_container;
      FrameLayout welcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContainer == null) {
        break missingId;
      }

      // The root cast is unchecked: a root that is not a ConstraintLayout throws
      // ClassCastException here, after every lookup succeeded.
      return new MiniGameFragmentBinding((ConstraintLayout) rootView, contentView, binding_failview,
          fragmentRecyclerView, gameLayoutGl, layoutNetworkFail, loadView, locationActivityLayout,
          networkLayout, privacyContainer, progressview, swipeRefreshWidget, welcomeContainer);
    }
    // Example: with both load_view and progressview absent, the search stops at load_view, so only
    // that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
