/*
 * Binds the views of version_fuse_layout to typed fields. inflate creates the tree and passes the
 * root to bind, which checks four required children in order. It builds the binding only if all
 * are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralsadex.gamezone.R;

public final class VersionFuseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtContentTwo;

  private VersionFuseLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGotIt,
      @NonNull LinearLayout layoutView, @NonNull TextView txtContent,
      @NonNull TextView txtContentTwo) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.layoutView = layoutView;
    this.txtContent = txtContent;
    this.txtContentTwo = txtContentTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionFuseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionFuseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps root as the inflated view for bind, while parent
    // still supplies LayoutParams. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.version_fuse_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionFuseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // After a break, id still names the lookup that failed. The first absent view in this order is
    // the one reported.
    missingId: {
      id = R.id.btn_got_it;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.layout_view;
      LinearLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_content_two;
      TextView txtContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtContentTwo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new VersionFuseLayoutBinding((RelativeLayout) rootView, btnGotIt, layoutView,
          txtContent, txtContentTwo);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
