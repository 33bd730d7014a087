/*
 * Binds the fragment_category layout. Its ConstraintLayout root holds a RecyclerView, a
 * SmartRefreshLayout and an included container whose views are wrapped in a nested
 * ContainerNetworkBaseBinding. bind checks the three ids in order and throws a
 * NullPointerException naming the first one that is absent. It then builds the nested binding from
 * the container view before creating this instance.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryRV;

  @NonNull
  public final SmartRefreshLayout categoryRefresh;

  /**
   * A nested binding rather than a view. Its root is the view found under the networkLayout id.
   */
  @NonNull
  public final ContainerNetworkBaseBinding networkLayout;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryRV, @NonNull SmartRefreshLayout categoryRefresh,
      @NonNull ContainerNetworkBaseBinding networkLayout) {
    this.rootView = rootView;
    this.categoryRV = categoryRV;
    this.categoryRefresh = categoryRefresh;
    this.networkLayout = networkLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to the parent only when asked, which
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.categoryRV;
      RecyclerView categoryRV = ViewBindings.findChildViewById(rootView, id);
      if (categoryRV == null) {
        break missingId;
      }

      id = R.id.categoryRefresh;
      SmartRefreshLayout categoryRefresh = ViewBindings.findChildViewById(rootView, id);
      if (categoryRefresh == null) {
        break missingId;
      }

      id = R.id.networkLayout;
      // Looked up as a plain View, since this method only checks that it is present and leaves its
      // children to the nested bind.
      View networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }
      // Runs only after this method's own three lookups have passed. Whatever checks the included
      // layout's children need happen inside ContainerNetworkBaseBinding.bind.
      ContainerNetworkBaseBinding binding_networkLayout = ContainerNetworkBaseBinding.bind(networkLayout);

      return new FragmentCategoryBinding((ConstraintLayout) rootView, categoryRV, categoryRefresh,
          binding_networkLayout);
    }
    // Reached only by a break, with id holding categoryRV, categoryRefresh or networkLayout,
    // whichever was found absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
