/*
 * Wraps an inflated error-panel layout and exposes its try button, error image, error text and
 * root RelativeLayout as typed final fields. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or hand an already inflated view to bind directly.
 * bind looks up each child by id in a fixed order and fails fast on the first one absent, so every
 * built instance holds non-null views.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class IncludeLoadErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonTry;

  @NonNull
  public final AppCompatImageView imgError;

  @NonNull
  public final RelativeLayout loadError;

  @NonNull
  public final TextView txtError;

  private IncludeLoadErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonTry,
      @NonNull AppCompatImageView imgError, @NonNull RelativeLayout loadError,
      @NonNull TextView txtError) {
    this.rootView = rootView;
    this.buttonTry = buttonTry;
    this.imgError = imgError;
    this.loadError = loadError;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is done by hand below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.include_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoadErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.button_try;
      TextView buttonTry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTry == null) {
        break missingId;
      }

      id = R.id.img_error;
      AppCompatImageView imgError = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      // loadError is the root view itself, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout loadError = (RelativeLayout) rootView;

      id = R.id.txt_error;
      TextView txtError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      return new IncludeLoadErrorBinding((RelativeLayout) rootView, buttonTry, imgError, loadError,
          txtError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
