/* Stand-in for the AnyThink (TopOn) ad SDK, which is not served: only the members the app calls. No ad is ever filled. */
package com.anythink.nativead.api;

import android.view.View;

/** A loaded native ad; the stand-in never fills one. */
public class NativeAd {
    public ATNativeMaterial getAdMaterial() {
        return null;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
    }

    public void setAdDownloadListener(Object listener) {
    }

    public void setDownloadConfirmListener(Object listener) {
    }

    public void setDislikeCallbackListener(Object listener) {
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
    }

    public void destory() {
    }
}
