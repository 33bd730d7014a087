package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralsadex.gamezone.R;

/** Holds the views of R.layout.item_tips, looked up once in bind(). */
public final class ItemTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar tipsProgress;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView tipsRetry;

  private ItemTipsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar tipsProgress, @NonNull TextView tipsText, @NonNull TextView tipsRetry) {
    this.rootView = rootView;
    this.tipsProgress = tipsProgress;
    this.tipsText = tipsText;
    this.tipsRetry = tipsRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tipsProgress;
      ProgressBar tipsProgress = ViewBindings.findChildViewById(rootView, id);
      if (tipsProgress == null) {
        break missingId;
      }

      id = R.id.tipsText;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tipsRetry;
      TextView tipsRetry = ViewBindings.findChildViewById(rootView, id);
      if (tipsRetry == null) {
        break missingId;
      }

      return new ItemTipsBinding((LinearLayout) rootView, tipsProgress, tipsText, tipsRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
