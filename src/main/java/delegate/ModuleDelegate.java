package delegate;

import android.content.Context;
import android.os.Bundle;

import com.ralrobex.spaceplus.delegate.DelegateException;

/**
 * A module on the bus ({@link DelegateManager}): it handles the opcodes sent to its name
 * ("com.ralrobex.spaceplus.module.&lt;x&gt;") and answers with a Bundle, or through the callback.
 */
public interface ModuleDelegate {

    /**
     * @param args     the caller's Bundle, may be null
     * @param context  the caller's context, or the application's when the caller gave none
     * @param callback where asynchronous results go, may be null
     * @param extras   further objects some opcodes take (lists, a FragmentManager...)
     * @return the answer; null is handed to the caller as an empty Bundle
     * @throws DelegateException when the opcode is unknown or fails
     */
    Bundle handle(int opcode, Bundle args, Context context, Callback callback, Object... extras)
            throws DelegateException;

    interface Callback {
        void onResult(Object... result);
    }
}
