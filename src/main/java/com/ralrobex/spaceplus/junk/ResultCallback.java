package com.ralrobex.spaceplus.junk;

import com.ralrobex.spaceplus.junk.view.AnimatedValueBase;

/**
 * Forwards animated size values to the owning activity and, when the animation ends, starts
 * cleaning and stores the final total.
 */
class ResultCallback implements AnimatedValueBase.AnimatedValueListener<Long>{
    final ShowResultRunnable runnable;
    ResultCallback(ShowResultRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onFinished() {
        runnable.thread.owner.markCleanLayoutResize();
        // Saved after the clean animation starts, so markCleanLayoutResize still sees the old total.
        runnable.thread.owner.junkTotalSize  = runnable.thread.totalSize;
    }

    @Override
    public void onValue(Long value) {
        runnable.thread.owner.updateJunkSizeText(value);
    }
}
