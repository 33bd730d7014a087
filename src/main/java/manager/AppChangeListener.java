package manager;

/** Told when an app is installed or removed while the uninstall screen watches. */
public interface AppChangeListener {
    void onApkInstalled(String packageName);

    void onApkRemoved(String packageName);
}
