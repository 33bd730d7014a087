/*
 * Builds a set of packages whose activities handle the home intent and answers membership checks
 * against it. The nested cache picks one current launcher package: first the default home activity
 * resolved by the package manager, otherwise a running process whose first package is a home
 * handler, chosen by oom-adj score; it refreshes that choice when older than a day or on demand.
 * The constructor consults the cache to drop one hard-coded package from the set unless the cache
 * reports it as the current launcher.
 */
package processfilter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import app.process.OomAdjReader;
import appcontext.AppContextHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LauncherPackages {
    private Set<String> launcherPackages;

    public LauncherPackages(Context context) {
        // Immediately replaced by the set returned from getLauncherPackages.
        launcherPackages = new HashSet<String>();
        launcherPackages = LauncherPackages.getLauncherPackages(context);
        // getPackage(false) refreshes first when the cache is over a day old or was never filled,
        // since lastUpdate starts at 0.
        if (launcherPackages.contains("com.lbe.security") && !"com.lbe.security".equals(LauncherPackageCache.getInstance().getPackage(false))) {
            launcherPackages.remove("com.lbe.security");
        }
    }

    /**
     * Returns a new set on each call, empty when context or package manager is null or nothing
     * matches; MATCH_DEFAULT_ONLY limits results to activities accepting the default category.
     */
    public static Set<String> getLauncherPackages(Context context) {
        final Set<String> set = new HashSet<String>();
        if (context == null) {
            return set;
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return set;
        }
        final Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        final List<ResolveInfo> resolveInfo = pm
                .queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
        if ((resolveInfo != null) && (!resolveInfo.isEmpty())) {
            for (ResolveInfo info : resolveInfo) {
                ActivityInfo activityInfo = info.activityInfo;
                if ((activityInfo != null) && (activityInfo.packageName != null)) {
                    set.add(activityInfo.packageName);
                }
            }
        }
        return set;
    }

    public boolean isLauncherPackage(String packageName) {
        return launcherPackages.contains(packageName);
    }

    /**
     * Holds a single lazily created instance whose context is filled from AppContextHolder on
     * access.
     */
    static class LauncherPackageCache {
        private static LauncherPackageCache instance = null;

        public static LauncherPackageCache getInstance() {
            if (instance == null) {
                instance = new LauncherPackageCache();
            }
            // Fills the context only while it is still null, using the application context rather
            // than a caller's context.
            if (instance.context == null) {
                instance.context = AppContextHolder.getContext().getApplicationContext();
            }
            return instance;
        }

        private long lastUpdate = 0;
        private Context context = null;

        private String cachedPackage = null;

        private void refreshIfStale(boolean force) {

            // 24 * 60 * 60 * 1000 = 86,400,000 ms; the int product fits before widening to long.
            long ONE_DAY_MS = 24 * 60 * 60 * 1000;
            long now = System.currentTimeMillis();

            // With lastUpdate at 0 the first call always refreshes, since now minus 0 exceeds one
            // day.
            if (force || (ONE_DAY_MS < (now - lastUpdate))) {
                refresh();
            }

        }

        private void refresh() {

            // Stamped before querying, so a refresh that finds nothing still counts as fresh for
            // the next day.
            lastUpdate = System.currentTimeMillis();

            String launcherInfo = queryLauncherPackage(context);
            // A resolved default home wins and the process scan below is skipped.
            if (!(TextUtils.isEmpty(launcherInfo))) {
                cachedPackage = launcherInfo;
                return;
            } else {
                // Empty string marks that no default was resolved; it remains if the scan below
                // finds no candidate.
                cachedPackage = "";
            }

            // Only scores below 15 can become the candidate; e.g. home processes scoring 9 then 4
            // select the second, and one scoring 15 is never chosen.
            int minOomAdj = 15;
            int minI = -1;
            final Set<String> launcherList = LauncherPackages.getLauncherPackages(
                    context);
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procSet = null;
            try {
                // An exception from the activity manager is handled like an empty process list.
                procSet = am.getRunningAppProcesses();
            } catch (Exception e) {
                procSet = null;
            }
            if ((procSet != null) && (procSet.size() > 0)) {//获取运行中的进程列表，查找launcher
                for (int i = 0; i < procSet.size(); i++) {
                    ActivityManager.RunningAppProcessInfo info = procSet.get(i);
                    if ((info.pkgList != null) && (info.pkgList.length > 0)
                            && (launcherList.contains(info.pkgList[0]))) {
                        int score = OomAdjReader
                                .readOomAdj(info.pid);

                        // A score of 6 or 7 selects that process at once and ends the scan,
                        // overriding any lower score seen earlier.
                        if ((score == 6) || (score == 7)) {
                            minI = i;
                            break;
                        }
                        if (score < minOomAdj) {
                            minOomAdj = score;
                            minI = i;
                        }
                    }
                }
                if (minI >= 0) {
                    cachedPackage = procSet.get(minI).pkgList[0];
                }
            }
        }

        /**
         * true forces a refresh; false refreshes only when stale, and the cached name is empty
         * when no launcher was found.
         */
        public String getPackage(boolean doRefresh) {
            refreshIfStale(doRefresh);
            return cachedPackage;
        }

        public String queryLauncherPackage(Context context) {
            if (context == null) {
                return null;
            }

            PackageManager pm = context.getPackageManager();

            if (pm == null) {
                return null;
            }

            final Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            ResolveInfo resolveInfo = pm.resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY);
            if ((resolveInfo != null) && (resolveInfo.activityInfo != null) && (resolveInfo.activityInfo.packageName != null)) {
                // A result in the "android" package is treated as no default and reported as null.
                if (resolveInfo.activityInfo.packageName.equals("android")) {
                    return null;
                }
                return resolveInfo.activityInfo.packageName;
            } else {
                return null;
            }
        }
    }

}
