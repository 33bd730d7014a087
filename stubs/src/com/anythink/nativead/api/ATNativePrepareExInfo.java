/* Stand-in for the AnyThink (TopOn) ad SDK, which is not served: only the members the app calls. No ad is ever filled. */
package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
    public void setCreativeClickViewList(List<View> views) {
    }
}
