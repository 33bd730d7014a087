package manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import scan.AppScanner;

/**
 * The batch-uninstall state: load asks the registered scanners for the installed user apps, the
 * package receivers reload the list when apps come or go (and tell the AppChangeListeners), and
 * uninstall sends the system's uninstall request for one app. The app count is known (hasData)
 * from the end of a scan until the next load.
 */
public class UninstallManager {
    private static final UninstallManager INSTANCE = new UninstallManager();
    private final List<AppScanner> scanners = new CopyOnWriteArrayList<>();
    private final List<AppChangeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile int appCount = -1;
    private boolean withExternalApps;

    public static UninstallManager getInstance() {
        return INSTANCE;
    }

    public void addScanner(AppScanner scanner) {
        if (!scanners.contains(scanner)) {
            scanners.add(scanner);
        }
    }

    /** Scans again; withExternalApps also lists the apps moved to the SD card. */
    public void load(boolean withExternalApps) {
        this.withExternalApps = withExternalApps;
        appCount = -1;
        for (AppScanner scanner : scanners) {
            scanner.scan(withExternalApps);
        }
    }

    public boolean hasData() {
        return appCount >= 0;
    }

    public void setAppCount(int count) {
        appCount = count;
    }

    public void addListener(AppChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AppChangeListener listener) {
        listeners.remove(listener);
    }

    /** Packages added or removed: tells the listeners and reloads the list. */
    public BroadcastReceiver registerScanReceiver(Context context) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Uri data = intent.getData();
                String packageName = data != null ? data.getSchemeSpecificPart() : null;
                boolean added = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
                for (AppChangeListener listener : listeners) {
                    if (added) {
                        listener.onApkInstalled(packageName);
                    } else {
                        listener.onApkRemoved(packageName);
                    }
                }
                load(withExternalApps);
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
        return receiver;
    }

    /** Apps on the SD card becoming available or not: reloads the list. */
    public BroadcastReceiver registerStateReceiver(Context context) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                load(withExternalApps);
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
        filter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
        return receiver;
    }

    /** Asks the system to uninstall the app (its confirm dialog). */
    public void uninstall(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The screen is gone: forgets its scanners and the count. */
    public void release() {
        scanners.clear();
        appCount = -1;
    }
}
