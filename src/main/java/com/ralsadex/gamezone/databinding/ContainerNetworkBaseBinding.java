/*
 * Builds the container_network_base layout from two included sub-layouts. bind finds the failview
 * and progressview containers by id and wraps each in its own binding, IncludeLoadErrorBinding and
 * IncludeLoadingBinding. It exposes those nested bindings rather than raw views, so callers reach
 * the error and loading views through them.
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

import androidx.viewbinding.ViewBindings;

public final class ContainerNetworkBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a View; its views are reached through that binding's own fields.
   */
  @NonNull
  public final IncludeLoadErrorBinding failview;

  @NonNull
  public final IncludeLoadingBinding progressview;

  private ContainerNetworkBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeLoadErrorBinding failview,
      @NonNull IncludeLoadingBinding progressview) {
    this.rootView = rootView;
    this.failview = failview;
    this.progressview = progressview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerNetworkBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerNetworkBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_network_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerNetworkBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.failview;
      View failview = ViewBindings.findChildViewById(rootView, id);
      if (failview == null) {
        break missingId;
      }
      // The nested bind runs on the found view before progressview is even searched. Any exception
      // it throws passes straight out of this method and never reaches the missing-id report
      // below.
      IncludeLoadErrorBinding binding_failview = IncludeLoadErrorBinding.bind(failview);

      id = R.id.progressview;
      View progressview = ViewBindings.findChildViewById(rootView, id);
      if (progressview == null) {
        break missingId;
      }
      // Same pattern as failview; if progressview is absent, the failview binding made above is
      // simply discarded when the break leaves the block.
      IncludeLoadingBinding binding_progressview = IncludeLoadingBinding.bind(progressview);

      return new ContainerNetworkBaseBinding((RelativeLayout) rootView, binding_failview,
          binding_progressview);
    }
    // The name reported is failview or progressview; a missing view inside an include is reported
    // by the nested binding's own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
