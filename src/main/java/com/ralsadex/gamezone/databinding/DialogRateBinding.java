/*
 * Binds the dialog_rate layout: a FrameLayout with a close button, two text views and a
 * MaterialRatingBar from the me.zhanghai materialratingbar library. inflate builds the tree and
 * passes its root to bind. bind looks the four children up in order, stops at the first absent
 * one, and otherwise returns a binding whose fields point at those views.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import androidx.viewbinding.ViewBindings;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView rateContent;

  /**
   * Typed as the library's MaterialRatingBar, so the layout element must be that class or a
   * subclass, or the cast in bind throws.
   */
  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextView txtRate;

  /**
   * rateContent and txtRate are both TextView, so swapping those two arguments would compile
   * silently and bind each field to the other view.
   */
  private DialogRateBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull TextView rateContent, @NonNull MaterialRatingBar ratingBar,
      @NonNull TextView txtRate) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rateContent = rateContent;
    this.ratingBar = ratingBar;
    this.txtRate = txtRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; addView below attaches when asked and
    // needs the parent to be non-null then.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rate_content;
      TextView rateContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateContent == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      MaterialRatingBar ratingBar = (MaterialRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      TextView txtRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after all four lookups succeed.
      return new DialogRateBinding((FrameLayout) rootView, btnClose, rateContent, ratingBar,
          txtRate);
    }
    // For example, a missing rating bar is reported by the resource name of rating_bar, the id
    // held when the break occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
