package com.ralrobex.spaceplus.junk.view;

/**
 * Reports scroll movement, completion and state changes, and supplies the current scroll offset.
 */
public interface ScrollCallback {
	void onScrolled(int scroll, boolean animate, boolean userTouched);

	void onScrollFinished();

	int getScrollOffset();

	void onScrollStateChanged(ScrollState state);
}
