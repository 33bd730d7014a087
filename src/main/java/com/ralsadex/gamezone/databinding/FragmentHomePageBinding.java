/*
 * Binds the fragment_home_page layout, a ConstraintLayout root with a TextView, a
 * CustomRecycleView and a SmartRefreshLayout, all of them required. The inflate methods produce
 * the view tree and delegate to bind. bind resolves the three ids in order. It either returns an
 * instance holding them or throws a NullPointerException naming the first id it could not find.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.widget.CustomRecycleView;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView randomPlay;

  @NonNull
  public final CustomRecycleView vContent;

  @NonNull
  public final SmartRefreshLayout vRefresh;

  private FragmentHomePageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView randomPlay,
      @NonNull CustomRecycleView vContent, @NonNull SmartRefreshLayout vRefresh) {
    this.rootView = rootView;
    this.randomPlay = randomPlay;
    this.vContent = vContent;
    this.vRefresh = vRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to the parent only if attachToParent is true, so that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Each lookup searches below the root. A null result breaks out with that lookup's id still in
    // id.
    missingId: {
      id = R.id.randomPlay;
      TextView randomPlay = ViewBindings.findChildViewById(rootView, id);
      if (randomPlay == null) {
        break missingId;
      }

      id = R.id.vContent;
      CustomRecycleView vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.vRefresh;
      SmartRefreshLayout vRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vRefresh == null) {
        break missingId;
      }

      // Built only when all three lookups returned views; the cast to ConstraintLayout happens
      // here, after them.
      return new FragmentHomePageBinding((ConstraintLayout) rootView, randomPlay, vContent,
          vRefresh);
    }
    // Turns the failed id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
