package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralsadex.gamezone.R;

/** Holds the views of R.layout.item_horizontal_2, looked up once in bind(). */
public final class ItemHorizontal2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivBtmBg;

  @NonNull
  public final ImageView ivBtmPicture;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView btnPlay;

  private ItemHorizontal2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivPicture, @NonNull ImageView ivBtmBg, @NonNull ImageView ivBtmPicture, @NonNull TextView tvTitle, @NonNull TextView tvSummary, @NonNull TextView btnPlay) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivBtmBg = ivBtmBg;
    this.ivBtmPicture = ivBtmPicture;
    this.tvTitle = tvTitle;
    this.tvSummary = tvSummary;
    this.btnPlay = btnPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontal2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horizontal_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontal2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivBtmBg;
      ImageView ivBtmBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBtmBg == null) {
        break missingId;
      }

      id = R.id.ivBtmPicture;
      ImageView ivBtmPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivBtmPicture == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      return new ItemHorizontal2Binding((FrameLayout) rootView, ivPicture, ivBtmBg, ivBtmPicture, tvTitle, tvSummary, btnPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
