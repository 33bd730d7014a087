/*
 * Gives typed, non-null access to the views of the disgnosticlib_activity_privacy_policy layout.
 * The inflate methods build the view tree and pass its root to bind. bind looks up each required
 * child by id and fails with a NullPointerException naming the first one that is absent. Otherwise
 * it stores all of them in a new instance, so every field is set once and is never null
 * afterwards.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class DisgnosticlibActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvTitle;

  /**
   * The same object as the root view. bind takes it from the root by a cast instead of an id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout webViewParent;

  @NonNull
  public final WebView webview;

  private DisgnosticlibActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView error, @NonNull ImageView ivBack, @NonNull LinearLayout llTitle,
      @NonNull ProgressBar loading, @NonNull TextView tvTitle,
      @NonNull RelativeLayout webViewParent, @NonNull WebView webview) {
    this.rootView = rootView;
    this.error = error;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.loading = loading;
    this.tvTitle = tvTitle;
    this.webViewParent = webViewParent;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisgnosticlibActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisgnosticlibActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, while the parent
    // still supplies layout params. With attachToParent true the parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.disgnosticlib_activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisgnosticlibActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first in this order
    // is named.
    missingId: {
      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast runs before the webview lookup, so a wrong root type is reported ahead of a
      // missing webview.
      RelativeLayout webViewParent = (RelativeLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new DisgnosticlibActivityPrivacyPolicyBinding((RelativeLayout) rootView, error, ivBack,
          llTitle, loading, tvTitle, webViewParent, webview);
    }
    // Reached only through a break. It turns the failed id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
