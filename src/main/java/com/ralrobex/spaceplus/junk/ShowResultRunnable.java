/*
 * Runs on the UI thread after ScanResultThread finishes grouping. It prunes unscanned groups,
 * refreshes each category type on the owner's adapter and the group list, then animates the
 * displayed total from the owner's stored junkTotalSize to the new total with a duration argument
 * of 800, and ResultCallback updates the text as values arrive.
 */
package com.ralrobex.spaceplus.junk;

import com.ralrobex.spaceplus.junk.view.AnimatedValueSetter;

class ShowResultRunnable implements Runnable {
    final ScanResultThread thread;

    ShowResultRunnable(ScanResultThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.owner.removeUnscannedGroups();
        if (thread.owner.junkAdapter != null) {
            thread.owner.junkAdapter.updateType(4);
            thread.owner.junkAdapter.updateType(0);
            thread.owner.junkAdapter.updateType(1);
            thread.owner.junkAdapter.updateType(2);
            thread.owner.junkAdapter.updateType(3);
            thread.owner.junkAdapter.updateType(5);
            thread.owner.refreshGroups();
            AnimatedValueSetter setter = new AnimatedValueSetter(800, new ResultCallback(this),
                    thread.owner.junkTotalSize);
            setter.animateTo(thread.totalSize);
            setter.stop(false);
        }
    }
}
