/*
 * Wraps an inflated loading panel, exposing its LinearLayout root, a LottieAnimationView and a
 * loading text field. Both inflate overloads funnel into bind, which resolves the two children by
 * id and throws if either is absent, so every instance holds non-null views.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class IncludeLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView loadView;

  @NonNull
  public final TextView txtLoading;

  private IncludeLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView loadView, @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.loadView = loadView;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the layout's own root; if attachToParent is
    // true the root is then added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.include_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.load_view;
      LottieAnimationView loadView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.txt_loading;
      TextView txtLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      return new IncludeLoadingBinding((LinearLayout) rootView, loadView, txtLoading);
    }
    // If load_view is missing, id still holds R.id.load_view, so the message names that resource,
    // for example "<package>:id/load_view"; txt_loading is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
