/*
 * Plays the junk-clean animation. A circular reveal covers the screen, junk icons fly on shrinking
 * spiral paths into a spinning black hole at the center, and a size label counts the junk total
 * down toward zero. Callers queue JunkGroups, build the icon views with setViewList, then call
 * showWithDelay and waitForReady. Each finished flight round refills the icons from the queue and
 * starts the next round. revealLatch joins the end of the reveal with the end of the first round,
 * and onReady fires once, from that latch or from the timeout, whichever comes first. finish
 * shrinks the black hole, runs the label down and reports onComplete.
 */
package com.ralrobex.spaceplus.junk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.spaceplus.junk.R;
import com.ralrobex.spaceplus.junk.engine.bean.APKModel;
import com.ralrobex.spaceplus.junk.view.reveal.RevealFrameLayout;

import app.ui.AnimatorUtil;
import app.ui.DimenUtils;
import app.ui.ResourceUtils;
import app.ui.SizeFormatter;
import app.util.DebugFlag;
import image.ImageLoader;
import util2.Logger;
import model.JunkGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 描述:飞图标动画
 */
public class CleanAnimaFlameView extends RevealFrameLayout {

    private static final String TAG = CleanAnimaFlameView.class.getSimpleName();
    private Context context;
    private BlackHoleView blackHoleView;
    private Animation rotateAnimation;
    private ScaleAnimation scaleAnimation;
    /**
     * Length in ms of the size countdown, and also the delay before scheduleAutoComplete forces
     * onReady and onFinish2.
     */
    private long timeout = 1600L;
    /**
     * 动画结束回调
     */
    AnimationCallback callback;
    /**
     * Passed back unchanged to callback.onComplete; only the three-argument constructor sets it.
     */
    private long startTime = 0;
    private boolean autoStart = false;

    /**
     * Left edge of the icon column: 16dp, converted to pixels in the constructor.
     */
    private int startX;
    /**
     * Set when showWithDelay's runnable starts the animation and cleared when the hide scale ends;
     * while it is set, dispatchTouchEvent swallows every touch.
     */
    private boolean touchBlocked = false;


    private AnimatorSet flyAnimatorSet = new AnimatorSet();
    private FrameLayout imageContainer;
    private CircularRevealView backgroundView;
    /**
     * Icon views now flying. resetAndAnimate empties this list before it cancels the flight, so
     * the restart in the end listener finds nothing to animate.
     */
    private List<ImageView> childViews = new ArrayList<>();
    /**
     * Needs two counts. One comes from the background reveal ending. The other comes from the
     * first flight round ending, or straight from showWithDelay when there are no icons. It is
     * never recreated, so once it reaches zero any later await returns at once.
     */
    private CountDownLatch revealLatch = new CountDownLatch(2);
    /**
     * JunkGroups waiting to be shown; each round of icons takes the next entries from the head.
     */
    private Queue<JunkGroup> pendingChildTypes = new LinkedBlockingQueue<>();
    private boolean firstRoundDone = false;
    /**
     * Flight time for each icon; showWithDelay replaces this 1000 ms default with its argument.
     */
    private long flyDuration = 1000L;

    private CountDownTimer countDownTimer;
    private final TextView cleanSizeText;
    private ValueAnimator valueAnimator;
    int backgroundColor;
    /**
     * Makes onReady fire only once, whether it comes from waitForReady's posted runnable or from
     * scheduleAutoComplete.
     */
    private volatile boolean completeNotified = false;
    private long junkSize = 0L;
    /**
     * Size the countdown last showed; animateCountToZero starts from this value.
     */
    private volatile long remainingSize = 0;
    /**
     * Set on detach so that a flight-end callback fired by the cancel does not start another
     * round.
     */
    private volatile boolean detached = false;
    private List<Animator> runningAnimators = new ArrayList<>();
    Thread animThread;


    public CleanAnimaFlameView(Context context) {
        this(context, null);
    }

    public CleanAnimaFlameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.junk_custom_clean_anim_layout, this);
        blackHoleView = (BlackHoleView) contentView.findViewById(R.id.black_view);
        imageContainer = (FrameLayout) contentView.findViewById(R.id.lyt_imageview);
        backgroundView = (CircularRevealView) contentView.findViewById(R.id.background_view);
        cleanSizeText = (TextView) contentView.findViewById(R.id.cleanSize);
        backgroundView.setBackground(R.color.boostengine_main_top_color);
        backgroundView.setOnAnimEndListener(new CircularRevealView.OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                onRevealEnd();
            }
        });
        blackHoleView.setVisibility(GONE);
        startX = DimenUtils.dp2px(this.context, 16.0F);
        initAnimations(context);
    }

    /**
     * Picks the icon source in this order: an APK model with installType 4 loads from its file
     * path, and any other APK model loads by package name. Without an APK model it uses a nonzero
     * iconId resource, then the group's package name. If none of these apply, the view keeps
     * whatever image it had. child and its junkModel must be non-null.
     */
    private void bindChildContent(JunkGroup child, ImageView imageView) {

        APKModel app = child.junkModel.getApkModel();
        if (app != null) {
            if (app.installType == 4) {
                ImageLoader.getInstance().load(imageView, app.getPath(), false);
            } else {
                ImageLoader.getInstance().load(imageView, app.getPackageName(), true);
            }
        } else {
            if (child.iconId != 0) {
                imageView.setImageResource(child.iconId);
            } else if (!TextUtils.isEmpty(child.packageName)) {
                ImageLoader.getInstance().load(imageView, child.packageName, true);
            }
        }
    }

    /**
     * Slots form a vertical column at startX with y = 150dp + 60dp × index, so index 2 sits at
     * 270dp, converted to pixels.
     */
    private PointF computeChildPosition(int index) {
        PointF pointF = new PointF();
        float y = DimenUtils.dp2px(context, 150f) + DimenUtils.dp2px(context, 60.0f) * index;
        pointF.x = startX;
        pointF.y = y;
        return pointF;
    }

    /**
     * Moves a point on a spiral toward endValue. The radius is the straight-line distance from
     * start to end, shrunk linearly by (1 - t), and the angle sweeps 2(1 - curvature)π by t = 1.
     * At t = 1 the radius is zero, so the result is exactly endValue; at t = 0 it lies one full
     * distance to the left of the end. The same PointF is returned on every call, so callers must
     * read it before the next evaluate.
     */
    class ArcEvaluator implements TypeEvaluator<PointF> {
        float curvature;
        PointF result = new PointF();

        public ArcEvaluator(float curvature) {
            this.curvature = curvature;
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
            double distance = Math.abs(endValue.x - startValue.x);
            double distance2 = Math.abs(endValue.y - startValue.y);
            distance = (1 - t) * Math.sqrt(distance * distance + distance2 * distance2);
            float t2 = (1 - curvature) * 2;
            result.x = (float) (startValue.x + (endValue.x - startValue.x) - distance * Math.cos(t2 * 3.1415927F * t));
            result.y = (float) (startValue.y + (endValue.y - startValue.y) - distance * Math.sin(t2 * 3.1415927F * t));
            return result;
        }
    }

    private ValueAnimator createFlyAnimator(final View target, int delay) {
        // curvature is the icon's 1-based position divided by (count + 1). With 3 icons the second
        // gets 2/4 = 0.5, so its angle sweeps π, while the first gets 0.25 and sweeps 1.5π.
        float weightFraction = (float) delay / (childViews.size() + 1);
        float startX = target.getX();
        float startY = target.getY();
        // The flight ends with the icon centered in this view, using its layout-param size; the
        // halves use integer division, so odd sizes round down.
        float endX = getWidth() / 2 - target.getLayoutParams().width / 2;
        float endY = getHeight() / 2 - target.getLayoutParams().height / 2;
        ValueAnimator animator = ValueAnimator.ofObject(new ArcEvaluator(weightFraction), new PointF(startX, startY), new PointF(endX, endY));
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                float fraction = animation.getAnimatedFraction();
                target.setX(pointF.x);
                target.setY(pointF.y);
                // Over the flight the icon shrinks from full size to nothing and turns once.
                target.setScaleX(1 - fraction);
                target.setScaleY(1 - fraction);
                target.setRotation(360f * fraction);
            }
        });
        return animator;
    }

    private void initAnimations(Context context) {
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.junk_view_rotate_anim);
        // The rotation keeps a constant speed. The scale shrinks from full size to zero about the
        // view's center, and resetAndAnimate plays it on the black hole.
        LinearInterpolator reverseInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(reverseInterpolator);
        scaleAnimation = new ScaleAnimation(1.0f, 0.0F, 1.0f, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    }


    /**
     * Gives one of the two counts revealLatch waits for; backgroundView calls it when its reveal
     * ends.
     */
    private void onRevealEnd() {
        revealLatch.countDown();
        if (DebugFlag.isDebug()) Logger.debug(TAG, "onJunkRevealAnimationEnd");
    }

    /**
     * Moves every icon back to its column slot and rebinds it with the next queued group. i only
     * advances when a group is taken, so once the queue is empty the remaining views all land on
     * the same slot and keep their current images.
     */
    private void updateChildPositions() {
        int i = 0;
        for (ImageView imageView : childViews) {
            PointF pointF = computeChildPosition(i);
            imageView.setX(pointF.x);
            imageView.setY(pointF.y);
            JunkGroup child = pendingChildTypes.poll();
            if (child == null) {
                continue;
            }
            bindChildContent(child, imageView);
            i++;
        }
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void cancelValueAnimator() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }

    /**
     * Returns without counting when junkSize or timeout is 0. Otherwise it ticks every 100 ms over
     * timeout and shows the eased remaining size, and onFinish sets it to zero.
     */
    private void startCountdown() {
        if (junkSize == 0 || timeout == 0) {
            return;
        }
        cancelCountdown();
        countDownTimer = new CountDownTimer(timeout, 100L) {
            public void onTick(long millisUntilFinished) {
                // t is the elapsed fraction: with timeout 1600 and 400 ms left, t = 0.75.
                float t = 1f - millisUntilFinished * 1.0f / timeout;
                setCountText(computeCountValue(t));
            }

            public void onFinish() {
                remainingSize = 0L;
                setCountText(remainingSize);
            }
        };
        countDownTimer.start();
    }

    /**
     * Builds a fresh AnimatorSet each round, with one arc animator per icon. Each icon starts 50
     * ms after the one before (50, 100, 150 ms…), and all of them last flyDuration. With no icons
     * nothing starts, so the loop of rounds stops.
     */
    private void startFlyAnimation() {
        flyAnimatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        if (childViews != null && childViews.size() > 0) {
            int count = 1;
            for (View view : childViews) {
                ValueAnimator flyAnimator = createFlyAnimator(view, count);
                flyAnimator.setStartDelay(count * 50L);
                count++;
                animators.add(flyAnimator);
            }
            flyAnimatorSet.playTogether(animators);
            flyAnimatorSet.setDuration(flyDuration);
            flyAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    imageContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (detached) {
                        return;
                    }
                    updateChildPositions();
                    // Restarting in onAnimationEnd loops the flight for as long as the view lives;
                    // resetAndAnimate or detaching from the window cancels it.
                    startFlyAnimation();
                    // Only the first completed round counts toward revealLatch; the flag keeps
                    // later rounds from counting again.
                    if (!firstRoundDone) {
                        revealLatch.countDown();
                        firstRoundDone = true;
                    }
                }
            });
            flyAnimatorSet.start();
        }
    }

    /**
     * Waits off the UI thread for revealLatch, then posts onReady back to the UI thread.
     * Interrupting this thread, as onDetachedFromWindow does, ends the wait with an exception that
     * is printed, and onReady is then not posted from here.
     */
    public void waitForReady() {
        animThread = new Thread() {
            @Override
            public void run() {
                try {
                    revealLatch.await();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (!completeNotified) {
                                completeNotified = true;
                                if (callback != null) {
                                    callback.onReady();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        animThread.start();
    }

    public void clearQueue() {
        pendingChildTypes.clear();
    }

    /**
     * Only empties the list; the views stay in imageContainer.
     */
    public void clearViews() {
        if (childViews != null && childViews.size() > 0) {
            childViews.clear();
        }
    }

    /**
     * After a fixed 200 ms post, starts the reveal, the countdown, the flight and the black-hole
     * spin together, and arms the timeout fallback. The argument becomes the flight duration for
     * each icon, not the post delay.
     */
    public void showWithDelay(int delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                backgroundView.startReveal();
                backgroundView.setVisibility(VISIBLE);
                touchBlocked = true;
                startCountdown();
                flyDuration = delay;
                if (childViews != null && childViews.size() > 0) {
                    startFlyAnimation();
                } else {
                    // With no icons there is no first round, so its count is given here.
                    revealLatch.countDown();
                }
                blackHoleView.setVisibility(VISIBLE);
                if (rotateAnimation != null) {
                    blackHoleView.startAnimation(rotateAnimation);
                }
                scheduleAutoComplete(timeout);
            }
        }, 200L);
    }

    public void finish(long hideDuration) {
        resetAndAnimate(hideDuration);
    }

    /**
     * Removes and forgets the icons before cancelling flyAnimatorSet. The cancel fires the set's
     * end listener, which restarts the flight from childViews, and an empty list makes that
     * restart start nothing. The black hole then scales down over hideDuration while the label
     * runs to zero over the same time. When the scale ends, touches are unblocked and onComplete
     * receives startTime.
     */
    private void resetAndAnimate(final long hideDuration) {
        imageContainer.removeAllViews();
        imageContainer.setVisibility(GONE);
        clearViews();
        rotateAnimation.cancel();
        blackHoleView.clearAnimation();
        flyAnimatorSet.cancel();


        backgroundColor = ResourceUtils.getColor2(R.color.junk_main_top_color);
        setBackgroundColor(backgroundColor);

        scaleAnimation.setDuration(hideDuration);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                blackHoleView.setVisibility(GONE);
                touchBlocked = false;
                if (callback != null) {
                    callback.onComplete(startTime);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        blackHoleView.startAnimation(scaleAnimation);
        animateCountToZero(hideDuration);
    }

    /**
     * Clones each on-screen ImageView into imageContainer at the source's screen coordinates and
     * size, using the source's drawable as background. It then hides the source with INVISIBLE, so
     * the source keeps its layout space. An exception stops the copying at that view; views
     * already copied stay.
     */
    public void setViewList(List<ImageView> viewList) {
        imageContainer.removeAllViews();
        try {
            for (ImageView imageView : viewList) {
                int[] location = new int[2];
                imageView.getLocationOnScreen(location);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageView.getWidth(), imageView.getHeight());
                ImageView view = new ImageView(context);
                view.setX(location[0]);
                view.setY(location[1]);
                view.setLayoutParams(layoutParams);
                view.setBackgroundDrawable(imageView.getDrawable());
                imageContainer.addView(view);
                childViews.add(view);
                imageView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Eases with 1 - (1 - t)^6, so most of the size drops early. At t = 0.5, (0.5)^6 = 0.015625 of
     * the size remains, so a junkSize of 64,000,000 shows 1,000,000. The value is also stored in
     * remainingSize for animateCountToZero.
     */
    private long computeCountValue(float t) {
        final float interpolatedT = (float) (1.0d - Math.pow(1.0f - t, 6.0f));
        remainingSize = (long) (junkSize * (1.0f - interpolatedT));
        String[] result = new String[2];
        SizeFormatter.formatSize(remainingSize, result);
        return remainingSize;
    }

    /**
     * Fallback after delay ms: if onReady has not fired yet, it fires now, followed by onFinish2;
     * if it already fired, neither runs.
     */
    private void scheduleAutoComplete(long delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!completeNotified) {
                    completeNotified = true;
                    if (callback != null) {
                        callback.onReady();
                        callback.onFinish2();
                    }
                }
            }
        }, delay);

    }


    /**
     * Stops the countdown first so its ticks cannot overwrite this run. Does nothing if the count
     * is already zero, whether because it finished or because it never started with junkSize or
     * timeout at 0.
     */
    public void animateCountToZero(long duration) {
        cancelCountdown();
        if (remainingSize == 0) {
            return;
        }
        valueAnimator = ValueAnimator.ofObject(new TypeEvaluator<Long>() {
            @Override
            public Long evaluate(float fraction, Long startValue, Long endValue) {
                // Linear interpolation of Longs: from 5000 to 0 at fraction 0.3 gives 5000 +
                // (long)(-1500) = 3500.
                return startValue + (long) ((endValue - startValue) * fraction);
            }
        }, remainingSize, 0L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object value = animation.getAnimatedValue();
                if (value != null && value instanceof Long) {
                    Long longValue = (Long) value;
                    setCountText(longValue);
                }
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Consumes every touch while the animation runs, so neither this view nor its children
        // react.
        if (touchBlocked) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }


    /**
     * Stops all work tied to this view. detached is set before flyAnimatorSet.cancel, so the end
     * listener returns instead of restarting the flight.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (DebugFlag.isDebug()) Logger.debug(TAG, "onDetachedFromWindow");
        if (animThread != null) {
            animThread.interrupt();
        }
        for (Animator animator : runningAnimators) {
            AnimatorUtil.cancelAnimator(animator);
        }
        runningAnimators.clear();
        blackHoleView.clearAnimation();
        detached = true;
        flyAnimatorSet.cancel();
        cancelCountdown();
        cancelValueAnimator();
    }


    public void setComplishCallback( AnimationCallback callback) {
        this.callback = callback;
    }


    /**
     * Total to count down from; a value of 0 makes startCountdown do nothing.
     */
    public void setJunkCheckSize(long junkSize) {
        this.junkSize = junkSize;
    }

    /**
     * Appends the groups in order, duplicates included; a null or empty list is ignored.
     */
    public void setJunkChildTypeList(List<JunkGroup> childTypes) {
        if (childTypes == null || childTypes.size() <= 0) {
            return;
        }
        for (JunkGroup model : childTypes) {
            pendingChildTypes.offer(model);
        }
    }

    /**
     * 设置动画播放时间
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * 根据数量填充view
     */
    public void setViewList(int arg) {
        if (childViews == null) {
            childViews = new ArrayList<>();
        }
        imageContainer.removeAllViews();
        int iconSize = DimenUtils.dp2px(context, 32.0f);
        // Caps the count at the queue size, so poll below always returns a group: with arg 5 and 3
        // queued, three 32dp icons are made. New views are added to any already in childViews.
        int size = pendingChildTypes.size();
        if (arg > size) {
            arg = size;
        }
        for (int i = 0; i < arg; i++) {
            ImageView child = new ImageView(context);
            child.setLayoutParams(new FrameLayout.LayoutParams(iconSize, iconSize));
            PointF pointF = computeChildPosition(i);
            child.setX(pointF.x);
            child.setY(pointF.y);
            JunkGroup poll = pendingChildTypes.poll();
            bindChildContent(poll, child);
            imageContainer.addView(child);
            childViews.add(child);
        }
    }

    /** What the junk screen hears of the clean and its animation. */
    public interface CleanAnimaListener {
        void onCleanCancel();

        void onCleanAnimaFinish(long size);

        void onCleanFinish();
    }

    /**
     * Each callback runs on the UI thread. onReady fires once, from the latch or from the timeout.
     * onFinish2 comes only from the timeout, and onComplete comes when the hide scale ends.
     */
    public interface AnimationCallback {
        /**
         * 动画执行完毕回调
         */
        void onComplete(long startTime);


        void onReady();


        /**
         * 动画快结束回调
         */
        void onFinish2();
    }

    /**
     * 设置清理的size
     */
    public void setCountText(long size) {
        // Shows the two strings SizeFormatter fills, joined with no space between them.
        if (null != cleanSizeText) {
            String[] szCleanSize = new String[2];
            SizeFormatter.formatSize(size, szCleanSize);
            cleanSizeText.setText(szCleanSize[0] + szCleanSize[1]);
        }

    }

    /**
     * Same as the two-argument constructor, plus the startTime handed to onComplete and the
     * autoStart flag.
     */
    public CleanAnimaFlameView(Context context, long startTime, boolean autoStartAnimation) {
        this(context, null);
        this.startTime = startTime;
        this.autoStart = autoStartAnimation;
    }
}
