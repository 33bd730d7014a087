/*
 * Binds the fragment_game_list layout, a ConstraintLayout root with four required children: an
 * AppCompatImageView, a TextView, a RecyclerView and a nested ConstraintLayout. bind resolves them
 * in that order. It throws a NullPointerException with the resource name of the first one that is
 * missing. The root is cast only after all four are found.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView gameListBackImg;

  @NonNull
  public final TextView gameListName;

  @NonNull
  public final RecyclerView gameListRV;

  /**
   * A ConstraintLayout found by id and distinct from the root, even though both have the same
   * type. The lookup searches below the root, so the root itself cannot satisfy it.
   */
  @NonNull
  public final ConstraintLayout gameListTitle;

  private FragmentGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView gameListBackImg, @NonNull TextView gameListName,
      @NonNull RecyclerView gameListRV, @NonNull ConstraintLayout gameListTitle) {
    this.rootView = rootView;
    this.gameListBackImg = gameListBackImg;
    this.gameListName = gameListName;
    this.gameListRV = gameListRV;
    this.gameListTitle = gameListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching is done by the explicit
    // addView, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Order matters for the error. If both gameListName and gameListRV are absent, the loop stops
    // at gameListName and only that id is reported.
    missingId: {
      id = R.id.gameListBackImg;
      AppCompatImageView gameListBackImg = ViewBindings.findChildViewById(rootView, id);
      if (gameListBackImg == null) {
        break missingId;
      }

      id = R.id.gameListName;
      TextView gameListName = ViewBindings.findChildViewById(rootView, id);
      if (gameListName == null) {
        break missingId;
      }

      id = R.id.gameListRV;
      RecyclerView gameListRV = ViewBindings.findChildViewById(rootView, id);
      if (gameListRV == null) {
        break missingId;
      }

      id = R.id.gameListTitle;
      ConstraintLayout gameListTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameListTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces only when every child was found.
      return new FragmentGameListBinding((ConstraintLayout) rootView, gameListBackImg, gameListName,
          gameListRV, gameListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
