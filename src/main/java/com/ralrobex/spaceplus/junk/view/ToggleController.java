package com.ralrobex.spaceplus.junk.view;

/**
 * Holds a checked flag that toggle() flips before notifying its callback. A null callback makes
 * toggle throw.
 */
public abstract class ToggleController {

	ToggleCallback callback;

	public boolean checked;

	public ToggleController(ToggleCallback callback) {
		this.callback = callback;
	}

	public ToggleCallback getCallback() {
		return callback;
	}

	public void toggle() {
		checked = !checked;
		getCallback().onToggled();
	}
}
