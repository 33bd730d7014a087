/*
 * Binds the native ad container layout, a RelativeLayout root holding an ATNativeAdView and a
 * plain View. bind looks both up by id in a fixed order. It builds the binding only when both are
 * found; otherwise it throws a NullPointerException naming the first id not found.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutNativeContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ATNativeAdView atAdContainer;

  /**
   * Typed as plain View, so any view class under native_selfrender_view is accepted without a
   * narrowing cast.
   */
  @NonNull
  public final View nativeSelfrenderView;

  private LayoutNativeContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ATNativeAdView atAdContainer, @NonNull View nativeSelfrenderView) {
    this.rootView = rootView;
    this.atAdContainer = atAdContainer;
    this.nativeSelfrenderView = nativeSelfrenderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by addView only when asked; parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.layout_native_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.at_adContainer;
      // The result type is inferred from the variable, so a view with this id that is not an
      // ATNativeAdView fails with ClassCastException rather than the missing-view error.
      ATNativeAdView atAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (atAdContainer == null) {
        break missingId;
      }

      // Checked second: if both ids are absent the message names at_adContainer only, since the
      // first break ends the search.
      id = R.id.native_selfrender_view;
      View nativeSelfrenderView = ViewBindings.findChildViewById(rootView, id);
      if (nativeSelfrenderView == null) {
        break missingId;
      }

      return new LayoutNativeContainerBinding((RelativeLayout) rootView, atAdContainer,
          nativeSelfrenderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
