/*
 * Runs an action once, on a view's next global layout. The listener removes itself before running
 * the action, so later layouts do not run it again.
 */
package com.ralrobex.spaceplus.junk.view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewLayoutUtils {

	public static void runOnNextLayout(final View view, final Runnable action) {
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				action.run();
			}
		});
	}
}
