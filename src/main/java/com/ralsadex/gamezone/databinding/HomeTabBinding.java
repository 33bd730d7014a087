/*
 * Holds typed references to the home_tab layout: an icon and a text inside a LinearLayout root.
 * The inflate overloads inflate the layout and call bind, which finds both children by id and
 * throws if either is missing. The root is also exposed publicly as tabBarHome.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralsadex.gamezone.R;

public final class HomeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeText;

  /**
   * This is the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout tabBarHome;

  private HomeTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIcon,
      @NonNull TextView homeText, @NonNull LinearLayout tabBarHome) {
    this.rootView = rootView;
    this.homeIcon = homeIcon;
    this.homeText = homeText;
    this.tabBarHome = tabBarHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, parent must be non-null so that
    // addView can attach the root.
    View root = inflater.inflate(R.layout.home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // After a break, id is home_icon if the icon was missing, or home_text if only the text was
    // missing.
    missingId: {
      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_text;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout tabBarHome = (LinearLayout) rootView;

      return new HomeTabBinding((LinearLayout) rootView, homeIcon, homeText, tabBarHome);
    }
    // The message carries the id's full package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
