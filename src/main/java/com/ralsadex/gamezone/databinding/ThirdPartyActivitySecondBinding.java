/*
 * Binds the views of the third_party_activity_second layout to typed fields so callers reach them
 * without their own lookups. Both inflate overloads create the view tree and pass its root to
 * bind, which finds each required child by id and only then builds the binding. If any child is
 * missing, bind throws a NullPointerException naming the first id that failed, so no binding is
 * ever left half filled.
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

public final class ThirdPartyActivitySecondBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView ppsFungame;

  @NonNull
  public final TextView ppsFunnygame;

  @NonNull
  public final TextView ppsGameloft;

  @NonNull
  public final TextView ppsJiuri;

  @NonNull
  public final TextView ppsVigoo;

  @NonNull
  public final TextView tvTitle;

  private ThirdPartyActivitySecondBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTitle, @NonNull TextView ppsFungame, @NonNull TextView ppsFunnygame,
      @NonNull TextView ppsGameloft, @NonNull TextView ppsJiuri, @NonNull TextView ppsVigoo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.ppsFungame = ppsFungame;
    this.ppsFunnygame = ppsFunnygame;
    this.ppsGameloft = ppsGameloft;
    this.ppsJiuri = ppsJiuri;
    this.ppsVigoo = ppsVigoo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPartyActivitySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent LayoutParams to become.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPartyActivitySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached still lets parent supply LayoutParams, and keeps root as the inflated
    // view rather than parent, so bind gets the right tree. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.third_party_activity_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPartyActivitySecondBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the id last tried, so after a break it names the missing view. Lookups run
    // in this order, so if both iv_back and tv_title are absent, iv_back is the one reported.
    missingId: {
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

      id = R.id.pps_fungame;
      TextView ppsFungame = ViewBindings.findChildViewById(rootView, id);
      if (ppsFungame == null) {
        break missingId;
      }

      id = R.id.pps_funnygame;
      TextView ppsFunnygame = ViewBindings.findChildViewById(rootView, id);
      if (ppsFunnygame == null) {
        break missingId;
      }

      id = R.id.pps_gameloft;
      TextView ppsGameloft = ViewBindings.findChildViewById(rootView, id);
      if (ppsGameloft == null) {
        break missingId;
      }

      id = R.id.pps_jiuri;
      TextView ppsJiuri = ViewBindings.findChildViewById(rootView, id);
      if (ppsJiuri == null) {
        break missingId;
      }

      id = R.id.pps_vigoo;
      TextView ppsVigoo = ViewBindings.findChildViewById(rootView, id);
      if (ppsVigoo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ThirdPartyActivitySecondBinding((LinearLayout) rootView, ivBack, llTitle,
          ppsFungame, ppsFunnygame, ppsGameloft, ppsJiuri, ppsVigoo, tvTitle);
    }
    // getResourceName gives the full name such as package:id/entry, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
