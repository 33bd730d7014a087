/*
 * Collects, once at construction, the package names of each installed service that answers the
 * "android.view.InputMethod" action, then answers membership checks against that snapshot.
 * Packages installed or removed later are not reflected until a new instance is built.
 */
package processfilter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class InputMethodPackages {
    /**
     * May hold one package more than once if it declares several matching services; contains is
     * unaffected.
     */
    private List<String> inputMethodPackages;

    public InputMethodPackages(Context context) {
        inputMethodPackages = new ArrayList<String>();

        PackageManager pManager = context.getPackageManager();
        Intent intent = new Intent();
        intent.setAction("android.view.InputMethod");
        List<ResolveInfo> resolveInfos = pManager.queryIntentServices(intent, 4);
        // A null or empty query result leaves the list empty, so isInputMethod then returns false
        // for every name.
        if (resolveInfos != null && resolveInfos.size() > 0) {

            for (ResolveInfo info : resolveInfos) {
                ServiceInfo serviceInfo = info.serviceInfo;
                if (serviceInfo != null) {
                    if (!TextUtils.isEmpty(serviceInfo.packageName)) {
                        inputMethodPackages.add(info.serviceInfo.packageName);
                    }
                }
            }
        }
    }

    public boolean isInputMethod(String packageName) {
        return inputMethodPackages.contains(packageName);
    }
}
