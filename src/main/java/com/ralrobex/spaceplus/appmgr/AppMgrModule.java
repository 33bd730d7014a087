package com.ralrobex.spaceplus.appmgr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralrobex.spaceplus.app.MonitorAccessibilityService;
import com.ralrobex.spaceplus.appmgr.appmanager.bean.InstalledPackageInfo;
import com.ralrobex.spaceplus.delegate.DelegateException;
import com.ralrobex.spaceplus.junk.R;

import java.util.ArrayList;
import java.util.List;

import app.process.AccessibilityHelper;
import delegate.DelegateManager;
import delegate.ModuleDelegate;

/**
 * The app manager on the module bus, for the batch-uninstall screen: 2 the screen is in front (the
 * accessibility service takes the uninstall dialogs while the fast uninstall is in use), 5 it
 * closes (the service's uninstall view is hidden), 3 it is gone (the service stops taking them),
 * 4 the tip dialog naming the marked apps that are uninstalled now (extras: the marked apps and a
 * FragmentManager), 7 the blacklist of packages not to uninstall (this app) to the callback.
 */
public class AppMgrModule implements ModuleDelegate {
    public static final String NAME = "com.ralrobex.spaceplus.module.appmgr";

    /** Start-up hook: puts the module on the bus. */
    public static void register() {
        DelegateManager.getInstance().register(NAME, new AppMgrModule());
    }

    @Override
    public Bundle handle(int opcode, Bundle args, Context context, Callback callback, Object... extras) throws DelegateException {
        switch (opcode) {
            case 2:
                if (!AccessibilityHelper.isCloseEnabled()) {
                    sendServiceCommand(context, "access_uninstall_enable");
                }
                break;
            case 5:
                sendServiceCommand(context, "hide_uninstall_view");
                break;
            case 3:
                sendServiceCommand(context, "access_uninstall_disable");
                break;
            case 4:
                showUninstallTip(context, args, extras);
                break;
            case 7:
                ArrayList<String> blacklist = new ArrayList<>();
                blacklist.add(context.getPackageName());
                if (callback != null) {
                    callback.onResult(blacklist);
                }
                break;
            default:
                throw new DelegateException(DelegateManager.CODE_NO_MODULE, NAME + " has no opcode " + opcode);
        }
        return null;
    }

    /** Commands go to the accessibility service only while it is switched on. */
    private static void sendServiceCommand(Context context, String command) {
        if (!AccessibilityHelper.isAccessibilityServiceEnabled(context, context.getPackageName(),
                MonitorAccessibilityService.class.getName())) {
            return;
        }
        Intent intent = new Intent(context, MonitorAccessibilityService.class);
        intent.putExtra("command", command);
        context.startService(intent);
    }

    @SuppressWarnings("unchecked")
    private static void showUninstallTip(Context context, Bundle args, Object... extras) {
        if (extras == null || extras.length < 2 || !(extras[0] instanceof List) || !(extras[1] instanceof FragmentManager)) {
            return;
        }
        ArrayList<String> removed = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (InstalledPackageInfo app : (List<InstalledPackageInfo>) extras[0]) {
            try {
                pm.getPackageInfo(app.packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                removed.add(app.appName);
            }
        }
        if (removed.isEmpty()) {
            return;
        }
        UninstallTipDialogFragment dialog = new UninstallTipDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("apps", removed);
        dialog.setArguments(arguments);
        dialog.show((FragmentManager) extras[1], args != null ? args.getString("tag") : null);
    }

    public static class UninstallTipDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ArrayList<String> apps = getArguments().getStringArrayList("apps");
            return new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.junk_appmgr_uninstalled_tip, apps.size(), TextUtils.join(", ", apps)))
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
    }
}
