/*
 * Draws the game recommendation popup: the game's picture, a pulsing play button, a close button
 * and a "no remind" toggle. In onCreate it makes the window background transparent and centred,
 * sets the layout and width, then binds the views, reading the game and the initial toggle state
 * from GameRecommendManager. Each click reports to an optional RecommendDialogListener; play and
 * close then dismiss the dialog, and play also reports a game click.
 */
package com.ralsadex.gamezone.modules.recommendgame.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;
import com.ralsadex.gamezone.util.GlideHelp;

import util2.LayoutUtils;
import util2.ResourceUtils;

import tracking.GameClickReporter;

public class RecommendDialog extends Dialog {

    private ImageView gameImage;
    private Button playButton;
    private ImageButton closeButton;
    private ImageView noRemindCheck;
    /**
     * Optional; every click handler checks for null before calling it.
     */
    private RecommendDialogListener listener;

    /**
     * Callbacks run before the dialog dismisses itself, so the listener sees the dialog's current
     * state.
     */
    public interface RecommendDialogListener {
        void onPlayNow();

        void onNoRemindChanged(boolean isCheck);

        void onClose();
    }

    public RecommendDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(RecommendDialogListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ObsoleteSdkInt")
    private void startButtonAnimation(final Button button) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(button, "scaleX", 1f, 1.2f, 1f);
        scaleX.setDuration(2000);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(button, "scaleY", 1f, 1.2f, 1f);
        scaleY.setDuration(2000);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(button, "alpha", 1f, 0.8f, 1f);
        alpha.setDuration(2000);
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.setRepeatMode(ValueAnimator.REVERSE);

        // translationZ is in pixels, lifting the button by up to 30 px at the middle of each
        // pulse.
        ObjectAnimator translationZ = ObjectAnimator.ofFloat(button, "translationZ", 0f, 30f, 0f);
        translationZ.setDuration(2000);
        translationZ.setRepeatCount(ValueAnimator.INFINITE);
        translationZ.setRepeatMode(ValueAnimator.REVERSE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha, translationZ);
        // The interpolator set on the AnimatorSet is applied to all four child animators.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Looks up views by id, so it must run after setContentView, as onCreate does through display.
     */
    private void bindContent(boolean initNoRemind) {
        closeButton = this.findViewById(R.id.recommend_pop_close);
        noRemindCheck = this.findViewById(R.id.check_is_no_today);
        playButton = this.findViewById(R.id.recommend_game_play_button);
        gameImage = this.findViewById(R.id.recommend_pop_img_view);

        // Both sizes are passed to Glide's override, so the image is loaded at the dialog's image
        // size.
        int width = ResourceUtils.getDimension(R.dimen.game_recommend_dialog_img_width);
        int height = ResourceUtils.getDimension(R.dimen.game_recommend_dialog_img_height);

        // Read once when binding; if null the image keeps the layout's content and the play click
        // skips the report.
        final MiniGamesInfo gamesInfo = GameRecommendManager.getInstance().getGamesInfo();
        if (gamesInfo != null) {
            // The recommendation image is preferred, falling back to the icon URL, with the same
            // empty drawable shown while loading and on error.
            if (gamesInfo.getRecommendUrl() != null) {
                Glide.with(this.getContext()).load(gamesInfo.getRecommendUrl())
                        .placeholder(R.drawable.empty_60x60)
                        .error(R.drawable.empty_60x60)
                        .override(width, height)
                        .transform(GlideHelp.getTransformation())
                        .into(gameImage);
            } else {
                Glide.with(this.getContext()).load(gamesInfo.getIconUrl())
                        .placeholder(R.drawable.empty_60x60)
                        .error(R.drawable.empty_60x60)
                        .override(width, height)
                        .transform(GlideHelp.getTransformation())
                        .into(gameImage);
            }
        }

        // The starting state comes from the manager, so a box checked earlier in the same process
        // shows as checked again.
        noRemindCheck.setSelected(initNoRemind);
        noRemindCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener gets the negated current state before the view flips, so both
                    // agree; an unchecked box reports true and then becomes selected.
                    listener.onNoRemindChanged(!noRemindCheck.isSelected());
                }
                noRemindCheck.setSelected(!noRemindCheck.isSelected());
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Calling onClose before dismiss lets the manager record the dismissal while
                    // noRemindChecked is still current.
                    listener.onClose();
                }
                RecommendDialog.this.dismiss();
            }
        });

        startButtonAnimation(playButton);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlayNow();
                }
                RecommendDialog.this.dismiss();
                // The game captured at bind time is reported under the "mustplay" tag after the
                // dialog is dismissed.
                if (gamesInfo != null) {
                    GameClickReporter.reportClick(gamesInfo, "mustplay",null);
                }
            }
        });
    }

    public void display(boolean initNoRemind) {
        bindContent(initNoRemind);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        // getWindow can return null, so the window styling is skipped in that case.
        if (dialogWindow != null) {
            // A transparent background leaves only the layout's own drawing visible around the
            // centred content.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //居中
            dialogWindow.setGravity(Gravity.CENTER);
        }
        this.setContentView(R.layout.dialog_game_recommend);
        View dialogRecommend = findViewById(R.id.dialog_game_recommend_layout);
        // The root layout's width is set from a dimension resource, not from the width in the
        // layout file.
        LayoutUtils.setWidth(dialogRecommend, ResourceUtils.getDimension(R.dimen.game_recommend_dialog_width));
        // The manager's current "no remind" state sets the checkbox for this dialog.
        display(GameRecommendManager.getInstance().noRemindChecked);
    }


}
