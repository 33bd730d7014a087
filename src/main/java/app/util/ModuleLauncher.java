/*
 * Asks the delegate manager to open a module by dispatching code 107 to a fixed module name, with
 * a Bundle and the caller's context; a DelegateException is printed and not rethrown.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import com.ralrobex.spaceplus.delegate.DelegateException;

import delegate.DelegateManager;

public class ModuleLauncher {
    public static void openScanModule(Context context) {

        Bundle bundle = new Bundle();
        try {
            DelegateManager.getInstance().dispatch("com.ralrobex.spaceplus.module.app", 107, bundle,context);
        } catch (DelegateException e) {
            e.printStackTrace();
        }

    }

    public static void openScanModuleWithTarget(Context context,int target) {

        Bundle bundle = new Bundle();
        // The only difference from openScanModule is this target, stored under the key
        // "toscanactivity".
        bundle.putInt("toscanactivity",target);
        try {
            DelegateManager.getInstance().dispatch("com.ralrobex.spaceplus.module.app", 107, bundle,context);
        } catch (DelegateException e) {
            e.printStackTrace();
        }

    }
}
