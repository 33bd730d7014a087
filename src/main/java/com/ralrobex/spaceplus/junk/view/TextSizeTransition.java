/*
 * A Transition that animates a TextView's text size between the sizes captured before and after a
 * scene change. Both capture hooks record the size in pixels under one property key.
 * createAnimator then returns a ValueAnimator that applies whole-pixel sizes to the end view, or
 * null when there is nothing to animate.
 */
package com.ralrobex.spaceplus.junk.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.transition.Transition;
import android.transition.TransitionValues;

public class TextSizeTransition extends Transition {
	private static final String[] TRANSITION_PROPERTIES = new String[]{"wtb:transition:textsize"};
	/**
	 * Last whole-pixel size applied. It is shared by every animator this transition creates and
	 * starts at 0.
	 */
	private int lastTextSize;

	private void captureValues(TransitionValues transitionValues) {
		View view = transitionValues.view;
		// Views other than TextView record no size, so createAnimator returns null for them.
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			transitionValues.values.put("wtb:transition:textsize", textView.getTextSize());
		}
	}

	@Override
	public String[] getTransitionProperties() {
		return TRANSITION_PROPERTIES;
	}

	@Override
	public void captureStartValues(TransitionValues transitionValues) {
		captureValues(transitionValues);
	}

	@Override
	public void captureEndValues(TransitionValues transitionValues) {
		captureValues(transitionValues);
	}

	@Override
	public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
		final TextView endView;
		if (startValues != null && endValues != null) {
			Float startSize = (Float) startValues.values.get("wtb:transition:textsize");
			Float endSize = (Float) endValues.values.get("wtb:transition:textsize");
			// No animator is made unless both sizes were captured and they differ.
			if (startSize != null && endSize != null && startSize.floatValue() != endSize.floatValue()) {
				endView = (TextView) endValues.view;
				// Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel values from
				// getTextSize. Setting the start size first keeps the view from showing the end
				// size before the animation runs.
				endView.setTextSize(0, startSize);
				ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						// Sizes are truncated to whole pixels and applied only when the value
						// changes. From 14 to 28 pixels, 20.7 applies 20, and 20.9 then applies
						// nothing.
						int nextTextSize = (int) ((Float) animation.getAnimatedValue()).floatValue();
						if (Math.abs(TextSizeTransition.this.lastTextSize - nextTextSize) > 0) {
							endView.setTextSize(0, (float) nextTextSize);
							TextSizeTransition.this.lastTextSize = nextTextSize;
						}

					}
				});
				return animator;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
}
