/*
 * Visibility check that reports true only while jU is 1, with state codes arriving through
 * lMd(int). Codes 5 or 6 set 0 and codes 2 or 3 set 2, each calling ku(); code 0 sets 1 and calls
 * zp(), and a repeated 0 is ignored while already 1. While paused, vDp() clears KS and defers to
 * the superclass; while checking it returns true, so QR requeues at the 200 ms delay from HWF()
 * unless YW() ends it.
 */
package com.bytedance.sdk.openadsdk.rV.zp;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.woN;

public class ku extends lMd {

    private int jU = 0;//0、2:暂停检测,1:检测中

    public ku(Integer mId, View adView, woN adModel, int adSlotId) {
        super(mId, adView, adModel, 2000, adSlotId);
    }

    @Override
    protected boolean KS() {
        View view= zp.get();
        return HWF.zp(view, WJ()) && jU == 1;
    }

    @Override
    protected void jU() {
        super.jU();
    }

    @Override
    protected void lMd(int state) {
        if (YW()) {
            return;
        }
        if (state == 6 || state == 5) {
            this.jU = 0;
            ku();
        }
        if (state == 3 || state == 2) {
            this.jU = 2;
            ku();
        }
        if (this.jU != 1 && state== 0) {
            this.jU = 1;
            zp();
        }
    }

    @Override
    public boolean vDp() {
        boolean isPause = this.jU == 2 || this.jU == 0;
        if (isPause) {
            KS.set(false);
        }
        return !isPause ||  super.vDp();
    }

    @Override
    public void zp() {
        if(jU!=1) {
            return;
        }
        super.zp();
    }

    @Override
    public int HWF() {
        return 200;
    }
}
