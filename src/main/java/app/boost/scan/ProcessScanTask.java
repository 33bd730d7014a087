/*
 * Scans running app processes into one ProcessModel per package and reports them through a
 * Listener, with a fixed priority of 2 serving as whitelist type and cache key. start fetches the
 * process list; buildProcessModels runs the filter chain and groups records that share packages.
 * groupByPackage applies whitelist marks and tags through findOrCreateModel, and fillServiceStats
 * adds service counts before the result is wrapped, sorted and cached. Callbacks run onStart,
 * onResult for each non-ignored model, onProgress with the task, and last onError with the sorted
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

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

import app.ui.AppNameResolver;

import app.boost.clean.ProcessCleanTask;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProcessScanTask extends ScanTask<ScanConfig> {

    private ArrayList<ProcessFilter> filters = new ArrayList<>();

    /**
     * Stays null unless config.enabled; saveResultToCache guards on the same flag.
     */
    private CacheStore cacheStore = null;

    /**
     * Zero means buildProcessModels keeps every process.
     */
    private int maxProcessCount = 0;

    public ProcessScanTask(Context context, ScanConfig config) {
        super(context, config);
        // Chain order is PackageFilter, KeepAdviceFilter, RunningServiceFilter, LastAppFilter only
        // under autoClean, and NoneProcessFilter last.
        filters.add(new PackageFilter(context));
        filters.add(new KeepAdviceFilter(context));
        filters.add(new RunningServiceFilter(context));
        if (config.autoClean) {
            filters.add(new LastAppFilter(context));
        }
        filters.add(new NoneProcessFilter(context));
        if(config.enabled) {
            cacheStore = CacheStore.getInstance();
        }
    }

    /**
     * Counts services of the model's package and keeps the lastActivityTime of the last matching
     * entry in list order. A foreground service whose ServiceInfo resolves is added when it is
     * exported and needs no permission; otherwise it raises the kill level to WITH_ROOT. A failed
     * lookup still counts the service but changes nothing else.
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
        data.setServiceCount(size);
        data.setLastActivityTime(lastActivityTime);
    }

    /**
     * Builds one record per process except those under this app's uid and applies the filters in
     * chain order, ignoring their return values. resolveRelatedProcesses then groups records that
     * share packages.
     */
    private ArrayList<ProcessModel.ProcessRecord> buildProcessModels(List<ActivityManager.RunningAppProcessInfo> processes) {
        ArrayList<ProcessModel.ProcessRecord> rps = new ArrayList<>();
        int myUid = context.getApplicationInfo().uid;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if(info.uid == myUid) {
                continue;
            }
            ProcessModel.ProcessRecord rp = new ProcessModel.ProcessRecord();
            rp.pid = info.pid;
            rp.uid = info.uid;
            rp.processName = info.processName;
            rp.importance = info.importance;
            rp.oomAdj = OomAdjReader.readOomAdj(rp.pid);
            String[] pkgNames = info.pkgList;
            if(null != pkgNames) {
                rp.packageNames.addAll(Arrays.asList(pkgNames));
            }
            for (ProcessFilter filter : filters) {
                filter.evaluate(rp);
            }
            rps.add(rp);
            if (maxProcessCount!= 0 && rps.size()>= maxProcessCount) {
                break;
            }
        }
        resolveRelatedProcesses(rps);
        return rps;
    }

    /**
     * Returns null when there are no records. For each record that findOrCreateModel keeps, the
     * whitelist mark for priority 2 and the record level decide ignored, safeToKill and
     * cleanLevel. Because several records can share a model, later ones overwrite these, but
     * ignored is never reset to false.
     */
    private ArrayMap<String, ProcessModel> groupByPackage(List<ProcessModel.ProcessRecord> processRecords) {
        if (processRecords == null || processRecords.size() == 0) {
            return null;
        }
        ArrayMap<String, ProcessModel> models = new ArrayMap<>();
        ProcessWhiteListManager wlMgr = ProcessWhiteListManager.getInstance();
        wlMgr.loadType(getPriority());
        for (ProcessModel.ProcessRecord pr : processRecords) {
            ProcessModel model = findOrCreateModel(models, pr);
            if (model == null) continue;
            int flag = wlMgr.getMark(getPriority(), model.getPackageName());
            // With high bits set, cleanLevel is copied even when level 2 then ignores the model,
            // except under a foreground mark. Without high bits it is copied only for records that
            // are not ignored.
            if (ProcessFlags.hasHighBits(flag)) {
                if(ProcessFlags.isForeground(flag)) {
                    model.ignored = true;
                } else {
                    model.setCleanLevel(pr.cleanLevel);
                    if (ProcessFlags.isOtherFlag(flag)) {
                        model.setSafeToKill(false);
                    } else if(ProcessFlags.isRestricted(flag) || ProcessFlags.isSkipFlag(flag)){
                        model.setSafeToKill(true);
                    } else {
                        if(pr.level == 2) {
                            model.ignored = true;
                        } else {
                            model.setSafeToKill(pr.level == 0);
                        }
                    }
                }
            } else {
                if(pr.level == 2) {
                    model.ignored = true;
                } else {
                    model.setSafeToKill(pr.level == 0);
                    model.setCleanLevel(pr.cleanLevel);
                }
            }
            // Only named tags count: Accout acts when its value is 0, UnuesdSvc when it is 1, and
            // DefNotClean or AdviceKeep OR 4 into the flag saved below.
            if(null != pr.tags && pr.tags.size() > 0) {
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
            // The last record of a package sets the model's final flags.
            model.setFlags(flag);
        }
        return models;
    }

    /**
     * Looks up or creates the model keyed by the record's first package name. Returns null, so the
     * record is dropped, for system apps, excluded packages, unknown packages and any other lookup
     * failure. A record with an empty package list is dropped as well.
     */
    private ProcessModel findOrCreateModel(ArrayMap<String, ProcessModel> models, ProcessModel.ProcessRecord pr) {
        ProcessModel model = null;
        //多进程的场景忽略
        if (pr.packageNames.isEmpty()) {
            return null;
        }
        String pkg = pr.packageNames.get(0);
        model = models.get(pkg);
        // A reused model skips every package lookup below.
        if (model == null) {
            model = new ProcessModel();
            model.setPackageName(pkg);
            model.setUid(pr.uid);
            try {
                PackageManager packageMgr = context.getPackageManager();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
                if (packageInfo != null) {
                    // Dropped packages never enter the map, so each later record of theirs repeats
                    // the lookup.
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
                                // A label like com.sample.app reads as a package name and marks
                                // the model not user visible, as does a zero labelRes.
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
                if(DebugFlag.isDebug()) {
                    Logger.error(e);
                }
                return null;
            }
            // A second lookup supplies the flags: type becomes 4 with FLAG_SYSTEM set and 2
            // without it, and neither is set when it returns null.
            ApplicationInfo ai = AppNameResolver.getApplicationInfo(context, pkg);
            if (ai != null) {
                model.setAppFlags(ai.flags);
                model.type = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        ? 4 : 2;
            }
            models.put(pkg, model);
        }
        // Runs for new and reused models alike, so each record passes in its own pid and oom
        // adjustment.
        model.setPid(pr.pid);
        model.setOomAdj(pr.oomAdj);
        return model;
    }

    /**
     * Moves pr's own entry, and every record sharing any package name with pr, out of the working
     * list into one group, then evens out their levels. E.g. [p] matches [p, q] but not [r]. An
     * empty package list matches nothing and leaves pr alone. The loop runs from the end so
     * removals skip no entries.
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
     * Maxima of level and cleanLevel start at 0. With enabledByDefault, every member takes both
     * maxima and lower ones are tagged DependUid=1; e.g. levels 1 and 2 both become 2, the first
     * tagged. Otherwise, when the top level is above 0, only level-0 members change and get
     * cleanLevel 1.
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
        if (config.enabledByDefault) {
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
     * Saves under priority 2 only when config.enabled; a null task is saved as well.
     */
    private void saveResultToCache(ProcessCleanTask task) {
        if(config.enabled) {
            cacheStore.save(getPriority(), task);
        }
    }

    /**
     * The copy is the pool that groups draw from, so a record already claimed adds no members to
     * later groups, while the caller's list stays whole.
     */
    private void resolveRelatedProcesses(ArrayList<ProcessModel.ProcessRecord> processRecords) {
        ArrayList<ProcessModel.ProcessRecord> list = new ArrayList<>(processRecords);
        for (ProcessModel.ProcessRecord pr : processRecords) {
            collectRelatedProcesses(pr, list);
        }
    }

    /**
     * Runs on the calling thread; a null process list gives a present listener the all-null
     * callback sequence and caches null.
     */
    @Override
    public void start(final Listener listener) {
        // Set just before each final onError, so the catch block never sends a second onError when
        // the listener itself throws.
        boolean delivered = false;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            /*
             * 获取正在活动的进程列表
             */
            List<ActivityManager.RunningAppProcessInfo> list = ProcessListerProvider.getLister().getRunningProcesses(context);
            if (list == null) {
                if (listener != null) {
                    listener.onStart();
                    listener.onResult(null);
                    listener.onProgress(null);
                    delivered = true;
                    listener.onError(null);
                    saveResultToCache(null);
                }
                return;
            }
            if (listener != null) {
                listener.onStart();
            }
            List<ProcessModel> mProcList = new ArrayList<>();
            ArrayMap<String, ProcessModel> models = groupByPackage(buildProcessModels(list));
            if (models != null && models.size() > 0) {
                // getRunningServices returns at most the requested 256 services, which bounds the
                // counts.
                List<ActivityManager.RunningServiceInfo> runningServiceInfos = am.getRunningServices(256);
                for (ProcessModel model : models.values()) {
                    // Ignored models skip service stats and onResult but still go into the task's
                    // list.
                    if (!model.ignored) {
                        fillServiceStats(runningServiceInfos, model);
                        if (listener != null) {
                            listener.onResult(model);
                        }
                    }
                }
                mProcList.addAll(models.values());
            }
            ProcessCleanTask task = new ProcessCleanTask();
            task.setProcessList(mProcList);
            if(DebugFlag.isDebug()) {
                Logger.info("PeocessScanTask","start--ord--proList.size:" + mProcList.size());
            }
            if (listener != null) {
                // Called before sortProcesses, so the task is not sorted yet.
                listener.onProgress(task);
            }
            task.sortProcesses();
            // Cached after sorting; no last scan time is recorded here.
            saveResultToCache(task);
            if(listener != null) {
                delivered = true;
                listener.onError(task);
            }
        }catch(Throwable t) {
            // Catches any Throwable and logs it whatever the debug flag.
            Logger.error(t);
            if (!delivered && listener != null) {
                listener.onError(null);
            }
        }
    }

    @Override
    public int getPriority() {
        // Fixed value used as whitelist type and cache key.
        return 2;
    }
}
