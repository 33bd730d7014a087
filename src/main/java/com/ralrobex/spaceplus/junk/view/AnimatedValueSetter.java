/*
 * Animates a long value toward ever-larger targets and reports values to the listener. Each
 * animateTo that raises the target starts a new ValueAnimator from the last reported value.
 * onAnimationUpdate passes on one frame in five. The cancelled flag is set only by stop, and it
 * decides whether an animator's end delivers the final target and onFinished.
 */
package com.ralrobex.spaceplus.junk.view;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class AnimatedValueSetter extends AnimatedValueBase
		implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

	private volatile boolean cancelled = false;

	private ValueAnimator animator;
	private long frameCount;
	private int frameInterval = 5;
	private long target;
	private long current;

	/**
	 * Target and current start equal, so the first animateTo has to exceed this starting value to
	 * do anything.
	 */
	public AnimatedValueSetter(long animDuration, AnimatedValueListener listener, long current) {
		super(animDuration, listener);
		this.target = current;
		this.current = current;
	}

	public void animateTo(long target) {
		synchronized (AnimatedValueSetter.class) {
			if (cancelled) {
				return;
			}
		}

		// Targets only grow: at 500, animateTo(400) or animateTo(500) returns with no effect.
		if (target <= this.target) {
			return;
		}

		this.target = target;

		if (animator != null) {
			if (animator.isRunning()) {
				// Cancelling also ends the old animator, but its end callbacks report nothing
				// while cancelled is still false.
				animator.cancel();
			}
		}

		animator = ValueAnimator.ofObject(new TypeEvaluator<Long>() {
			@Override
			public Long evaluate(float fraction, Long startValue, Long endValue) {
				// Linear between the two longs, truncated: start 100, end 300 and fraction 0.5
				// give 200.
				return startValue +
						(long) ((endValue - startValue) * fraction);
			}
		}, current, this.target);

		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.setDuration(duration);
		animator.addUpdateListener(this);
		animator.addListener(this);
		animator.start();
	}

	/**
	 * With finished, an existing animator is jumped to its end so its end callback reports the
	 * target. Otherwise a running animator is left to report when it ends. With no animator, or
	 * none running, the target is reported here at once.
	 */
	public void stop(boolean finished) {
		synchronized (AnimatedValueSetter.class) {
			this.cancelled = true;
		}

		if (finished) {
			if (animator != null) {
				animator.end();
			} else {
				if (listener != null) {
					current = target;
					listener.onValue(current);
					listener.onFinished();
				}
			}
		} else {
			if (animator != null && animator.isRunning()) {
				// no op
			} else {
				if (listener != null) {
					current = target;
					listener.onValue(current);
					listener.onFinished();
				}
			}
		}
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		// frameCount starts at 0 and frameInterval is 5, so frames 0, 5, 10 and so on reach the
		// listener.
		if (frameCount++ % frameInterval == 0) {
			current = (Long) valueAnimator.getAnimatedValue();
			if (listener != null) {
				listener.onValue(current);
			}
		}
	}

	@Override
	public void onAnimationStart(Animator animation, boolean isReverse) {
		onAnimationStart(animation);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (cancelled) {
			if (listener != null) {
				current = target;
				listener.onValue(current);
				listener.onFinished();
			}
		}
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation, boolean isReverse) {
		if (cancelled) {
			if (listener != null) {
				current = target;
				listener.onValue(current);
				listener.onFinished();
			}
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
