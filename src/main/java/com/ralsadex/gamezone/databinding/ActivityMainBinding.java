/*
 * Binds the activity_main layout under a ConstraintLayout root: a toolbar, a tab layout, a
 * ViewPager2, a material divider, two FrameLayout containers and the app's GameBoosterBallView.
 * inflate creates the tree, and bind looks up all seven views in order, building the binding only
 * when each is present and otherwise throwing with the first missing id. The binding stores
 * references only and does no wiring between the tabs and the pager.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.modules.gamebooster.GameBoosterBallView;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  /**
   * Typed as the app's own GameBoosterBallView, so that class must be the one used in the layout
   * for this id or the cast in bind fails.
   */
  @NonNull
  public final GameBoosterBallView gameBoosterBallView;

  @NonNull
  public final FrameLayout privacyContainer;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as ViewPager2; bind's cast requires that widget class under R.id.viewpager.
   */
  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final FrameLayout welcomeContainer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider, @NonNull GameBoosterBallView gameBoosterBallView,
      @NonNull FrameLayout privacyContainer, @NonNull TabLayout tablayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewpager, @NonNull FrameLayout welcomeContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.gameBoosterBallView = gameBoosterBallView;
    this.privacyContainer = privacyContainer;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
    this.welcomeContainer = welcomeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching happens below through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first gap. For example, a layout lacking the
    // toolbar passes divider through tablayout and reports toolbar, leaving viewpager and
    // welcome_container unchecked.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gameBoosterBallView;
      GameBoosterBallView gameBoosterBallView = (GameBoosterBallView) ViewBindings.findChildViewById(rootView, id);
      if (gameBoosterBallView == null) {
        break missingId;
      }

      id = R.id.privacy_container;
      FrameLayout privacyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.welcome_container;
      FrameLayout welcomeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (welcomeContainer == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a ConstraintLayout for this cast.
      return new ActivityMainBinding((ConstraintLayout) rootView, divider, gameBoosterBallView,
          privacyContainer, tablayout, toolbar, viewpager, welcomeContainer);
    }
    // The numeric id is resolved to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
