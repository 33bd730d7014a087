/*
 * Notified after a ToggleController flips its checked state.
 */
package com.ralrobex.spaceplus.junk.view;

public interface ToggleCallback<T extends ToggleController> {
	void onToggled();
}
