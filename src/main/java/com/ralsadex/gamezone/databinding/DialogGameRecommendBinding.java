/*
 * Binds the dialog_game_recommend layout, a RelativeLayout holding a top image, a title, an image
 * view, a play button, a close button, a content area, and a row (llNoToday) with an ImageView and
 * a TextView. bind checks nine children by id in field order. It assigns the root directly as
 * dialogGameRecommendLayout, so that field and getRoot() return one object. The first child not
 * found stops the search and is named in a NullPointerException.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class DialogGameRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain ImageView, so it keeps no checked state of its own; any toggling has to be
   * tracked outside this class.
   */
  @NonNull
  public final ImageView checkIsNoToday;

  /**
   * Same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final RelativeLayout dialogGameRecommendLayout;

  @NonNull
  public final LinearLayout llNoToday;

  @NonNull
  public final Button recommendGamePlayButton;

  @NonNull
  public final ImageButton recommendPopClose;

  @NonNull
  public final RelativeLayout recommendPopContent;

  /**
   * Declared as AppCompatImageView, so the cast in bind throws unless the view created for this id
   * is that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView recommendPopImgView;

  @NonNull
  public final TextView recommendPopTitle;

  @NonNull
  public final ImageView recommendPopTop;

  @NonNull
  public final TextView tvNoToday;

  /**
   * Arguments are positional, and several share a type (two RelativeLayouts, two ImageViews
   * besides the AppCompat one, two TextViews), so swapping same-typed arguments would still
   * compile but bind fields to the wrong views.
   */
  private DialogGameRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkIsNoToday, @NonNull RelativeLayout dialogGameRecommendLayout,
      @NonNull LinearLayout llNoToday, @NonNull Button recommendGamePlayButton,
      @NonNull ImageButton recommendPopClose, @NonNull RelativeLayout recommendPopContent,
      @NonNull AppCompatImageView recommendPopImgView, @NonNull TextView recommendPopTitle,
      @NonNull ImageView recommendPopTop, @NonNull TextView tvNoToday) {
    this.rootView = rootView;
    this.checkIsNoToday = checkIsNoToday;
    this.dialogGameRecommendLayout = dialogGameRecommendLayout;
    this.llNoToday = llNoToday;
    this.recommendGamePlayButton = recommendGamePlayButton;
    this.recommendPopClose = recommendPopClose;
    this.recommendPopContent = recommendPopContent;
    this.recommendPopImgView = recommendPopImgView;
    this.recommendPopTitle = recommendPopTitle;
    this.recommendPopTop = recommendPopTop;
    this.tvNoToday = tvNoToday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and a true attachToParent needs a
    // non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.dialog_game_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.check_is_no_today;
      ImageView checkIsNoToday = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIsNoToday == null) {
        break missingId;
      }

      // The root doubles as dialogGameRecommendLayout without a lookup. The id variable still
      // holds check_is_no_today here, which does no harm because the next assignment comes before
      // any break.
      RelativeLayout dialogGameRecommendLayout = (RelativeLayout) rootView;

      id = R.id.ll_no_today;
      LinearLayout llNoToday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoToday == null) {
        break missingId;
      }

      id = R.id.recommend_game_play_button;
      Button recommendGamePlayButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (recommendGamePlayButton == null) {
        break missingId;
      }

      id = R.id.recommend_pop_close;
      ImageButton recommendPopClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (recommendPopClose == null) {
        break missingId;
      }

      id = R.id.recommend_pop_content;
      // recommend_pop_content must be a RelativeLayout in the layout, or this cast throws
      // ClassCastException before the null check.
      RelativeLayout recommendPopContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (recommendPopContent == null) {
        break missingId;
      }

      id = R.id.recommend_pop_img_view;
      AppCompatImageView recommendPopImgView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (recommendPopImgView == null) {
        break missingId;
      }

      id = R.id.recommend_pop_title;
      TextView recommendPopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recommendPopTitle == null) {
        break missingId;
      }

      id = R.id.recommend_pop_top;
      ImageView recommendPopTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recommendPopTop == null) {
        break missingId;
      }

      id = R.id.tv_no_today;
      TextView tvNoToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoToday == null) {
        break missingId;
      }

      // All nine lookups succeeded, so every NonNull field holds; rootView is passed twice, as
      // root and as dialogGameRecommendLayout.
      return new DialogGameRecommendBinding((RelativeLayout) rootView, checkIsNoToday,
          dialogGameRecommendLayout, llNoToday, recommendGamePlayButton, recommendPopClose,
          recommendPopContent, recommendPopImgView, recommendPopTitle, recommendPopTop, tvNoToday);
    }
    // id still holds the lookup that broke out; for example, a missing close button is reported by
    // the resource name of recommend_pop_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
