/*
 * Decides whether an ad view counts as visible, using the view's pixel area as an extra input to
 * HWF.zp. The area class in jU stays -1 until the view has a positive width and height, so each
 * KS() call measures again until it becomes 0 or 1. HWF() gives QR a 100 ms delay between checks.
 */
package com.bytedance.sdk.openadsdk.rV.zp;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.woN;

public class KS extends lMd {

    /**
     * -1: 未初始化
     * 0 ：面积小于 242500
     * 1： 面积不小于 242500
     */
    private int jU = -1;

    public KS(Integer mId, View adView, woN adModel, int adSlotId) {
        super(mId, adView, adModel, 1000, adSlotId);
        lMd(adView);
    }

    private void lMd(View adView) {
        if (adView == null) {
            return;
        }
        int width = adView.getWidth();
        int height = adView.getHeight();
        if (width > 0 && height > 0) {
            int area = width * height;
            int limitArea = 242500;
            // Example: 500 x 485 = 242500 reaches the limit and sets 1; 500 x 484 = 242000 sets 0.
            if (area >= limitArea) {
                jU = 1;
            } else {
                jU = 0;
            }
        }
    }


    @Override
    protected boolean KS() {
        if (this.zp == null || this.zp.get() == null) {
            return false;
        }

        View view = this.zp.get();
        if (jU == -1) {
            lMd(view);
        }
        boolean isVisible= HWF.zp(view, jU == 1, WJ());
        return isVisible;
    }

    @Override
    public int HWF() {
        return 100;
    }

    @Override
    protected void jU() {
        super.jU();
    }

    @Override
    protected void lMd(int state) {

    }
}
