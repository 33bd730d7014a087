/*
 * Scans running app processes, builds one ProcessModel per package and hands the result to a
 * Listener and, when config.enabled is set, to the CacheStore. start either skips the scan under
 * full clean protection or calls runScan. runScan chains buildProcessModels (filters plus
 * related-process grouping), groupByPackage (whitelist marks and tags) and findOrCreateModel, then
 * adds service stats, battery percent and optional PSS before sorting. The scanMode field drives
 * the whitelist type, the cache key, the clean-protect checks and getPriority. Listener calls run
 * onStart, onResult for each non-ignored model, onProgress, and last onError with the finished
 * task.
 */
package app.boost.scan;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.android.batteryinfo.AppBatteryUsage;
import com.android.batteryinfo.BatteryInfo;
import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

import app.ui.AppNameResolver;

import app.boost.clean.CleanProtectHelper;
import app.boost.clean.CleanSettings;
import app.boost.clean.ProcessCleanTask;

import app.process.MemoryUtils;
import app.process.OomAdjReader;
import app.process.ProcessFlags;
import app.process.ProcessListerProvider;

import app.process.whitelist.ProcessWhiteListManager;

import app.util.DebugFlag;

import util2.Logger;

import cache.CacheStore;

import processfilter.KeepAdviceFilter;
import processfilter.LastAppFilter;
import processfilter.PackageFilter;
import processfilter.ProcessFilter;
import processfilter.RunningServiceFilter;

import appcontext.AppContextHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class BatteryAwareScanTask extends ScanTask<CleanSettings> {

    private ArrayList<ProcessFilter> filters = new ArrayList<>();

    /**
     * Only assigned when config.enabled is true; saveResultToCache checks the same flag before
     * touching it.
     */
    private CacheStore cacheStore;

    /**
     * Cap on the records kept by buildProcessModels, where 0 means no cap; it is set from
     * config.level only when config.scanMode is 0.
     */
    private int maxProcessCount = 0;

    /**
     * When true, fillDetail fills total PSS for each non-ignored model; the value comes from
     * config.showNotify.
     */
    private boolean deepScan = false;

    /**
     * Defaults to 1 until setScanMode changes it, and it is read all through a scan, so it must be
     * set before start.
     */
    private int scanMode = 1;

    public BatteryAwareScanTask(Context context, CleanSettings config) {
        super(context, config);
        filters.add(new PackageFilter(context));
        // A non-zero config.scanMode adds the keep-advice and running-service filters, plus
        // LastAppFilter under autoClean, and leaves the count uncapped. Zero keeps only
        // PackageFilter and caps the scan at config.level records, e.g. level 10 stops after ten
        // kept records.
        if (config.scanMode != 0) {
            KeepAdviceFilter filter = new KeepAdviceFilter(context);
            RunningServiceFilter filter2 = new RunningServiceFilter(context);
            filters.add(filter);
            filters.add(filter2);
            if (config.autoClean) {
                filters.add(new LastAppFilter(context));
            }
        } else {
            maxProcessCount = config.level;
        }
        boolean enabled = config.enabled;
        deepScan = config.showNotify;
        if (enabled) {
            cacheStore = CacheStore.getInstance();
        }
    }

    /**
     * Counts the running services whose component belongs to the model's package and keeps the
     * lastActivityTime of the last matching entry in list order, not the largest one. A foreground
     * service whose ServiceInfo resolves is added when it is exported with no permission;
     * otherwise it sets the kill level to WITH_ROOT. If the lookup throws, the service still
     * counts but changes nothing else.
     */
    private void fillServiceStats(List<ActivityManager.RunningServiceInfo> runningServiceInfos, ProcessModel data) {
        if (runningServiceInfos == null || data == null) {
            return;
        }
        int size = 0;
        long lastActivityTime = 0L;
        for (ActivityManager.RunningServiceInfo info : runningServiceInfos) {
            if (info.service.getPackageName().equals(data.getPackageName())) {
                size++;
                lastActivityTime = info.lastActivityTime;
                ServiceInfo service;
                try{
                    PackageManager pm = context.getPackageManager();
                    service = pm.getServiceInfo(info.service, 0);
                }catch(Exception e) {
                    service = null;
                    if(DebugFlag.isDebug()) {
                        Logger.error(e);
                    }
                }
                if (info.foreground && null != service) {
                    if (service.exported && TextUtils.isEmpty(service.permission)) {
                        data.addService(info.service);
                    } else {
                        data.setKillLevel(ProcessModel.KILL_LEVEL.WITH_ROOT);
                    }
                }
            }
        }
        // Written even when nothing matched, so a package without services ends with count 0 and
        // time 0.
        data.setServiceCount(size);
        data.setLastActivityTime(lastActivityTime);
    }

    /**
     * Creates one record per running process, skipping those under this app's own uid, and reads
     * each pid's oom adjustment before the filters run. Filters are evaluated in list order, and
     * their boolean results are not consulted here.
     */
    private ArrayList<ProcessModel.ProcessRecord> buildProcessModels(List<ActivityManager.RunningAppProcessInfo> processes) {
        ArrayList<ProcessModel.ProcessRecord> rps = new ArrayList<>();
        int myUid = context.getApplicationInfo().uid;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.uid == myUid) {
                continue;
            }
            ProcessModel.ProcessRecord rp = new ProcessModel.ProcessRecord();
            rp.pid = info.pid;
            rp.uid = info.uid;
            rp.processName = info.processName;
            rp.importance = info.importance;
            rp.oomAdj = OomAdjReader.readOomAdj(rp.pid);
            String[] pkgNames = info.pkgList;
            if (null != pkgNames) {
                rp.packageNames.addAll(Arrays.asList(pkgNames));
            }
            for (ProcessFilter filter : filters) {
                filter.evaluate(rp);
            }
            rps.add(rp);
            // Only kept records count toward the cap, so skipped own-uid processes do not use it
            // up.
            if (maxProcessCount != 0 && rps.size() >= maxProcessCount) {
                break;
            }
        }
        // Grouping sees only the capped list, so processes past the cap never join a related
        // group.
        resolveRelatedProcesses(rps);
        return rps;
    }

    /**
     * Folds records into models keyed by package and applies the whitelist mark for the current
     * scanMode. Returns null for a null or empty list, which runScan treats like an empty map.
     * Several records can reach the same model; each later one overwrites cleanLevel, safeToKill
     * and flags, while ignored is only ever set to true here.
     */
    private ArrayMap<String, ProcessModel> groupByPackage(List<ProcessModel.ProcessRecord> processRecords) {
        if (processRecords == null || processRecords.size() == 0) {
            return null;
        }
        ArrayMap<String, ProcessModel> models = new ArrayMap<>();
        ProcessWhiteListManager wlMgr = ProcessWhiteListManager.getInstance();
        wlMgr.loadType(scanMode);
        for (ProcessModel.ProcessRecord pr : processRecords) {
            ProcessModel model = findOrCreateModel(models, pr);
            if (model == null) continue;
            int flag = wlMgr.getMark(scanMode, model.getPackageName());
            // A foreground mark ignores the model. An other-flag mark makes it unsafe, and a
            // restricted or skip mark makes it safe to kill. With none of these marks, or with no
            // high bits at all, level 2 ignores the model and only level 0 counts as safe.
            if (ProcessFlags.hasHighBits(flag)) {
                if (ProcessFlags.isForeground(flag)) {
                    model.ignored = true;
                } else {
                    model.setCleanLevel(pr.cleanLevel);
                    if (ProcessFlags.isOtherFlag(flag)) {
                        model.setSafeToKill(false);
                    } else if (ProcessFlags.isRestricted(flag) || ProcessFlags.isSkipFlag(flag)) {
                        model.setSafeToKill(true);
                    } else {
                        if (pr.level == 2) {
                            model.ignored = true;
                        } else {
                            model.setSafeToKill(pr.level == 0);
                        }
                    }
                }
            } else {
                if (pr.level == 2) {
                    model.ignored = true;
                } else {
                    model.setSafeToKill(pr.level == 0);
                    model.setCleanLevel(pr.cleanLevel);
                }
            }
            // Tags come from the filters and from normalizeLevels, which adds DependUid with value
            // 1 to records raised to their group's level.
            if (null != pr.tags && pr.tags.size() > 0) {
                for (ProcessModel.ProcessTag tag : pr.tags) {
                    if (TextUtils.isEmpty(tag.name)) {
                        continue;
                    }
                    if (tag.name.equals("Accout")) {
                        if (tag.value == 0) {
                            model.setAccount(true, tag.value);
                        }
                    } else if (tag.name.equals("UnuesdSvc")) {
                        if (tag.value == 1) {
                            model.setUnusedService(true);
                        }
                    } else if (tag.name.equals("AbnormalMem")) {
                        model.setAbnormalMem(true);
                    } else if (tag.name.equals("CloudCtrl")) {
                        model.setCloudCtrl(true);
                    } else if (tag.name.equals("DefNotClean") || tag.name.equals("AdviceKeep")) {
                        // DefNotClean and AdviceKeep OR 4 into the flag saved below, so the stored
                        // flags can differ from the raw whitelist mark.
                        flag |= 4;
                        if (tag.name.equals("AdviceKeep")) {
                            model.setAdviceKeep(tag.value);
                        }
                    } else if (tag.name.equals("SocialProc")) {
                        model.setSocialProc(1);
                    } else if (tag.name.equals("DependUid")) {
                        model.setDependUid(tag.value == 1);
                    }
                }
            }
            // Set once per record, so the last record of a package decides the model's flags.
            model.setFlags(flag);
        }
        return models;
    }

    /**
     * Keyed by the first package name. Returns null, dropping the record, for system, excluded,
     * unknown or failing packages, and for an empty package list.
     */
    private ProcessModel findOrCreateModel(ArrayMap<String, ProcessModel> models, ProcessModel.ProcessRecord pr) {
        ProcessModel model = null;
        //多进程的场景忽略
        if (pr.packageNames.size() == 0) {
            return null;
        }
        // The other packages of a shared process get no model of their own.
        String pkg = pr.packageNames.get(0);
        model = models.get(pkg);
        if (model == null) {
            model = new ProcessModel();
            model.setPackageName(pkg);
            model.setUid(pr.uid);
            try {
                PackageManager packageMgr = context.getPackageManager();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
                if (packageInfo != null) {
                    // Dropped packages never enter the map, so each later record of the same
                    // package repeats the lookup and is dropped again.
                    if (AppNameResolver.isSystemApp(packageInfo)) {
                        return null;
                    } else if (AppNameResolver.isExcluded(packageInfo)) {
                        return null;
                    }
                    try {
                        ApplicationInfo ai = packageInfo.applicationInfo;
                        CharSequence label;
                        if (ai != null) {
                            label = ai.loadLabel(packageMgr);
                            if (label != null) {
                                String l = label.toString();
                                model.setLabel(l);
                                // A label that reads like a package name, such as com.sample.app,
                                // marks the model not user visible, as does a zero labelRes below.
                                if (l.startsWith("com.")) {
                                    model.setUserVisible(false);
                                }
                            }

                        }
                        if (ai.labelRes == 0) {
                            model.setUserVisible(false);
                        }
                    } catch (Resources.NotFoundException e) {
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                //如果找不到packageinfo不显示在清理列表
                model.setUserVisible(false);
                return null;
            } catch (Exception e) {
                if (DebugFlag.isDebug()) {
                    Logger.error(e);
                }
                return null;
            }
            // A second lookup supplies the flags: type is 4 with FLAG_SYSTEM set and 2 without it,
            // and neither is set when it returns null.
            ApplicationInfo ai = AppNameResolver.getApplicationInfo(context, pkg);
            if (ai != null) {
                model.setAppFlags(ai.flags);
                model.type = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        ? 4 : 2;
            }
            models.put(pkg, model);
        }
        // Applied to new and reused models alike, so every record of the package passes in its pid
        // and oom adjustment.
        model.setPid(pr.pid);
        model.setOomAdj(pr.oomAdj);
        return model;
    }

    /**
     * Runs the whole scan on the calling thread. When the process list is null, a given listener
     * gets every callback with null and the cache stores null. Otherwise models are built,
     * reported, trimmed by clean protection, wrapped in a ProcessCleanTask, detailed, sorted and
     * cached.
     */
    private void runScan(Listener listener) {
        final ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        long current = System.currentTimeMillis();
        final List<ActivityManager.RunningAppProcessInfo> list = ProcessListerProvider.getLister().getRunningProcesses(context);
        if (DebugFlag.isDebug()) {
            Logger.info("PeocessScanTask",
                    "start--ord--proList.size:" + (null != list ? list.size() : 0));
        }
        if (list == null) {
            if (listener != null) {
                listener.onStart();
                listener.onResult(null);
                listener.onProgress(null);
                listener.onError(null);
                saveResultToCache(null);
            }
            return;
        }
        if (listener != null) {
            listener.onStart();
        }
        final List<ProcessModel> mProcList = new ArrayList<ProcessModel>();
        ArrayMap<String, ProcessModel> models = groupByPackage(buildProcessModels(list));
        if (models != null && models.size() > 0) {
            // Android's getRunningServices returns at most the requested 256 entries, which bounds
            // the service counts.
            List<ActivityManager.RunningServiceInfo> runningServiceInfos = am.getRunningServices(256);
            Collection<ProcessModel> values = models.values();
            final List<AppBatteryUsage> infos;
            // Battery usage is read only when scanMode is 4; in every other mode infos stays null
            // and no battery percent is set.
            if (getPriority() == 4) {
                infos = new BatteryInfo(AppContextHolder.getContext()).getAppUsageList();
            } else {
                infos = null;
            }
            for (ProcessModel model : values) {
                // Ignored models get no service stats and no onResult call, but they stay in the
                // list handed to the task.
                if (!model.ignored) {
                    fillServiceStats(runningServiceInfos, model);
                    if (listener != null) {
                        listener.onResult(model);
                    }
                }
                // Runs for ignored models too, and when a package has several entries, the last
                // one's percent wins.
                if (infos != null) {
                    for (AppBatteryUsage info : infos) {
                        if (model.getPackageName().equals(info.getPackageName())) {
                            model.setBatteryPercent(info.getPercent());
                        }
                    }
                }
            }
            mProcList.addAll(models.values());
        }
        if (DebugFlag.isDebug()) {
            Logger.info("PeocessScanTask", "start--ord--proList.size:" + mProcList.size());
            Logger.info("PeocessScanTask", "start--ord--isCleanProtect:%s,isUseDataManager:%s",
                    CleanProtectHelper.isCleanProtect(scanMode), isEnabled());
        }
        // With clean protection on and isEnabled() true, clean-all mode empties the list;
        // otherwise only locked models are removed. The loop runs backward so removals do not
        // shift indices still to be visited.
        if (CleanProtectHelper.isCleanProtect(scanMode) && isEnabled()) {
            for (int index = mProcList.size() - 1; index >= 0; index--) {
                final ProcessModel processModel = mProcList.get(index);
                if (!CleanProtectHelper.isCleanAll(scanMode)) {
                    if (processModel.isLocked()) {
                        mProcList.remove(index);
                    }
                } else {
                    mProcList.remove(index);
                }
            }
        }
        final ProcessCleanTask task = new ProcessCleanTask();
        task.setProcessList(mProcList);
        if (DebugFlag.isDebug()) {
            Logger.info("PeocessScanTask", "start--ord--proList.size:" + mProcList.size());
        }
        // onProgress gets the task before PSS is filled and before sortProcesses runs.
        if (listener != null) {
            listener.onProgress(task);
        }
        for (ProcessModel model : mProcList) {
            if (!model.ignored) {
                fillDetail(am, model);
            }
        }
        task.sortProcesses();
        // Cached after sorting, which also refreshes the last scan time for scanMode.
        saveResultToCache(task);
        if (DebugFlag.isDebug()) {
            Logger.info("PeocessScanTask", "start--ord--proList.size:" + (task.getProcessList() != null ? task.getProcessList().size() : 0));
        }
        if (listener != null) {
            // The final callback, carrying the finished and sorted task.
            listener.onError(task);
        }
        long currentTime = System.currentTimeMillis();
        if (DebugFlag.isDebug()) {
            Logger.debug("scanInternal", String.valueOf(currentTime - current));
        }
    }

    /**
     * Gathers pr and every record still in the working list that shares at least one package name
     * with it. These are removed from the list so later calls cannot claim them, and then the
     * group is levelled. E.g. [a] and [a, b] join one group while [c] stays out. An entry with
     * pr's pid is removed without being added again, since pr already heads the group. Scanning
     * backward keeps removals from skipping entries.
     */
    private void collectRelatedProcesses(ProcessModel.ProcessRecord pr, ArrayList<ProcessModel.ProcessRecord> list) {
        boolean hasPkgs = pr.packageNames.size() > 0;
        ArrayList<ProcessModel.ProcessRecord> related = new ArrayList<>();
        related.add(pr);
        for (int i = list.size() - 1; i >= 0; i--) {
            ProcessModel.ProcessRecord other = list.get(i);
            boolean matched = false;
            if (pr.pid == other.pid) {
                list.remove(i);
                continue;
            }
            // With no package names, pr matches nothing and forms a group of one.
            if (hasPkgs) {
                outer:
                for (String packageName : pr.packageNames) {
                    for (String opkgName : other.packageNames) {
                        if (packageName.equals(opkgName)) {
                            matched = true;
                            break outer;
                        }
                    }
                }
            }
            if (matched) {
                related.add(other);
                list.remove(i);
            }
        }
        normalizeLevels(related);
    }

    /**
     * Takes the highest level and cleanLevel in the group, starting from 0 so negative values
     * never win. With unifyRelatedLevels, every member takes both maxima and lower ones are tagged
     * DependUid=1; e.g. levels 0 and 2 both become 2, the first tagged. Otherwise, if the top
     * level is above 0, members at level 0 get cleanLevel 1 and levels stay as they are.
     */
    private void normalizeLevels(ArrayList<ProcessModel.ProcessRecord> list) {
        int level = 0;
        int cleanLevel = 0;
        for (ProcessModel.ProcessRecord pr : list) {
            if (pr.level > level) {
                level = pr.level;
            }
            if (pr.cleanLevel > cleanLevel) {
                cleanLevel = pr.cleanLevel;
            }
        }
        if (config.unifyRelatedLevels) {
            for (ProcessModel.ProcessRecord pr : list) {
                if (pr.level < level) {
                    ProcessModel.ProcessTag tag = new ProcessModel.ProcessTag();
                    tag.name = "DependUid";
                    tag.value = 1;
                    pr.tags.add(tag);
                }
                pr.level = level;
                pr.cleanLevel = cleanLevel;
            }
        } else if (level > 0) {
            for (ProcessModel.ProcessRecord pr : list) {
                if (pr.level == 0) {
                    pr.cleanLevel = 1;
                }
            }
        }
    }

    /**
     * Does nothing unless config.enabled. A null task is still saved, but only a real result
     * refreshes the last scan time.
     */
    private void saveResultToCache(ProcessCleanTask task) {
        if (config.enabled) {
            cacheStore.save(scanMode, task);
            if (task != null) {// 更新最后的扫描时间
                CleanProtectHelper.updateLastScanTime(scanMode);
            }
        }
    }

    /**
     * Works on a copy, so the caller's list keeps every record while the copy shrinks as groups
     * claim members. Each record, in original order, then gathers only records not yet claimed.
     */
    private void resolveRelatedProcesses(ArrayList<ProcessModel.ProcessRecord> processRecords) {
        ArrayList<ProcessModel.ProcessRecord> list = new ArrayList<>(processRecords);
        for (ProcessModel.ProcessRecord pr : processRecords) {
            collectRelatedProcesses(pr, list);
        }
    }

    private void fillDetail(ActivityManager am, ProcessModel processModel) {
        if (deepScan) {
            processModel.setTotalPss(MemoryUtils.getTotalPssBytes(am, processModel.getPids()));
        }
    }

    @Override
    public int getPriority() {
        return scanMode;
    }

    @Override
    public void start(Listener listener) {
        // In clean-all mode under clean protection the scan is skipped, and a listener gets the
        // same all-null sequence as for a null process list.
        if(CleanProtectHelper.isCleanAll(scanMode) && CleanProtectHelper.isCleanProtect(scanMode) && isEnabled()) {
            if (listener != null) {
                listener.onStart();
                listener.onResult(null);
                listener.onProgress(null);
                listener.onError(null);
                saveResultToCache(null);
            }
            return;
        }
        // Any exception from the scan is caught and reported as onError(null), which can follow
        // callbacks that were already delivered.
        try {
            runScan(listener);
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                Logger.error(e);
            }
            if (listener != null) {
                listener.onError(null);
            }
        }
    }

    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }
}
