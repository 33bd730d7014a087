package icons;

import android.content.pm.PackageManager;
import android.widget.ImageView;

/** Shows the launcher icon of an installed package. */
public class IconLoader {
    private static final IconLoader INSTANCE = new IconLoader();

    public static IconLoader getInstance() {
        return INSTANCE;
    }

    /** The package's icon, else the system's default app icon; isApp: the name is a package's. */
    public void showIcon(ImageView view, String packageName, boolean isApp) {
        showIconWithDefault(view, packageName, isApp, android.R.drawable.sym_def_app_icon);
    }

    public void showIconWithDefault(ImageView view, String packageName, boolean isApp, int defaultRes) {
        try {
            view.setImageDrawable(view.getContext().getPackageManager().getApplicationIcon(packageName));
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            view.setImageResource(defaultRes);
        }
    }
}
