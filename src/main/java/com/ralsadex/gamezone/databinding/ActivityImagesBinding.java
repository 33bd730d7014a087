/*
 * Binds the activity_images layout, with thirteen required views under a FrameLayout root: title
 * and bottom bars, a CustomRecycleView, selection images and text, and several containers. inflate
 * creates the tree and always goes through bind, which checks each id in declaration order and
 * builds the binding only when all are found. Afterwards the object is immutable; callers reach
 * the views through the public final fields and the root through getRoot.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.widget.CustomRecycleView;

import androidx.viewbinding.ViewBindings;

public final class ActivityImagesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView done;

  @NonNull
  public final LinearLayout imageOptionsLayout;

  @NonNull
  public final RelativeLayout layoutButtom;

  @NonNull
  public final LinearLayout layoutNum;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout picFullView;

  /**
   * Typed as CustomRecycleView; bind casts the found view to it, so the layout must use that class
   * for recycler_view.
   */
  @NonNull
  public final CustomRecycleView recyclerView;

  @NonNull
  public final TextView reportPicNum;

  @NonNull
  public final FrameLayout selectImgContainer;

  @NonNull
  public final ImageView selectPic;

  @NonNull
  public final TextView selectPicName;

  @NonNull
  public final TextView textPic;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityImagesBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView done, @NonNull LinearLayout imageOptionsLayout,
      @NonNull RelativeLayout layoutButtom, @NonNull LinearLayout layoutNum,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout picFullView,
      @NonNull CustomRecycleView recyclerView, @NonNull TextView reportPicNum,
      @NonNull FrameLayout selectImgContainer, @NonNull ImageView selectPic,
      @NonNull TextView selectPicName, @NonNull TextView textPic) {
    this.rootView = rootView;
    this.back = back;
    this.done = done;
    this.imageOptionsLayout = imageOptionsLayout;
    this.layoutButtom = layoutButtom;
    this.layoutNum = layoutNum;
    this.layoutTitle = layoutTitle;
    this.picFullView = picFullView;
    this.recyclerView = recyclerView;
    this.reportPicNum = reportPicNum;
    this.selectImgContainer = selectImgContainer;
    this.selectPic = selectPic;
    this.selectPicName = selectPicName;
    this.textPic = textPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it, so parent's layout params apply;
    // with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failing view. If layout_num
    // were absent, the first four lookups succeed, the exception names layout_num, and the
    // remaining eight are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.image_options_layout;
      LinearLayout imageOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageOptionsLayout == null) {
        break missingId;
      }

      id = R.id.layout_buttom;
      RelativeLayout layoutButtom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutButtom == null) {
        break missingId;
      }

      id = R.id.layout_num;
      LinearLayout layoutNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNum == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.pic_full_view;
      RelativeLayout picFullView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (picFullView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view with this id but of another type would raise ClassCastException here instead of the
      // missing-view exception.
      CustomRecycleView recyclerView = (CustomRecycleView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.report_pic_num;
      TextView reportPicNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportPicNum == null) {
        break missingId;
      }

      id = R.id.select_img_container;
      FrameLayout selectImgContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectImgContainer == null) {
        break missingId;
      }

      id = R.id.select_pic;
      ImageView selectPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectPic == null) {
        break missingId;
      }

      id = R.id.select_pic_name;
      TextView selectPicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectPicName == null) {
        break missingId;
      }

      id = R.id.text_pic;
      TextView textPic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPic == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; the arguments follow the constructor's parameter order,
      // which matches the field order.
      return new ActivityImagesBinding((FrameLayout) rootView, back, done, imageOptionsLayout,
          layoutButtom, layoutNum, layoutTitle, picFullView, recyclerView, reportPicNum,
          selectImgContainer, selectPic, selectPicName, textPic);
    }
    // Reached only through a break; the full resource name of id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
