/*
 * Holds typed references to the image_options_list_item layout: a CheckBox, two TextViews and an
 * ImageView under a RelativeLayout root. The inflate overloads inflate the layout and call bind,
 * which looks up the four children in a fixed order and throws on the first one it cannot find.
 * Fields are final and set once in the private constructor.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralsadex.gamezone.R;

public final class ImageOptionsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkImage;

  @NonNull
  public final TextView imgContentText;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView imgNum;

  /**
   * The constructor is private, so every instance has passed bind's non-null checks.
   */
  private ImageOptionsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkImage, @NonNull TextView imgContentText, @NonNull ImageView imgIcon,
      @NonNull TextView imgNum) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.imgContentText = imgContentText;
    this.imgIcon = imgIcon;
    this.imgNum = imgNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOptionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout parameters are left unresolved until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageOptionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent shapes the layout parameters, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.image_options_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOptionsListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The break keeps id at the failed lookup. For example, with check_image and img_content_text
    // present but img_icon absent, the message names R.id.img_icon.
    missingId: {
      id = R.id.check_image;
      CheckBox checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.img_content_text;
      TextView imgContentText = ViewBindings.findChildViewById(rootView, id);
      if (imgContentText == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_num;
      TextView imgNum = ViewBindings.findChildViewById(rootView, id);
      if (imgNum == null) {
        break missingId;
      }

      // The root is cast here, after all four children were found; a non-RelativeLayout root
      // throws a ClassCastException only at this point.
      return new ImageOptionsListItemBinding((RelativeLayout) rootView, checkImage, imgContentText,
          imgIcon, imgNum);
    }
    // getResourceName expands the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
