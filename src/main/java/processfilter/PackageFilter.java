package processfilter;

import android.content.Context;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

/**
 * First filter of the chain: processes of the launcher and of the input methods are never offered
 * (level 2), as stopping them would take the home screen or the keyboard away.
 */
public class PackageFilter extends ProcessFilter {
    private final LauncherPackages launcherPackages;
    private final InputMethodPackages inputMethodPackages;

    public PackageFilter(Context context) {
        super(context);
        launcherPackages = new LauncherPackages(context);
        inputMethodPackages = new InputMethodPackages(context);
    }

    @Override
    public boolean evaluate(ProcessModel.ProcessEntry procSets) {
        for (String pkgName : procSets.pkgNames) {
            if (launcherPackages.isLauncherPackage(pkgName) || inputMethodPackages.isInputMethod(pkgName)) {
                procSets.level = 2;
                return true;
            }
        }
        return false;
    }
}
