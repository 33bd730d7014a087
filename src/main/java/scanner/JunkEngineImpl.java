package scanner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;
import com.ralrobex.spaceplus.boost.BoostActivity;
import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;
import com.ralrobex.spaceplus.junk.cleanmgr.EngineStartMode;
import com.ralrobex.spaceplus.junk.engine.bean.APKModel;
import com.ralrobex.spaceplus.junk.engine.bean.AppJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.MultiPathJunkBean;
import com.ralrobex.spaceplus.junk.engine.junk.JunkRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.concurrent.CopyOnWriteArrayList;

import app.boost.clean.ProcessCleanTask;
import app.boost.scan.ScanTask;
import app.cleanpath.CleanPathCacheProvider;
import files.FileUtils;
import app.http.ScanRecords;
import app.junk.filter.RouteDirectory;
import app.junk.filter.ScanItemFactory;
import app.junk.filedelete.JunkCleanRequest;
import app.junk.filedelete.JunkLogger;
import app.junk.listener.JunkEngineListener;
import app.junk.model.JunkGroupModel;
import app.junk.report.JunkEngine;
import app.process.ProcessStopManager;
import app.storage.ScanRootProvider;
import app.whitelist.ProcessWhiteListManager;
import app.whitelist.ResidualWhiteListManager;
import appcontext.AppContextHolder;
import junk.apk.ApkAnalyzer;
import junk.scan.ScanResult;
import model.ScanOptions;
import settings.AutoCleanSettings;
import whitelist.ServiceWhiteListManager;

/**
 * The junk engine of the junk screen. A scan walks each storage root for app caches
 * (Android/data/&lt;installed package&gt;/cache), leftovers of uninstalled apps
 * (Android/data|obb|media/&lt;package not installed&gt;), APK files and the top folders the route
 * rules know (a folder of packages none of which is installed is a leftover, one of no package is
 * ad junk), leaving alone what the clean-path ignore list and the whitelists name (app caches by
 * package, leftovers by package or path, APKs by package). It sizes what it finds and
 * reports it to the listeners; cleaning deletes the ticked items of the rows it is given.
 */
public class JunkEngineImpl implements JunkEngine {
    private static final int APK_SCAN_DEPTH = 4;
    private static final String[] APP_DIRS = {"data", "obb", "media"};
    private static JunkEngineImpl instance;

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final List<JunkEngineListener> listeners = new CopyOnWriteArrayList<>();
    private final List<JunkGroupModel> results = new CopyOnWriteArrayList<>();
    private final List<JunkGroupModel> cleanList = new ArrayList<>();
    protected volatile boolean running;
    protected volatile boolean cancelled;
    private volatile int session;
    private volatile int stoppedSession;
    private volatile int scanSession;
    private boolean autoStart = true;
    protected EngineStartMode mode = EngineStartMode.MODE_NORMAL;
    private Entrys entrys;
    private RouteDirectory routeDirectory;
    private List<ScanOptions> ignoreList;

    public static synchronized JunkEngineImpl getInstance() {
        if (instance == null) {
            instance = new JunkEngineImpl();
        }
        return instance;
    }

    protected JunkEngineImpl() {
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    @Override
    public void start() {
        startScan(EngineStartMode.MODE_NORMAL);
    }

    @Override
    public synchronized void startScan(EngineStartMode mode) {
        if (running) {
            return;
        }
        this.mode = mode;
        running = true;
        cancelled = false;
        final int id = scanSession = ++session;
        results.clear();
        post(id, new Event() {
            public void fire(JunkEngineListener l) {
                l.onScanStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                scan(id);
            }
        }, "junk-scan").start();
    }

    private void scan(final int id) {
        Context context = AppContextHolder.getContext();
        Map<String, PackageInfo> installed = new HashMap<>();
        PackageManager pm = context.getPackageManager();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            installed.put(info.packageName, info);
        }
        ignoreList = CleanPathCacheProvider.getInstance().queryIgnoreList();
        // a new directory each scan, as it reads the route rules once
        routeDirectory = new RouteDirectory();
        routeDirectory.setLanguage(Locale.getDefault().toString());
        List<String> roots = new ScanRootProvider().getRootPaths();
        int step = 0;
        int steps = Math.max(1, roots.size() * 3);
        for (String rootPath : roots) {
            File root = new File(rootPath);
            if (cancelled) {
                break;
            }
            scanAppDirs(id, root, installed);
            progress(id, ++step * 100 / steps);
            scanRoutes(id, root, installed);
            progress(id, ++step * 100 / steps);
            scanApks(id, root, pm, installed);
            progress(id, ++step * 100 / steps);
        }
        if (!cancelled) {
            scanMore(id);
        }
        finishScan(id);
    }

    /**
     * Further scans of a kind of engine, run after the storage walk; here, while the junk settings'
     * boost switch is on, the running apps that the boost screen offers (rows of its memory category).
     */
    protected void scanMore(final int id) {
        if (!AutoCleanSettings.getInstance().isMemoryCacheEnabled()) {
            return;
        }
        BoostActivity.newScanTask(AppContextHolder.getContext()).start(new ScanTask.Listener() {
            public void onStart() {
            }

            public void onProgress(Object progress) {
            }

            public void onResult(Object result) {
            }

            /** The scan's last call: the sorted list. */
            public void onError(Object result) {
                for (ProcessModel app : result == null ? new ArrayList<ProcessModel>() : ((ProcessCleanTask) result).getProcessList()) {
                    if (!app.ignored) {
                        JunkGroupModel model = new JunkGroupModel(JunkGroupModel.TYPE_PROCESS);
                        model.setProcessModel(app);
                        model.setSelected(app.isSafeToKill());
                        found(id, model);
                    }
                }
            }
        });
    }

    /** App caches of installed packages and the leftover folders of packages not installed. */
    private void scanAppDirs(int id, File root, Map<String, PackageInfo> installed) {
        Map<String, JunkGroupModel> residuals = new HashMap<>();
        for (String dirName : APP_DIRS) {
            File[] pkgDirs = new File(root, "Android/" + dirName).listFiles();
            if (pkgDirs == null) {
                continue;
            }
            for (File pkgDir : pkgDirs) {
                if (cancelled) {
                    return;
                }
                String pkg = pkgDir.getName();
                if (!pkgDir.isDirectory() || pkg.startsWith(".") || isIgnored(root, pkgDir)) {
                    continue;
                }
                if (installed.containsKey(pkg)) {
                    File cache = new File(pkgDir, "cache");
                    long size = sizeOf(cache);
                    if ("data".equals(dirName) && size > 0 && !ServiceWhiteListManager.getInstance().exists(pkg)) {
                        AppJunkBean bean = new AppJunkBean(JunkRequest.EM_JUNK_DATA_TYPE.SDCACHE);
                        bean.setPackageName(pkg);
                        bean.setAppName(appName(installed.get(pkg)));
                        bean.setItemName(cache.getPath());
                        bean.setPath(cache.getPath());
                        bean.setSize(size);
                        JunkGroupModel model = new JunkGroupModel(JunkGroupModel.TYPE_APP_CACHE);
                        model.setAppJunk(bean);
                        model.getAppJunkList().add(bean);
                        found(id, model);
                    }
                } else {
                    JunkGroupModel model = residuals.get(pkg);
                    if (model == null) {
                        MultiPathJunkBean bean = new MultiPathJunkBean(JunkRequest.EM_JUNK_DATA_TYPE.APPLEFTOVER);
                        bean.setTitle(pkg);
                        bean.setRuleName(pkg);
                        model = new JunkGroupModel(JunkGroupModel.TYPE_RESIDUAL);
                        model.setMultiPathJunk(bean);
                        residuals.put(pkg, model);
                    }
                    MultiPathJunkBean bean = model.getMultiPathJunk();
                    bean.addPath(pkgDir.getPath());
                    bean.setSize(bean.getSize() + sizeOf(pkgDir));
                }
            }
        }
        for (JunkGroupModel model : residuals.values()) {
            if (!isResidualWhiteListed(model.getMultiPathJunk().getName(), model.getMultiPathJunk().getPathList())) {
                found(id, model);
            }
        }
    }

    /** The top folders of the root that a route rule names. */
    private void scanRoutes(int id, File root, Map<String, PackageInfo> installed) {
        File[] dirs = root.listFiles();
        if (dirs == null) {
            return;
        }
        List<ScanRecords.ScanEntry> entries = new ArrayList<>();
        for (File dir : dirs) {
            if (dir.isDirectory() && !dir.getName().equals("Android") && !isIgnored(root, dir)
                    && !isResidualWhiteListed(dir.getName(), Collections.singletonList(dir.getPath()))) {
                entries.add(ScanItemFactory.createItem(dir.getName(), null));
            }
        }
        if (entries.isEmpty()) {
            return;
        }
        routeDirectory.queryRoutes(0, entries);
        for (ScanRecords.ScanEntry entry : entries) {
            if (entry.status != 2 || cancelled) {
                continue;
            }
            boolean owned = entry.detail.packages != null && !entry.detail.packages.isEmpty();
            if (owned && anyInstalled(entry.detail.packages, installed)) {
                continue;
            }
            File dir = new File(root, entry.name);
            MultiPathJunkBean bean = new MultiPathJunkBean(owned
                    ? JunkRequest.EM_JUNK_DATA_TYPE.APPLEFTOVER : JunkRequest.EM_JUNK_DATA_TYPE.ADVERTISEMENT);
            String langName = entry.detail.extra != null ? entry.detail.extra.langName : null;
            bean.setTitle(langName != null && !langName.isEmpty() ? langName : entry.name);
            bean.setRuleName(bean.getTitle());
            bean.addPath(dir.getPath());
            bean.setSize(sizeOf(dir));
            JunkGroupModel model = new JunkGroupModel(owned ? JunkGroupModel.TYPE_RESIDUAL : JunkGroupModel.TYPE_AD);
            model.setMultiPathJunk(bean);
            found(id, model);
        }
    }

    /** Route packages are held as "a.b" or "a.b+c.d". */
    private static boolean anyInstalled(List<String> packages, Map<String, PackageInfo> installed) {
        for (String joined : packages) {
            for (String pkg : joined.split("[+,;]")) {
                if (installed.containsKey(pkg.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether an ignore-list rule names the path (relative to the root). */
    private boolean isIgnored(File root, File file) {
        List<ScanOptions> rules = ignoreList;
        if (rules == null) {
            return false;
        }
        String path = file.getPath().substring(root.getPath().length() + 1);
        for (ScanOptions rule : rules) {
            if (rule.isFile != file.isFile()) {
                continue;
            }
            if (rule.fixPath != null && !rule.fixPath.isEmpty()
                    && path.equalsIgnoreCase(rule.fixPath.replaceAll("^/+|/+$", ""))) {
                return true;
            }
            if (rule.regPath != null && !rule.regPath.isEmpty()
                    && Pattern.compile(rule.regPath, Pattern.CASE_INSENSITIVE).matcher(path).matches()) {
                return true;
            }
        }
        return false;
    }

    /** A leftover whose package or any of whose folders the residual whitelist holds. */
    private static boolean isResidualWhiteListed(String name, List<String> dirs) {
        ResidualWhiteListManager whiteList = ResidualWhiteListManager.getInstance();
        return whiteList.exists(name) || dirs.stream().anyMatch(whiteList::exists);
    }

    /** APK files down to a few folder levels, each compared with the installed version. */
    private void scanApks(int id, File root, PackageManager pm, Map<String, PackageInfo> installed) {
        for (File file : listApks(root)) {
            if (cancelled) {
                return;
            }
            if (!isIgnored(root, file)) {
                JunkGroupModel model = apkModel(file, pm, installed);
                if (model != null) {
                    found(id, model);
                }
            }
        }
    }

    /** The APK files of the root down to a few folder levels, leaving out hidden folders and Android/. */
    public static List<File> listApks(File root) {
        List<File> apks = new ArrayList<>();
        LinkedList<File> queue = new LinkedList<>();
        LinkedList<Integer> depths = new LinkedList<>();
        queue.add(root);
        depths.add(0);
        while (!queue.isEmpty()) {
            File dir = queue.removeFirst();
            int depth = depths.removeFirst();
            File[] files = dir.listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    if (depth + 1 < APK_SCAN_DEPTH && !file.getName().startsWith(".")
                            && !(depth == 0 && file.getName().equals("Android"))) {
                        queue.add(file);
                        depths.add(depth + 1);
                    }
                } else if (file.getName().toLowerCase().endsWith(".apk")) {
                    apks.add(file);
                }
            }
        }
        return apks;
    }

    private JunkGroupModel apkModel(File file, PackageManager pm, Map<String, PackageInfo> installed) {
        JunkGroupModel model = new JunkGroupModel(JunkGroupModel.TYPE_APK);
        model.setApkModel(ApkAnalyzer.analyze(file, pm, installed));
        if (ProcessWhiteListManager.getInstance().isWhiteListed(model.getApkModel().getPackageName())) {
            return null;
        }
        return model;
    }

    private String appName(PackageInfo info) {
        if (info.applicationInfo == null) {
            return info.packageName;
        }
        return String.valueOf(info.applicationInfo.loadLabel(AppContextHolder.getContext().getPackageManager()));
    }

    protected static long sizeOf(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    protected void found(int id, final JunkGroupModel model) {
        if (cancelled || id != session || (model.getSize() <= 0 && model.getProcessModel() == null)) {
            return;
        }
        results.add(model);
        post(id, new Event() {
            public void fire(JunkEngineListener l) {
                l.onJunkFound(model);
            }
        });
    }

    private void progress(int id, final int percent) {
        post(id, new Event() {
            public void fire(JunkEngineListener l) {
                l.onScanProgress(percent);
            }
        });
    }

    private void finishScan(int id) {
        if (cancelled || id != session) {
            return;
        }
        final List<JunkGroupModel> items = new ArrayList<>(results);
        long total = 0;
        long checked = 0;
        for (JunkGroupModel model : items) {
            for (BaseJunkBean bean : model.getBeans()) {
                total += bean.getSize();
                if (bean.isChecked()) {
                    checked += bean.getSize();
                }
            }
            if (model.getProcessModel() != null) {
                total += model.getSize();
                checked += model.isSelected() ? model.getSize() : 0;
            }
        }
        final long totalSize = total;
        final long checkedSize = checked;
        post(id, new Event() {
            public void fire(JunkEngineListener l) {
                l.onScanEnd(items, totalSize, checkedSize);
            }
        });
        running = false;
        if (mode == EngineStartMode.MODE_AUTO_CLEAN && autoStart) {
            clean(items);
            startClean();
        }
    }

    @Override
    public void stopScan() {
        cancelled = true;
        running = false;
        stoppedSession = session;
    }

    /** Stops the rest of a scan; a clean that runs is left alone. */
    public void cancelScan() {
        if (session == scanSession) {
            stopScan();
        }
    }

    @Override
    public void stop() {
        stopScan();
    }

    @Override
    public void clean(List<? extends JunkGroupModel> items) {
        synchronized (cleanList) {
            cleanList.clear();
            cleanList.addAll(items);
        }
    }

    @Override
    public synchronized void startClean() {
        final List<JunkGroupModel> items;
        synchronized (cleanList) {
            items = new ArrayList<>(cleanList);
            cleanList.clear();
        }
        running = true;
        cancelled = false;
        final int id = ++session;
        post(id, new Event() {
            public void fire(JunkEngineListener l) {
                l.onCleanStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<BaseJunkBean> beans = new ArrayList<>();
                for (JunkGroupModel model : items) {
                    beans.addAll(model.getBeans());
                    if (model.getProcessModel() != null) {
                        ProcessStopManager.getInstance().stopProcess(model.getProcessModel().getPkgName(), JunkEngineImpl.class, () -> { });
                    }
                }
                cleanBeans(id, beans);
            }
        }, "junk-clean").start();
    }

    @Override
    public void cleanJunk(BaseJunkBean junkBean) {
        List<BaseJunkBean> beans = new ArrayList<>();
        beans.add(junkBean);
        running = true;
        cancelled = false;
        cleanBeans(++session, beans);
    }

    private void cleanBeans(int id, List<BaseJunkBean> beans) {
        long freed = 0;
        String last = null;
        for (BaseJunkBean bean : beans) {
            if (!bean.isChecked()) {
                continue;
            }
            JunkCleanRequest request = new JunkCleanRequest();
            for (String path : bean.getPathList()) {
                if (cancelled || id != session) {
                    return;
                }
                File file = new File(path);
                // an item that is already gone frees nothing and is passed over
                if (!file.exists()) {
                    continue;
                }
                FileUtils.deleteFile(file, request);
                request.paths.add(path);
                last = path;
            }
            freed += request.totalSize;
            bean.setCleanState(1);
            logDelete(String.valueOf(id), bean, request);
            for (JunkGroupModel model : results) {
                if (model.getBeans().contains(bean)) {
                    results.remove(model);
                }
            }
        }
        final long freedSize = freed;
        final String lastPath = last;
        post(id, new Event() {
            public void fire(JunkEngineListener l) {
                l.onCleanEnd(freedSize, lastPath);
            }
        });
        running = false;
    }

    /** Writes the clean of one item to the delete log, in the line form of its kind. */
    private static void logDelete(String id, BaseJunkBean bean, JunkCleanRequest request) {
        if (request.paths.isEmpty()) {
            return;
        }
        String line;
        if (bean instanceof AppJunkBean) {
            line = JunkLogger.formatSdCacheLog(id, request, (AppJunkBean) bean);
        } else if (bean instanceof MultiPathJunkBean) {
            line = JunkLogger.formatRubLog(id, request, (MultiPathJunkBean) bean);
        } else {
            ScanResult.Entry entry = new ScanResult.Entry();
            entry.paths = request.paths;
            line = JunkLogger.formatApkLog(id, entry);
        }
        JunkLogger.appendToDeleteFile(line + "\n");
    }


    @Override
    public void addJunk(BaseJunkBean junkBean) {
        if (junkBean instanceof APKModel) {
            JunkGroupModel model = new JunkGroupModel(JunkGroupModel.TYPE_APK);
            model.setApkModel((APKModel) junkBean);
            results.add(model);
        } else if (junkBean instanceof AppJunkBean) {
            JunkGroupModel model = new JunkGroupModel(JunkGroupModel.TYPE_APP_CACHE);
            model.setAppJunk((AppJunkBean) junkBean);
            model.getAppJunkList().add((AppJunkBean) junkBean);
            results.add(model);
        } else if (junkBean instanceof MultiPathJunkBean) {
            JunkGroupModel model = new JunkGroupModel(JunkGroupModel.TYPE_RESIDUAL);
            model.setMultiPathJunk((MultiPathJunkBean) junkBean);
            results.add(model);
        }
    }

    @Override
    public void setJunkList(List<JunkGroupModel> junkList) {
        results.clear();
        results.addAll(junkList);
    }

    /** The rows of the last scan that are not cleaned yet. */
    public List<JunkGroupModel> getJunkList() {
        return new ArrayList<>(results);
    }

    public void clearCache() {
        results.clear();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void reportData(Entrys entrys) {
        this.entrys = entrys;
    }

    @Override
    public void setDataReportEntrys(Entrys entrys) {
        this.entrys = entrys;
    }

    @Override
    public void onDestroy() {
        stopScan();
    }

    @Override
    public void addListener(JunkEngineListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(JunkEngineListener listener) {
        listeners.remove(listener);
    }

    protected interface Event {
        void fire(JunkEngineListener listener);
    }

    protected void post(final int id, final Event event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // nothing of a stopped scan or clean reaches the screens
                if (id <= stoppedSession) {
                    return;
                }
                for (JunkEngineListener listener : listeners) {
                    event.fire(listener);
                }
            }
        });
    }
}
