/*
 * Holds the animation duration and the listener that subclasses notify with each animated value
 * and on completion.
 */
package com.ralrobex.spaceplus.junk.view;

public abstract class AnimatedValueBase {
	protected long duration;
	protected AnimatedValueListener listener;

	public AnimatedValueBase(long duration, AnimatedValueListener listener) {
		this.duration = duration;
		this.listener = listener;
	}

	public interface AnimatedValueListener<T> {
		void onFinished();

		void onValue(T value);
	}
}
