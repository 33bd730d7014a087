package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import report.ReportUtils;

import java.util.List;

public class IntentLauncher {

    /**
     * Route URIs to pass as the first string to the start methods; they become the intent data.
     */
    public static class Routes {
        public static String JUNK_ROUTE = "activity://junk/junk";
        public static String JUNK_ADVANCED_ROUTE = "activity://junk/junkadvanceed";
        public static String BOOST_ROUTE = "activity://boost/boost";
        public static String CPU_ROUTE = "activity://cpu/cpu";
        public static String APPMGR_ROUTE = "activity://appmgr/appmgr";
        public static String ANTIVIRUS_ROUTE = "activity://antivirus/antivirus";
    }

    /**
     * value[0] is the route. Three strings report a page with value[1] and value[2], four report a
     * function with value[1] to value[3], and any other count reports nothing. getComponent is set
     * here because only pinned intents arrive.
     */
    private static void dispatchReport(Intent intent, String... value) {
        if (intent == null) {
            return;
        }
        if (value.length == 3) {
            ReportUtils.reportPage(intent.getComponent().getClassName(), value[1], value[2]);
        }
        if (value.length == 4) {
            ReportUtils.reportFunction(intent.getComponent().getClassName(), value[1], value[2], value[3]);
        }
    }

    public static Intent startResolvedActivity(Context context, Intent intent) {
        ResolveInfo resolveInfo = resolveBestActivity(context, intent);
        if (resolveInfo == null) {
            return null;
        }

        ActivityInfo activityInfo = resolveInfo.activityInfo;
        intent.setClassName(activityInfo.packageName, activityInfo.name);

        // Re-checks the pinned intent; when this check fails nothing starts, yet the intent is
        // still returned.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }

        return intent;
    }

    public static Intent startActivityWithBundle(Context context, Bundle bundle, String... value) {
        if (context == null) {
            return null;
        }
        if (value == null || TextUtils.isEmpty(value[0])) {
            return null;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(value[0]));
        // NEW_TASK lets a non-activity context start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        Intent intentPS = startResolvedActivity(context, intent);
        dispatchReport(intentPS, value);
        return intentPS;
    }

    public static Intent startActivityWithFunction(Context context, String... value) {
        if (context == null) {
            return null;
        }
        if (value == null || TextUtils.isEmpty(value[0])) {
            return null;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(value[0]));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (value.length >= 2) {
            // value[1] must be a decimal integer; with three strings it is also the second report
            // argument.
            intent.putExtra("function", Integer.parseInt(value[1]));
        }
        Intent intentPS = startResolvedActivity(context, intent);
        dispatchReport(intentPS, value);
        return intentPS;
    }

    // 优先选择本应用内的Activity，否则取第一个匹配项
    private static ResolveInfo resolveBestActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return null;
        }

        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, as implicit
        // starts require.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (activities == null || activities.size() == 0) {
            return null;
        }

        if (activities.size() == 1) {
            return activities.get(0);
        }

        String packageName = context.getApplicationContext().getPackageName();
        for (int i = 0, N = activities.size(); i < N; i++) {
            ResolveInfo activity = activities.get(i);

            String activityName = activity.activityInfo.name;
            if (!TextUtils.isEmpty(activityName)) {
                // An activity of this app whose class name is under this app's package name wins
                // over matches from other apps.
                if (activityName.startsWith(packageName)
                        && TextUtils.equals(packageName, activity.activityInfo.packageName)) {
                    return activity;
                }
                // Otherwise any match declared by this app's package also wins, so the first such
                // match in query order is chosen.
                ActivityInfo info = activity.activityInfo;
                if (info != null && !TextUtils.isEmpty(info.packageName)
                        && TextUtils.equals(packageName, info.packageName)) {
                    return activity;
                }
            }
        }

        // No match belongs to this app, so the system's first result is used.
        return activities.get(0);
    }
}
