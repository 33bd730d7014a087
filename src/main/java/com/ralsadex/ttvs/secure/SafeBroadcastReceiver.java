/*
 * BroadcastReceiver base that drops a broadcast unless context and intent are non-null and the
 * action is non-empty, then passes a new SafeIntent wrapper to the subclass's onSafeReceive.
 */
package com.ralsadex.ttvs.secure;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * <br> ClassName:   SafeBroadcastReceiver
 * <br> Description:对BroadcastReceiver包装,在intent不合法时不调用子类onSafeReceive
 */
public abstract class SafeBroadcastReceiver extends BroadcastReceiver {
    private boolean isValidIntent(Context context, Intent intent){
        // TextUtils.isEmpty treats both a null and a zero-length action as empty, so either case
        // returns early.
        return (context != null && intent != null && !TextUtils.isEmpty(intent.getAction()));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(!isValidIntent(context, intent)){
            return;
        }
        onSafeReceive(context, new SafeIntent(intent));
    }

    public abstract void onSafeReceive(Context context, Intent intent);
}
