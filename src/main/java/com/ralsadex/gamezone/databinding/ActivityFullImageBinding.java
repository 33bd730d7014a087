/*
 * Binds the activity_full_image layout: inflate builds the tree and hands it to bind, which finds
 * five required views beneath the root in a fixed order and passes them with the root to the
 * private constructor. The resulting object only holds references and sets no listeners or content
 * on the views.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFullImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ImageView picRemove;

  @NonNull
  public final TextView textNumber;

  /**
   * Holds a ViewPager, which bind casts from the view found under R.id.viewpager2; a different
   * widget type there would fail that cast.
   */
  @NonNull
  public final ViewPager viewpager2;

  private ActivityFullImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout layoutTitle, @NonNull ImageView picRemove,
      @NonNull TextView textNumber, @NonNull ViewPager viewpager2) {
    this.rootView = rootView;
    this.back = back;
    this.layoutTitle = layoutTitle;
    this.picRemove = picRemove;
    this.textNumber = textNumber;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by addView afterwards, so
    // with attachToParent true parent must not be null.
    View root = inflater.inflate(R.layout.activity_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullImageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The id variable is updated before each lookup, so on a break it holds the first id that was
    // not found; for example, if pic_remove is missing, back and layout_title pass and the message
    // names pic_remove.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.pic_remove;
      ImageView picRemove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (picRemove == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager viewpager2 = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      return new ActivityFullImageBinding((RelativeLayout) rootView, back, layoutTitle, picRemove,
          textNumber, viewpager2);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
