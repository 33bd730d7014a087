/*
 * Result header that shrinks from its laid-out height to a fixed height, then swaps its animated
 * title, description and images for a static layout. startDelayed posts a run that builds the
 * AnimatorSet lazily and starts it. When the set starts, prepareLayout records the start and
 * target heights and repositions the child views. When the height animator starts, the texts are
 * copied into the static layout and that layout is shown. Each update resizes this view, and the
 * set's end and cancel callbacks are forwarded to the registered listeners. Detaching from the
 * window cancels the set and clears it.
 */
package com.ralrobex.spaceplus.base.view.complete;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.ralrobex.result.R;

import util2.Logger;
import h7.LocaleHelper;

public class HeadAnimView extends RelativeLayout {

    public TextView titleView;
    public TextView desView;
    public ImageView imageView;

    /**
     * Measured height at set start and the dimension-resource height to shrink to; both stay 0
     * until prepareLayout runs.
     */
    private float startHeight = 0;
    private float targetHeight = 0;

    private float imageSize = 0;
    private float desMarginTopStart = 0;
    private float desMarginTopEnd = 0;
    private PointF imageOffset = new PointF();
    public Float titleOffsetY = 0f;
    private PointF descOffset = new PointF();
    public View descLayout;
    private View circularView;

    private int imageResourceId;

    /**
     * The spannable and plain descriptions are filled by different setDescription overloads;
     * buildAnimatorSet treats the description as empty only when both are empty.
     */
    private SpannableStringBuilder description = null;
    private CharSequence descriptionText = "";
    private CharSequence title = "";


    private Context context;
    private AnimatorSet animatorSet;
    private String enterPage;
    private int itemCount;
    private float iconOffset = 0;
    private AntivirusResultAnimatorListener antivirusListener;
    private String pageCode;
    private AnimatorSetEndListener animatorSetEndListener;
    private boolean singleAnimator;
    private RelativeLayout staticLayout;
    private TextView secondTitleView;
    private TextView secondDesView;
    private int smallImageResourceId;
    public ImageView smallImageView;

    public void setEnter(String enterPage) {
        this.enterPage = enterPage;
    }

    public void setIsHasOneItem(int itemCount) {
        this.itemCount = itemCount;
    }

    public HeadAnimView(Context context) {
        super(context);
        init();
    }

    public void setAntivirusResultAnimatorListener(AntivirusResultAnimatorListener listener) {
        this.antivirusListener = listener;
    }

    private void init() {
        context = getContext();
        bindViews();
    }

    /**
     * Built on demand from startDelayed, so the set reflects itemCount, singleAnimator and the
     * descriptions as they are when the posted run executes, not as they were when the view was
     * bound.
     */
    private void buildAnimatorSet() {
        ValueAnimator animator = createHeightAnimator();
        animatorSet = new AnimatorSet();
        if (singleAnimator) {
            // 没有描述时隐藏描述控件
            if (description == null || description.length() == 0) {
                if (descriptionText == null || descriptionText.length() == 0) {
                    desView.setVisibility(GONE);
                }
            }
            animatorSet.play(animator);
        } else {
            // With more than one item and no single-animator flag, the height animator waits 300
            // ms after the set starts; otherwise it starts at once.
            if (itemCount > 1) {
                animatorSet.play(animator)
                        .after(300);
            } else {
                animatorSet.play(animator);
            }
        }


        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                // Runs when the set starts, so startHeight and targetHeight are filled in before
                // the height animator's first update; without this step both stay 0 and every
                // update would set the height to 0.
                prepareLayout();
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // The antivirus listener is told first, then the set-end listener.
                if (antivirusListener != null) {
                    antivirusListener.onAnimationEnd();
                }
                if (pageCode != null && !"2031".equals(enterPage)) {
                    "2030".equals(enterPage);
                }
                if (animatorSetEndListener != null) {
                    animatorSetEndListener.onAnimatorSetEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel reaches only the antivirus listener; the set-end listener is not
                // notified.
                if (antivirusListener != null) {
                    antivirusListener.onAnimationCancel();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

        });

    }

    private void prepareLayout() {
        // The current laid-out height becomes the start of the shrink; under HeadAnimHolder's
        // MATCH_PARENT parameters this is whatever height the list gave the row.
        startHeight = getHeight();

        if (itemCount == 1) {
            targetHeight = getResources().getDimension(R.dimen.result_complete_head_height);
        } else {
            targetHeight = getResources().getDimension(R.dimen.result_complete_head_height);
        }
        // 2. image
        imageSize = imageView.getHeight();
        imageOffset.x = imageView.getX();
        imageOffset.y = imageView.getY();
        float headItemImageMarginTop, headItemImageEndMarginTop;
        if (itemCount == 1) {
            headItemImageMarginTop = getResources().getDimension(R.dimen.result_clean_result_head_item_image_margintop);
            headItemImageEndMarginTop = getResources().getDimension(R.dimen.result_antivirus_head_item_image_end_margintop_one_item);
        } else {
            headItemImageMarginTop = getResources().getDimension(R.dimen.result_clean_result_head_item_image_margintop);
            headItemImageEndMarginTop = getResources().getDimension(R.dimen.result_antivirus_head_item_image_end_margintop_more_item);
        }
        // The icon height is centered in the target height; for example, a 200 px target and an 80
        // px icon give an offset of 60.
        iconOffset = (float) ((targetHeight - getResources().getDimension(R.dimen.result_card_icon_height)) / 2.0);

        // 3. desc
        descOffset.x = descLayout.getX();
        descOffset.y = descLayout.getY();

        float headItemLayDesMarginTop, headItemLayDesMarginEndTop;

        if (itemCount == 1) {
            headItemLayDesMarginTop = getResources().getDimension(R.dimen.result_clean_result_head_item_lay_des_margintop);
            headItemLayDesMarginEndTop = getResources().getDimension(R.dimen.result_antivirus_head_item_lay_des_end_margintop_one_item);
        } else {
            headItemLayDesMarginTop = getResources().getDimension(R.dimen.result_clean_result_head_item_lay_des_margintop);
            headItemLayDesMarginEndTop = getResources().getDimension(R.dimen.result_antivirus_head_item_lay_des_end_margintop_more_item);
        }
        // A description that is blank after trimming hides desView and centers the title alone;
        // for example, a 200 px target and a 60 px title give a titleOffsetY of 70. Otherwise the
        // whole description layout is centered.
        if (desView.getText().toString().trim().length() == 0) {
            desView.setVisibility(GONE);
            titleOffsetY = (targetHeight - titleView.getHeight()) / 2;
        } else {
            titleOffsetY = (targetHeight - descLayout.getHeight()) / 2;
        }
        // 2. titleView
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleView.setGravity(Gravity.CENTER_VERTICAL);

        // 3. desView
        descLayout.setLayoutParams(params);
        // descLayout has just received parameters with none of the XML placement rules, which puts
        // it at the top left; translating it by the captured x and y keeps it where it was drawn.
        descLayout.setTranslationX(descOffset.x);
        descLayout.setTranslationY(descOffset.y);

        String language = LocaleHelper.getLanguage();

        // 4. imageView
        params = new RelativeLayout.LayoutParams((int) imageSize, (int) imageSize);
        imageView.setLayoutParams(params);
        // ar and fa are right-to-left language codes, so the horizontal translation is mirrored
        // for them.
        if ("ar".equals(language) || "fa".equals(language)) {
            imageView.setTranslationX(-imageOffset.x);
        } else {
            imageView.setTranslationX(imageOffset.x);
        }
        imageView.setTranslationY(imageOffset.y);
        // At scale 0 the image stays laid out and visible but is drawn at zero size.
        imageView.setScaleY(0);
        imageView.setScaleX(0);
        imageView.setVisibility(View.VISIBLE);

        circularView.setLayoutParams(params);
        if ("ar".equals(language) || "fa".equals(language)) {
            circularView.setTranslationX(-imageOffset.x);
        } else {
            circularView.setTranslationX(imageOffset.x);
        }
        circularView.setTranslationY(imageOffset.y);
        circularView.setScaleY(0);
        circularView.setScaleX(0);
        circularView.setVisibility(View.VISIBLE);

        // These margins are read as whole pixel sizes rather than as float dimensions.
        desMarginTopStart = getResources().getDimensionPixelSize(R.dimen.result_antivirus_head_item_des_margintop_start);
        desMarginTopEnd = getResources().getDimensionPixelSize(R.dimen.result_antivirus_head_item_des_margintop_end);

    }

    private ValueAnimator createHeightAnimator() {
        // The value runs from 1 to 0 over 500 ms; the update listener maps 1 to startHeight and 0
        // to targetHeight.
        ValueAnimator heightAnimator = ValueAnimator.ofFloat(1F, 0F);
        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        heightAnimator.setDuration(500);
        heightAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // This fires when the height animator starts, which may be 300 ms after the set.
                // The animated title, description, image and circular view are hidden, and their
                // texts go into the static layout shown in their place. secondDesView copies
                // desView's visibility before desView is hidden.
                if (itemCount >= 1 || singleAnimator) {
                    titleView.setVisibility(GONE);
                    imageView.setVisibility(GONE);
                    Logger.log("filemanager_adsdk" , "onAnimationStart = " + titleView.getText());
                    secondTitleView.setText(titleView.getText());
                    secondDesView.setText(desView.getText());
                    secondDesView.setVisibility(desView.getVisibility());
                    desView.setVisibility(GONE);
                    circularView.setVisibility(GONE);
                    staticLayout.setVisibility(VISIBLE);
                    // A small image id of 0 or below counts as no image.
                    if (smallImageView != null && smallImageResourceId > 0) {
                        smallImageView.setImageResource(smallImageResourceId);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float interpolate(float from, float to, float percentage) {
                // Blends linearly from from at percentage 1 to to at 0; for example, start 600 px,
                // target 200 px and percentage 0.5 give 600 - 0.5 × 400 = 400.
                return from - (1 - percentage) * (from - to);
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // With itemCount 0 and no single-animator flag the height never changes, but the
                // animator still runs and the end callbacks still fire.
                if (itemCount > 0 || singleAnimator) {
                    float percentage = (float) animation.getAnimatedValue();
                    int height = (int) interpolate(startHeight, targetHeight, percentage);

                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    // Writes into this view's own layout params, so the view must already have
                    // them from its parent, such as the holder's MATCH_PARENT params.
                    layoutParams.height = height;
                    setLayoutParams(layoutParams);
                }
            }
        });
        return heightAnimator;
    }


    /**
     * Both title views are updated, so the static layout shows the same title after the swap.
     */
    public void setTitle(CharSequence text) {
        title = text;
        if (titleView != null) {
            titleView.setText(text);
        }
        if (secondTitleView != null) {
            Logger.log("filemanager_adsdk" , "setTitle = " + text);
            secondTitleView.setText(text);
        }
    }

    public void setDescription(CharSequence desc) {
        descriptionText = desc;
        if (desView != null) {
            desView.setText(desc);
        }
        if (secondDesView != null) {
            // secondDesView is shown only for a non-empty description, so an empty one takes no
            // space in the static layout.
            if (descriptionText == null || descriptionText.length() == 0) {
                secondDesView.setVisibility(GONE);
            } else {
                secondDesView.setVisibility(VISIBLE);
            }
            secondDesView.setText(desc);
        }
    }

    public void setImageResourceId(@DrawableRes int resId) {
        imageResourceId = resId;
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }


    @Override
    public void setBackgroundColor(@ColorInt int color) {
        super.setBackgroundColor(color);
    }

    /**
     * Posted to this view's message queue, so the set starts on the UI thread after delayMillis. A
     * set kept from an earlier call is restarted rather than rebuilt.
     */
    public void startDelayed(long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animatorSet == null) {
                    buildAnimatorSet();
                }
                if (animatorSet != null) {
                    animatorSet.start();
                }
            }
        }, delayMillis);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling a running set fires its cancel callback while antivirusListener is still set.
        // Clearing animatorSet makes the next startDelayed build a fresh set, and the antivirus
        // listener must be set again to be notified.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        if (antivirusListener != null) {
            antivirusListener = null;
        }
    }

    private void bindViews() {
        // Sizes are read as pixel sizes and applied with COMPLEX_UNIT_PX, so the dimension values
        // are used as they are rather than being treated as sp.
        int titleTextSize = getResources().getDimensionPixelSize(R.dimen.result_sp_18);

        context = getContext();
        // The layout is inflated into this view itself, so root is this view.
        View root = LayoutInflater.from(context).inflate(R.layout.result_lay_clean_complete_head, this);
        titleView = root.findViewById(R.id.tv_title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        int desTextSize = getResources().getDimensionPixelSize(R.dimen.result_sp_12);
        desView = root.findViewById(R.id.tv_des);
        desView.setTextSize(TypedValue.COMPLEX_UNIT_PX, desTextSize);

        imageView = root.findViewById(R.id.imageView);

        descLayout = root.findViewById(R.id.lay_des);

        circularView = root.findViewById(R.id.circularView);
        smallImageView = root.findViewById(R.id.img_small);
        secondTitleView = root.findViewById(R.id.tv_title2);
        secondDesView = root.findViewById(R.id.tv_des2);
        secondDesView.setTextSize(TypedValue.COMPLEX_UNIT_PX, desTextSize);
        staticLayout = root.findViewById(R.id.rl_static);
        // The static layout stays hidden until the height animator starts.
        staticLayout.setVisibility(GONE);
    }

    public interface AntivirusResultAnimatorListener {
        void onAnimationEnd();

        void onAnimationCancel();
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setOnAnimatorSetEndListener(AnimatorSetEndListener animatorSetEndListener) {
        this.animatorSetEndListener = animatorSetEndListener;
    }

    public interface AnimatorSetEndListener {
        void onAnimatorSetEnd();
    }

    public void setSingalAnimator(boolean b) {
        singleAnimator = b;
    }

    /**
     * The spannable overload: it stores into description and keeps secondDesView's visibility in
     * step with whether the text is empty.
     */
    public void setDescription(SpannableStringBuilder ssb) {
        description = ssb;
        if (desView != null) {
            desView.setText(ssb);
        }
        if (secondDesView != null) {
            if (description == null || description.length() == 0) {
                secondDesView.setVisibility(GONE);
            } else {
                secondDesView.setVisibility(VISIBLE);
            }
            secondDesView.setText(ssb);
        }
    }

    public HeadAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeadAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The id is only stored here; the small image is applied when the height animator starts.
     */
    public void setSmallImageResourceId(@DrawableRes int resId) {
        smallImageResourceId = resId;
    }
}
