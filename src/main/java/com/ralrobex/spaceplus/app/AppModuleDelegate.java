package com.ralrobex.spaceplus.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ralrobex.spaceplus.delegate.DelegateException;

import delegate.ModuleDelegate;

/**
 * The "app" module on the bus. Opcode 101: the button of a notification dialog
 * (action ACTION_NOTIFY_DIALOG, NotiftId 1001-1006) opens the screen it names; opcode 107 opens
 * the scan screen. Screens are opened by their routes, with the caller's Bundle as extras and its
 * "flags" as the intent flags.
 */
public class AppModuleDelegate implements ModuleDelegate {
    public static final String NAME = "com.ralrobex.spaceplus.module.app";

    private static final String JUNK_ROUTE = "activity://junk/junk";
    private static final String JUNK_ADVANCED_ROUTE = "activity://junk/junkadvanceed";
    private static final String ANTIVIRUS_ROUTE = "activity://antivirus/antivirus";

    @Override
    public Bundle handle(int opcode, Bundle args, Context context, Callback callback, Object... extras)
            throws DelegateException {
        Bundle bundle = args != null ? args : new Bundle();
        if (opcode == 107) {
            open(context, JUNK_ROUTE, bundle);
        } else if (opcode == 101 && "ACTION_NOTIFY_DIALOG".equals(bundle.getString("action"))) {
            open(context, routeOf(bundle.getInt("NotiftId")), bundle);
        } else {
            throw new DelegateException(opcode, "module app: unknown opcode " + opcode);
        }
        return null;
    }

    private static String routeOf(int notifyId) throws DelegateException {
        switch (notifyId) {
            case 1001: // junk not cleaned for long
            case 1004: // disk space low
            case 1005: // app installed
                return JUNK_ROUTE;
            case 1003: // app uninstalled: its residual files
                return JUNK_ADVANCED_ROUTE;
            case 1002: // no antivirus scan for long
            case 1006: // app with a security risk
                return ANTIVIRUS_ROUTE;
            default:
                throw new DelegateException(notifyId, "module app: unknown notification " + notifyId);
        }
    }

    /** Starts the in-app activity that holds the route, if one does. */
    private static void open(Context context, String route, Bundle bundle) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(route));
        intent.setPackage(context.getPackageName());
        intent.putExtras(bundle);
        intent.setFlags(bundle.getInt("flags", Intent.FLAG_ACTIVITY_NEW_TASK));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
