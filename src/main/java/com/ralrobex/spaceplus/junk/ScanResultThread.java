/*
 * Worker thread that holds a lock on the owner's junkGroups while it groups the scanned junk items
 * into them with mode 1, then posts a ShowResultRunnable to the UI thread. A finishing owner skips
 * both steps.
 */
package com.ralrobex.spaceplus.junk;

import java.util.List;

import app.junk.report.JunkNumberUtils;

class ScanResultThread extends Thread {
    final long totalSize;
    final List items;
    final JunkActivity owner;
    ScanResultThread(JunkActivity thiz, List junkItems, long totalfileSize) {
        this.owner = thiz;
        this.items = junkItems;
        this.totalSize = totalfileSize;
    }

    @Override
    public void run() {
        synchronized (owner.junkGroups) {
            if (owner  == null || owner.isFinishing()) return;
            JunkNumberUtils.groupJunkItems(items, owner.junkGroups, 1);
            owner.runOnUiThread(new ShowResultRunnable(this));
        }
    }
}
