/*
 * Wraps the main content layout: a RelativeLayout root whose descendants include a title layout,
 * title text, a settings image, a ViewPager, a tab panel, two tab text items and a tab shadow
 * image. The inflate overloads create the view tree and pass it to bind, which looks up all eight
 * children by id in declaration order and builds the binding only when every lookup succeeds. The
 * fields are final and set once in the private constructor, so a binding keeps pointing at the
 * same views for its lifetime.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class IncludeMainContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TextView newTabItem0;

  @NonNull
  public final TextView newTabItem1;

  @NonNull
  public final LinearLayout newTabPanelLy;

  @NonNull
  public final ImageView settingClick;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ImageView viewTabShadow;

  /**
   * Private so that instances come only from bind, which guarantees every argument has been found
   * and is non-null.
   */
  private IncludeMainContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTitle, @NonNull ViewPager mViewPager,
      @NonNull TextView newTabItem0, @NonNull TextView newTabItem1,
      @NonNull LinearLayout newTabPanelLy, @NonNull ImageView settingClick,
      @NonNull TextView txtTitle, @NonNull ImageView viewTabShadow) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.mViewPager = mViewPager;
    this.newTabItem0 = newTabItem0;
    this.newTabItem1 = newTabItem1;
    this.newTabPanelLy = newTabPanelLy;
    this.settingClick = settingClick;
    this.txtTitle = txtTitle;
    this.viewTabShadow = viewTabShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params to
    // the root without adding it; the one-argument overload passes null, so the root then gets no
    // params from a parent.
    View root = inflater.inflate(R.layout.include_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Lookups run in field order, so with both new_tab_item_0 and setting_click absent, the break
    // happens at new_tab_item_0 and only that name reaches the exception message; later lookups
    // are skipped.
    missingId: {
      id = R.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.new_tab_item_0;
      TextView newTabItem0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newTabItem0 == null) {
        break missingId;
      }

      id = R.id.new_tab_item_1;
      TextView newTabItem1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newTabItem1 == null) {
        break missingId;
      }

      id = R.id.new_tab_panel_ly;
      LinearLayout newTabPanelLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newTabPanelLy == null) {
        break missingId;
      }

      id = R.id.setting_click;
      ImageView settingClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingClick == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_tab_shadow;
      ImageView viewTabShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewTabShadow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type throws
      // ClassCastException only after all eight children were found.
      return new IncludeMainContentBinding((RelativeLayout) rootView, layoutTitle, mViewPager,
          newTabItem0, newTabItem1, newTabPanelLy, settingClick, txtTitle, viewTabShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
