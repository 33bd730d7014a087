package processdetail;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import appcontext.AppContextHolder;

/** Tells what a running app is: the description the app gives of itself, if any. */
public class ProcessDetailLoader {
    private static final ProcessDetailLoader INSTANCE = new ProcessDetailLoader();

    public static ProcessDetailLoader getInstance() {
        return INSTANCE;
    }

    public void load(String packageName, Callback callback) {
        Context context = AppContextHolder.getContext();
        String tip = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            CharSequence description = info.loadDescription(context.getPackageManager());
            tip = description == null ? null : description.toString();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        callback.onLoaded(packageName, tip);
    }

    public interface Callback {
        void onLoaded(String packageName, String tip);
    }
}
