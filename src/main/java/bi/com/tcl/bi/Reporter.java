/*
 * Pluggable report sink that sends a params string and signals the outcome through Callback.
 */
package bi.com.tcl.bi;

import android.content.Context;

public interface Reporter {
    interface Callback {
        void onSuccess();

        void onFail();
    }

    void report(Context context, String params, Callback callback);
}
