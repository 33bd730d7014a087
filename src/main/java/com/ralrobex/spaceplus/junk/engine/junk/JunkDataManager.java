/*
 * Gathers junk items reported by scanner callbacks into per-type lists and hands each list to the
 * matching request's callback when that scan phase ends. registerRequest creates one DataHolder
 * per data type; the on* methods append items to the type's list and pass each item's size to the
 * callback's onFoundItem for running totals. Each finish* method clears its bit in mScanFlags,
 * merges its list with holder.items, stores that list in the process-wide sCachedData, swaps in a
 * fresh list and calls onScanFinished. getCachedData returns a CacheScanTask that later replays a
 * cached list into the same per-type lists instead of rescanning. The scan counts as finished once
 * every flag bit is cleared or the scan was aborted.
 */
package com.ralrobex.spaceplus.junk.engine.junk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Pair;

import com.ralrobex.spaceplus.junk.R;
import com.ralrobex.spaceplus.junk.engine.bean.APKModel;
import com.ralrobex.spaceplus.junk.engine.bean.AppJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.MediaFile;
import com.ralrobex.spaceplus.junk.engine.bean.MediaFileList;
import com.ralrobex.spaceplus.junk.engine.bean.MultiPathJunkBean;

import appcontext.AppContextHolder;
import config.SdCacheConfig;
import app.util.DebugFlag;
import app.junk.filedelete.JunkTypeRegistry;
import util2.Logger;
import app.ui.ResourceUtils;

import junk.scan.ItemChange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

import scanitem.ExtraSizeInfo;
import scanitem.JunkItemBean;
import scanitem.ScanItem;

import scantype.ScanTypeNames;

import junk.base.ProgressListener;
import com.ralrobex.spaceplus.junk.engine.junk.ScanResultSource;
import junk.base.ScanTaskResult;

public class JunkDataManager {
    /**
     * Log tag passed to every Logger call below; those calls run only while DebugFlag is enabled.
     */
    private static final String TAG = "a";
    /**
     * Set by setAborted only while the scan is still running; it stops putCache from storing
     * partial lists and lets the next clearScanFlag end the scan early.
     */
    private boolean mAborted = false;
    /**
     * Set only by clearScanFlag, once all phase bits are cleared or the scan was aborted; reset by
     * resetScanState.
     */
    private boolean mScanFinished = false;
    /**
     * Becomes false when an aborted scan finishes with phase bits still set, meaning some phases
     * never delivered their results.
     */
    private boolean mResultValid = true;
    /**
     * Static, so every instance shares it: one cached list per data type with the time it was
     * stored. getCachedDataWithPackage drops entries that are expired, hold null items or are
     * marked dirty in JunkTypeRegistry.
     */
    private static Map<JunkRequest.EM_JUNK_DATA_TYPE, CachedData> sCachedData = new ConcurrentHashMap();
    /**
     * One holder per registered type. Callbacks for types with no holder here are skipped, so
     * registerRequest must run before items are reported.
     */
    private Map<JunkRequest.EM_JUNK_DATA_TYPE, DataHolder> mDataHolders = new ConcurrentHashMap();
    /**
     * Handed out as the live list by getRootPaths.
     */
    private List<String> mRootPaths = new ArrayList();
    /**
     * Bit set of scan phases still running: setScanFlag adds bits and each finish method clears
     * its own bit, for example 1 system cache, 2 SD cache, 4 leftovers, 8 APK, 32 useless
     * thumbnails, 256 fixed system cache, 1024 audio, 2048 folder sizes, 4096 big files, 16384
     * root cache, 32768 screenshots, 131072 thumbnails.
     */
    private int mScanFlags = 0;
    /**
     * Per-type lists filled as items are found or replayed. Most finish methods give the list
     * object itself to the ScanResult and then replace the field with a new empty list, so the
     * callback owns the delivered list.
     */
    private ArrayList<BaseJunkBean> mSysCacheList = new ArrayList<>();
    private ArrayList<BaseJunkBean> mCalcFolderList = new ArrayList<>();
    private ArrayList<BaseJunkBean> mBigFileList = new ArrayList<>();
    private ArrayList<BaseJunkBean> mSysFixedCacheList = new ArrayList<>();
    private ArrayList<BaseJunkBean> mRootCacheList = new ArrayList<>();
    /**
     * Root cache items grouped by package name; mRootCacheGroups holds the same group lists in the
     * order each package was first seen.
     */
    private Map<String, List<JunkItemBean>> mPackageCacheMap = new HashMap();
    private List<ArrayList<JunkItemBean>> mRootCacheGroups = new ArrayList();
    /**
     * Extra size lists read from keys 9 and 10 of the first replayed CALCFOLDER bean;
     * finishCalcFolderScan puts them back on the summary bean it builds.
     */
    private List<ExtraSizeInfo> mCalcSizeInfo1 = new ArrayList();
    private List<ExtraSizeInfo> mCalcSizeInfo2 = new ArrayList();
    /**
     * Zero turns the limit off; otherwise any item whose size is at or above it is dropped on
     * arrival.
     */
    private long mSizeLimit = 0;
    /**
     * Static, so setScanLevel on any instance changes the level every instance reports.
     */
    private static int scanLevel = 1;
    /**
     * Display groups of AppJunkBean: the system cache summary group goes to index 0, the fixed
     * system cache group and per-package groups are appended.
     */
    private List<ArrayList<AppJunkBean>> mGroupedLists = new ArrayList();
    private ArrayList<BaseJunkBean> mAppLeftoverList = new ArrayList<>();
    private ArrayList<BaseJunkBean> mAdvertList = new ArrayList<>();
    private ArrayList<BaseJunkBean> mTempAdvList = new ArrayList<>();
    private ArrayList<BaseJunkBean> mAppLeftoverAdvList = new ArrayList<>();
    private ArrayList<BaseJunkBean> mTempFolderList = new ArrayList<>();
    private ArrayList<BaseJunkBean> mUselessThumbList = new ArrayList<>();
    private ArrayList<BaseJunkBean> mAllThumbList = new ArrayList<>();
    /**
     * Keys are package names, plus two reserved keys for the system cache and fixed system cache
     * summary groups; each value is the same list object stored in mGroupedLists.
     */
    private Map<String, List<AppJunkBean>> mMasterTypeMap = new HashMap();
    /**
     * Stored beans whose clean state was set by markItemCleaned.
     */
    private ArrayList<BaseJunkBean> mChangedItems = new ArrayList<>();
    private ArrayList<BaseJunkBean> mAudioBeans = new ArrayList<>();
    /**
     * Media files of type 2 collected during the scan; finishAudioScan copies them into
     * mAudioBeans before delivery.
     */
    private ArrayList<MediaFile> mAudioFiles = new ArrayList<>();
    private ArrayList<BaseJunkBean> mApkList = new ArrayList<>();
    private MediaFileList mMediaPhotoList = new MediaFileList();
    private ArrayList<BaseJunkBean> mScreenshotList = new ArrayList<>();
    private ArrayList<BaseJunkBean> mSdCacheList = new ArrayList<>();
    private ArrayList<BaseJunkBean> mSdCacheAdvList = new ArrayList<>();
    private ArrayList<BaseJunkBean> mVideoOffList = new ArrayList<>();
    /**
     * Records whether the last SDCACHE replay kept only one package's entries, so that
     * notifySdCacheResult does not refill mSdCacheList with the unfiltered holder list.
     */
    private boolean mSdCacheFiltered = false;

    /**
     * Returns true and drops the cached entry when the type is in the registry's dirty set,
     * removing it from that set too, so a dirty mark forces one rescan. The set is only changed
     * after the loop, so it is not modified while being iterated.
     */
    private boolean removeCachedType(JunkRequest.EM_JUNK_DATA_TYPE type) {
        JunkRequest.EM_JUNK_DATA_TYPE fin = null;
        boolean found = false;
        Iterator<JunkRequest.EM_JUNK_DATA_TYPE> it = JunkTypeRegistry.getDirtyTypes().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            JunkRequest.EM_JUNK_DATA_TYPE t = it.next();
            if (type == t) {
                found = true;
                fin = t;
                sCachedData.remove(t);
                break;
            }
        }
        if (fin != null) {
            JunkTypeRegistry.getDirtyTypes().remove(fin);
        }
        return found;
    }

    /**
     * Matches by identity (==), not equals, so an equal but distinct bean is not replaced. When
     * the old bean is absent the new one is appended, and the result is true in every case.
     */
    private boolean replaceBean(List<BaseJunkBean> list, BaseJunkBean bean, BaseJunkBean newBean) {
        for (int i = 0; i < list.size(); i++) {
            BaseJunkBean target = list.get(i);
            if (target == bean) {
                list.set(i, newBean);
                return true;
            }
        }
        list.add(newBean);
        return true;
    }

    /** Whether the media files found may be previewed (utils.FeatureSwitch; no preview screen reads it). */
    private static boolean previewEnabled;

    /**
     * Writes a static flag, so the setting applies to every instance.
     */
    public static void setPreviewEnabled(boolean enabled) {
        previewEnabled = enabled;
    }

    /**
     * When the condition holds and the cache is non-empty, drops the entries for SDCACHE,
     * APPLEFTOVER, ADVERTISEMENT, TEMPFOLDER and APKFILE and returns true even if none of those
     * were present. Other types stay cached. Removal goes through the entry-set iterator, which
     * the concurrent map supports while iterating.
     */
    public static boolean clearTransientCache(boolean condition) {
        if (sCachedData == null || sCachedData.size() == 0 || !condition) {
            return false;
        }
        Iterator<Map.Entry<JunkRequest.EM_JUNK_DATA_TYPE, CachedData>> iterator = sCachedData.entrySet().iterator();
        while (iterator.hasNext()) {
            JunkRequest.EM_JUNK_DATA_TYPE type = iterator.next().getKey();
            if (JunkRequest.EM_JUNK_DATA_TYPE.SDCACHE.equals(type) || JunkRequest.EM_JUNK_DATA_TYPE.APPLEFTOVER.equals(type) || JunkRequest.EM_JUNK_DATA_TYPE.ADVERTISEMENT.equals(type) || JunkRequest.EM_JUNK_DATA_TYPE.TEMPFOLDER.equals(type) || JunkRequest.EM_JUNK_DATA_TYPE.APKFILE.equals(type)) {
                iterator.remove();
            }
        }
        return true;
    }

    /**
     * The first list stored for a type wins: an existing entry is neither replaced nor re-stamped.
     * Nothing is stored after an abort, so an incomplete list never becomes cache. The list stored
     * is the caller's object, normally holder.items, so later removals from it show up in the
     * cache too.
     */
    private void putCache(JunkRequest.EM_JUNK_DATA_TYPE type, ArrayList<BaseJunkBean> list) {
        if (this.mAborted || sCachedData.get(type) != null) {
            return;
        }
        sCachedData.put(type, new CachedData(list));
    }

    /**
     * Scan task that feeds cached lists back through the manager as though they had just been
     * scanned. One task can carry several types, since getCachedDataWithPackage appends further
     * types to an existing task; packageInfo affects only the SDCACHE pair.
     */
    private class CacheScanTask extends ScanResultSource.BaseScanTask {
        private List<Pair<JunkRequest.EM_JUNK_DATA_TYPE, ArrayList<BaseJunkBean>>> typedLists = new ArrayList();
        private PackageInfo packageInfo = null;

        public CacheScanTask(JunkRequest.EM_JUNK_DATA_TYPE type, ArrayList<BaseJunkBean> list) {
            addTypedList(type, list);
        }

        @Override
        public String getName() {
            // For example, a task holding SDCACHE and APKFILE is named
            // CacheDataScanTask_SDCACHE_APKFILE.
            StringBuilder result = new StringBuilder("CacheDataScanTask");
            for (Pair<JunkRequest.EM_JUNK_DATA_TYPE, ArrayList<BaseJunkBean>> pair : this.typedLists) {
                result.append('_').append(pair.first);
            }
            return result.toString();
        }

        public void addTypedList(JunkRequest.EM_JUNK_DATA_TYPE type, ArrayList<BaseJunkBean> list) {
            this.typedLists.add(Pair.create(type, list));
        }

        public void setPackageInfo(PackageInfo packageInfo) {
            this.packageInfo = packageInfo;
        }

        /**
         * Sends one onProgress(1, 0, 0, path) per path, checking the bean types in this order. An
         * AppJunkBean with an empty path reports its package name instead; a MultiPathJunkBean
         * reports every entry of its path list, or its single path when the list is null or empty.
         * Other bean types produce no progress call.
         */
        private void reportBean(BaseJunkBean bean) {
            if (bean != null && this.progressListener != null) {
                if (bean instanceof AppJunkBean) {
                    AppJunkBean appBean = (AppJunkBean) bean;
                    String path = appBean.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        this.progressListener.onProgress(1, 0, 0, path);
                        return;
                    } else {
                        this.progressListener.onProgress(1, 0, 0, appBean.getPackageName());
                        return;
                    }
                }
                if (bean instanceof JunkItemBean) {
                    this.progressListener.onProgress(1, 0, 0, ((JunkItemBean) bean).getPath());
                    return;
                } else if (bean instanceof MultiPathJunkBean) {
                    MultiPathJunkBean itemBean = (MultiPathJunkBean) bean;
                    List<String> paths = itemBean.getPathList();
                    if (paths == null || paths.isEmpty()) {
                        this.progressListener.onProgress(1, 0, 0, itemBean.getPath());
                        return;
                    } else {
                        for (String path2 : paths) {
                            this.progressListener.onProgress(1, 0, 0, path2);
                        }
                        return;
                    }
                } else if (bean instanceof APKModel) {
                    this.progressListener.onProgress(1, 0, 0, ((APKModel) bean).getPath());
                    return;
                } else {
                    if (bean instanceof MediaFile) {
                        this.progressListener.onProgress(1, 0, 0, ((MediaFile) bean).getPath());
                        return;
                    }
                    return;
                }
            }
        }

        /**
         * Holds the list's monitor while iterating, the same lock markItemCleaned takes while
         * removing, and swallows any exception so a progress failure does not stop the replay.
         */
        private void reportList(ArrayList<BaseJunkBean> arrayList) {
            if (arrayList != null) {
                try {
                    if (!arrayList.isEmpty()) {
                        synchronized (arrayList) {
                            Iterator<BaseJunkBean> it = arrayList.iterator();
                            while (it.hasNext()) {
                                reportBean(it.next());
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        /**
         * For each pair whose type has a registered holder, makes holder.items the cached list
         * object itself, reports progress, then appends the items to the matching per-type list.
         * Because holder and cache now share one list, markItemCleaned later refreshes the cache
         * timestamp instead of dropping it. Any exception ends the loop early but still sends the
         * final onProgress(0, 0, 0, null). The return value is false on every path.
         */
        @Override
        public boolean execute(ScanTaskResult scanTaskResult) {
            try {
                for (Pair<JunkRequest.EM_JUNK_DATA_TYPE, ArrayList<BaseJunkBean>> pair : this.typedLists) {
                    JunkRequest.EM_JUNK_DATA_TYPE type = pair.first;
                    ArrayList<BaseJunkBean> itemList = pair.second;
                    DataHolder holder = JunkDataManager.this.mDataHolders.get(type);
                    if (holder != null && itemList != null) {
                        holder.items = itemList;
                        reportList(itemList);
                        // Types not listed here, such as ALLTHUMBNAIL or SCRSHOTSCOMPRESS, are
                        // only reported; their finish methods take the replayed items from
                        // holder.items because their own list is still empty.
                        switch (type) {
                            case SYSCACHE:
                                JunkDataManager.this.mSysCacheList.ensureCapacity(itemList.size());
                                JunkDataManager.this.mSysCacheList.addAll(itemList);
                                break;
                            case SYSFIXEDCACHE:
                                JunkDataManager.this.mSysFixedCacheList.ensureCapacity(itemList.size());
                                JunkDataManager.this.mSysFixedCacheList.addAll(itemList);
                                break;
                            case ROOTCACHE:
                                JunkDataManager.this.mRootCacheList.ensureCapacity(itemList.size());
                                JunkDataManager.this.mRootCacheList.addAll(itemList);
                                break;
                            case SDCACHE:
                                // Set on every SDCACHE replay. For example, with a package named p
                                // only AppJunkBean entries whose package name equals p are kept;
                                // entries of other packages and non-AppJunkBean entries are
                                // dropped.
                                JunkDataManager.this.mSdCacheFiltered = this.packageInfo != null;
                                if (this.packageInfo != null) {
                                    // only keep the entries of the requested package
                                    Iterator<BaseJunkBean> it = itemList.iterator();
                                    while (it.hasNext()) {
                                        BaseJunkBean bean = it.next();
                                        if (bean != null && (bean instanceof AppJunkBean)) {
                                            String key = ((AppJunkBean) bean).getPackageName();
                                            if (!TextUtils.isEmpty(key) && key.equals(this.packageInfo.packageName)) {
                                                JunkDataManager.this.mSdCacheList.add(bean);
                                            }
                                        }
                                    }
                                    break;
                                } else {
                                    JunkDataManager.this.mSdCacheList.ensureCapacity(itemList.size());
                                    JunkDataManager.this.mSdCacheList.addAll(itemList);
                                    break;
                                }
                            case SDCACHE_ADV:
                                JunkDataManager.this.mSdCacheAdvList.ensureCapacity(itemList.size());
                                JunkDataManager.this.mSdCacheAdvList.addAll(itemList);
                                break;
                            case ADVERTISEMENT:
                                JunkDataManager.this.mAdvertList.ensureCapacity(itemList.size());
                                JunkDataManager.this.mAdvertList.addAll(itemList);
                                break;
                            case TEMPFOLDER:
                                JunkDataManager.this.mTempFolderList.ensureCapacity(itemList.size());
                                JunkDataManager.this.mTempFolderList.addAll(itemList);
                                break;
                            case TEMPFOLDER_ADV:
                                JunkDataManager.this.mTempAdvList.ensureCapacity(itemList.size());
                                JunkDataManager.this.mTempAdvList.addAll(itemList);
                                break;
                            case BIGFILE:
                                JunkDataManager.this.mBigFileList.ensureCapacity(itemList.size());
                                JunkDataManager.this.mBigFileList.addAll(itemList);
                                break;
                            case APPLEFTOVER:
                                JunkDataManager.this.mAppLeftoverList.ensureCapacity(itemList.size());
                                JunkDataManager.this.mAppLeftoverList.addAll(itemList);
                                break;
                            case APPLEFTOVER_ADV:
                                JunkDataManager.this.mAppLeftoverAdvList.ensureCapacity(itemList.size());
                                JunkDataManager.this.mAppLeftoverAdvList.addAll(itemList);
                                break;
                            case APKFILE:
                                JunkDataManager.this.mApkList.ensureCapacity(itemList.size());
                                JunkDataManager.this.mApkList.addAll(itemList);
                                break;
                            case USELESSTHUMBNAIL:
                                JunkDataManager.this.mUselessThumbList.ensureCapacity(itemList.size());
                                JunkDataManager.this.mUselessThumbList.addAll(itemList);
                                break;
                            case MYPHOTO:
                                MediaFileList mediaFileList = JunkDataManager.this.mMediaPhotoList;
                                mediaFileList.addFiles(itemList);
                                break;
                            case MYAUDIO:
                                // Each item is cast to MediaFile; any other bean type throws and
                                // is caught below, which also ends the replay of the remaining
                                // pairs.
                                JunkDataManager.this.mAudioFiles.ensureCapacity(JunkDataManager.this.mAudioFiles.size() + itemList.size());
                                Iterator<BaseJunkBean> it2 = itemList.iterator();
                                while (it2.hasNext()) {
                                    JunkDataManager.this.mAudioFiles.add((MediaFile) it2.next());
                                }
                                break;
                            case CALCFOLDER:
                                // Only the first bean's extra lists are kept; an empty cached list
                                // leaves the previous size info in place.
                                if (!itemList.isEmpty()) {
                                    AppJunkBean bean2 = (AppJunkBean) itemList.get(0);
                                    JunkDataManager.this.mCalcSizeInfo1 = bean2.getExtraList(9);
                                    JunkDataManager.this.mCalcSizeInfo2 = bean2.getExtraList(10);
                                    break;
                                } else {
                                    break;
                                }
                            case VIDEO_OFF:
                                JunkDataManager.this.mVideoOffList.ensureCapacity(itemList.size());
                                JunkDataManager.this.mVideoOffList.addAll(itemList);
                                break;
                        }
                    }
                }
            } catch (Exception e) {
            }
            // A call with level 0 and no path follows all replayed items and marks the end of the
            // replay.
            ProgressListener listener = this.progressListener;
            if (listener != null) {
                listener.onProgress(0, 0, 0, null);
            }
            return false;
        }
    }

    /**
     * Same as getCachedDataWithPackage with no package filter.
     */
    public ScanResultSource getCachedData(JunkRequest.EM_JUNK_DATA_TYPE type, long timeLimit, ScanResultSource source) {
        return getCachedDataWithPackage(type, timeLimit, source, null);
    }

    /**
     * Returns null when the caller must scan instead. For example, an entry stored at t=1,000 ms,
     * read at t=61,000 with a 60,000 ms limit, gives an interval of 60,000, which is not below the
     * limit, so the entry is dropped. A negative interval, a null item list or a dirty mark in the
     * registry also drops it. A null source gets a new task; a CacheScanTask source gets this type
     * appended and is returned; any other source gets null even when the cache is valid.
     */
    public ScanResultSource getCachedDataWithPackage(JunkRequest.EM_JUNK_DATA_TYPE type, long timeLimit, ScanResultSource source, PackageInfo info) {
        CachedData cachedData = sCachedData.get(type);
        if (DebugFlag.isEnabled()) {
            Logger.verbose(TAG, "cachedData = " + cachedData + ",type = " + type);
        }
        if (cachedData == null) {
            return null;
        }
        long cachedTime = System.currentTimeMillis();
        long interval = cachedTime - cachedData.time;
        if (DebugFlag.isEnabled()) {
            Logger.verbose(TAG, "Time = " + interval);
        }
        boolean timeExpired = interval < 0 || interval >= timeLimit;
        boolean dateLimit = cachedData.items == null;
        if (DebugFlag.isEnabled()) {
            Logger.verbose(TAG, "timeLimit = " + timeExpired + ",dateLimit = " + dateLimit);
        }
        if (timeExpired || dateLimit) {
            sCachedData.remove(type);
            return null;
        }
        if (removeCachedType(type)) {
            return null;
        }
        if (source == null) {
            CacheScanTask task = new CacheScanTask(type, cachedData.items);
            // The package info is set on the whole task, so a later call that passes info replaces
            // the filter for every SDCACHE pair in a shared task, while a null info leaves an
            // earlier one in place.
            if (info != null) {
                task.setPackageInfo(info);
                return task;
            }
            return task;
        } else if (!(source instanceof CacheScanTask)) {
            return null;
        } else {
            CacheScanTask task2 = (CacheScanTask) source;
            task2.addTypedList(type, cachedData.items);
            if (info != null) {
                task2.setPackageInfo(info);
                return source;
            }
            return source;
        }
    }

    /**
     * Reads the static level shared by all instances; 1 unless setScanLevel or checkEmptyVideoOff
     * changed it.
     */
    public int getScanLevel() {
        return scanLevel;
    }

    public boolean hasDataHolder(JunkRequest.EM_JUNK_DATA_TYPE type) {
        return this.mDataHolders.containsKey(type);
    }

    public boolean isScanFinished() {
        return this.mScanFinished;
    }

    /**
     * Tests only bit 1, the system cache phase; other running phases do not affect the result.
     */
    public boolean isScanFlagClear() {
        return (this.mScanFlags & 1) == 0;
    }

    /**
     * Groups the bean under its package name, creating the group on first sight, then files it by
     * clean level: level 1 goes to mSdCacheList, level 2 goes to mSdCacheAdvList and is reported
     * as SDCACHE_ADV. Any other level is grouped but not listed, and is still reported as SDCACHE.
     * A null package name is a valid HashMap key, so all such beans share one group.
     */
    private JunkRequest.EM_JUNK_DATA_TYPE addGroupedBean(AppJunkBean info) {
        List<AppJunkBean> list = this.mMasterTypeMap.get(info.getPackageName());
        if (list != null) {
            list.add(info);
        } else {
            ArrayList<AppJunkBean> groped = new ArrayList<>();
            this.mGroupedLists.add(groped);
            groped.add(info);
            this.mMasterTypeMap.put(info.getPackageName(), groped);
        }
        JunkRequest.EM_JUNK_DATA_TYPE realType = JunkRequest.EM_JUNK_DATA_TYPE.SDCACHE;
        if (info.getCleanLevel() == 1) {
            this.mSdCacheList.add(info);
            return realType;
        } else if (info.getCleanLevel() != 2) {
            return realType;
        } else {
            this.mSdCacheAdvList.add(info);
            return JunkRequest.EM_JUNK_DATA_TYPE.SDCACHE_ADV;
        }
    }

    /**
     * For example, with a limit of 100 a size of 100 or more is beyond it; with the limit at 0
     * nothing ever is.
     */
    public boolean isBeyondSizeLimit(long size) {
        return this.mSizeLimit > 0 && size >= this.mSizeLimit;
    }

    /**
     * Routes by cache type: 1 system cache, 2 per-package SD cache through addGroupedBean, 4 fixed
     * system cache. Any other cache type is stored nowhere and is reported only if an UNKNOWN
     * request is registered. Items at or above the size limit are dropped before any routing or
     * reporting.
     */
    public void onFoundFileItem(AppJunkBean info) {
        AppJunkBean master;
        if (info == null) {
            return;
        }
        if (DebugFlag.isEnabled()) {
            Logger.verbose(TAG, "info:::onFoundItem" + info.getPath() + ",size:" + info.getSize() + ",type:" + info.getTypeId());
        }
        if (isBeyondSizeLimit(info.getSize())) {
            return;
        }
        if (DebugFlag.isEnabled()) {
            Logger.verbose(TAG, "info:::" + info.getPath());
        }
        JunkRequest.EM_JUNK_DATA_TYPE realType = JunkRequest.EM_JUNK_DATA_TYPE.UNKNOWN;
        if (1 == info.getCacheType()) {
            realType = JunkRequest.EM_JUNK_DATA_TYPE.SYSCACHE;
            if (DebugFlag.isEnabled()) {
                Logger.verbose(TAG, " SysCache Info %s %d  %s ", info.getDescription(), info.getSize(), info.getPath());
            }
            this.mSysCacheList.add(info);
            // The system cache summary bean is created with the first system cache item and
            // inserted at index 0 so its group comes first.
            if (this.mMasterTypeMap.isEmpty() || this.mMasterTypeMap.get("system_cache_clean_master_type") == null) {
                master = new AppJunkBean(realType);
                ArrayList<AppJunkBean> group = new ArrayList<>(1);
                this.mGroupedLists.add(0, group);
                group.add(master);
                this.mMasterTypeMap.put("system_cache_clean_master_type", group);
                master.setAppName(ResourceUtils.getString(R.string.junk_tag_system_cache));
                master.setGroupType(0);
                master.setChecked(true);
            } else {
                master = this.mMasterTypeMap.get("system_cache_clean_master_type").get(0);
            }
            // The summary keeps a running total. For example, items of 300 and 200 bytes, the
            // second unchecked, leave it at 500 bytes, file count 2 and unchecked. Once unchecked
            // it is never checked again here. The count is the list size, which also includes any
            // items replayed into the list earlier.
            master.setSize(master.getSize() + info.getSize());
            master.setFileCount(this.mSysCacheList.size());
            if (!info.isChecked() && master.isChecked()) {
                master.setChecked(false);
            }
        } else if (2 == info.getCacheType()) {
            realType = addGroupedBean(info);
        } else if (4 == info.getCacheType()) {
            // Same summary scheme as the system cache, but its group is appended at the end of
            // mGroupedLists and uses group type 3.
            JunkRequest.EM_JUNK_DATA_TYPE realType2 = JunkRequest.EM_JUNK_DATA_TYPE.SYSFIXEDCACHE;
            this.mSysFixedCacheList.add(info);
            if (this.mMasterTypeMap.isEmpty() || this.mMasterTypeMap.get("system_fixed_cache_clean_master_type") == null) {
                master = new AppJunkBean(realType2);
                ArrayList<AppJunkBean> group2 = new ArrayList<>(1);
                this.mGroupedLists.add(group2);
                group2.add(master);
                this.mMasterTypeMap.put("system_fixed_cache_clean_master_type", group2);
                master.setAppName(ResourceUtils.getString(R.string.junk_tag_system_fixed_cache));
                master.setGroupType(3);
                master.setChecked(true);
            } else {
                master = this.mMasterTypeMap.get("system_fixed_cache_clean_master_type").get(0);
            }
            master.setSize(master.getSize() + info.getSize());
            master.setFileCount(this.mSysFixedCacheList.size());
            if (!info.isChecked() && master.isChecked()) {
                master.setChecked(false);
            }
            realType = realType2;
        }
        // The callback receives each item's size, checked state and clean level so it can keep
        // running totals while the scan goes on.
        DataHolder holder = this.mDataHolders.get(realType);
        if (holder != null) {
            JunkRequest.Callback listener = holder.request.getCallback();
            if (listener != null) {
                listener.onFoundItem(info.getSize(), info.isChecked(), info.getCleanLevel());
            }
        }
    }

    /**
     * Only reports the item to the BIGFILE callback; storing it is done separately through
     * addBigFileBean. The type argument is not read.
     */
    public void onFoundBigFile(int type, BaseJunkBean info) {
        if (info == null) {
            return;
        }
        if (isBeyondSizeLimit(info.getSize())) {
            return;
        }
        DataHolder holder = this.mDataHolders.get(JunkRequest.EM_JUNK_DATA_TYPE.BIGFILE);
        if (holder != null && holder.request != null) {
            JunkRequest.Callback listener = holder.request.getCallback();
            if (listener != null) {
                listener.onFoundItem(info.getSize(), info.isChecked(), info.getCleanLevel());
            }
        }
    }

    /**
     * Stores the bean only when type is 3, casting it to MultiPathJunkBean; null beans and beans
     * at or above the size limit are skipped. The return value is false on every path.
     */
    public boolean addBigFileBean(int type, BaseJunkBean bean) {
        if (bean == null) {
            return false;
        }
        if (isBeyondSizeLimit(bean.getSize())) {
            return false;
        }
        if (type == 3) {
            this.mBigFileList.add((MultiPathJunkBean) bean);
            return false;
        }
        return false;
    }

    /**
     * Routes by scanner type: 0 leftovers, split by clean level 1 into the normal list and any
     * other level into the ADV list; 1 temporary folders; 2 advertisements; 5 all thumbnails.
     * Other types are stored nowhere and map to UNKNOWN.
     */
    public void onFoundMultiPathItem(int type, MultiPathJunkBean info) {
        if (info == null) {
            return;
        }
        if (isBeyondSizeLimit(info.getSize())) {
            return;
        }
        JunkRequest.EM_JUNK_DATA_TYPE realType = JunkRequest.EM_JUNK_DATA_TYPE.UNKNOWN;
        switch (type) {
            case 0:
                if (DebugFlag.isEnabled()) {
                    Logger.debug(TAG, "扫描到残留垃圾: " + info);
                }
                if (info.getCleanLevel() == 1) {
                    realType = JunkRequest.EM_JUNK_DATA_TYPE.APPLEFTOVER;
                    this.mAppLeftoverList.add(info);
                    break;
                } else {
                    realType = JunkRequest.EM_JUNK_DATA_TYPE.APPLEFTOVER_ADV;
                    this.mAppLeftoverAdvList.add(info);
                    break;
                }
            case 1:
                // Order matters: an unchecked level-1 item of the image-thumbnail rule goes to
                // TEMPFOLDER before the marker-path test, so it never lands in the
                // useless-thumbnail list even when its path equals that marker.
                if (!info.isChecked() && info.getCleanLevel() == 1 && info.getRuleName().equals(AppContextHolder.getContext().getString(R.string.junk_tag_RF_ImageThumbnails))) {
                    realType = JunkRequest.EM_JUNK_DATA_TYPE.TEMPFOLDER;
                    this.mTempFolderList.add(info);
                    break;
                } else if (info.getPath() != null && info.getPath().equals("{BBC68FE2-151C-4a94-AD5C-DC37F6A5C852}")) {
                    realType = JunkRequest.EM_JUNK_DATA_TYPE.USELESSTHUMBNAIL;
                    this.mUselessThumbList.add(info);
                    break;
                } else if (info.getCleanLevel() == 1) {
                    realType = JunkRequest.EM_JUNK_DATA_TYPE.TEMPFOLDER;
                    this.mTempFolderList.add(info);
                    break;
                } else {
                    realType = JunkRequest.EM_JUNK_DATA_TYPE.TEMPFOLDER_ADV;
                    this.mTempAdvList.add(info);
                    break;
                }
            case 2:
                realType = JunkRequest.EM_JUNK_DATA_TYPE.ADVERTISEMENT;
                this.mAdvertList.add(info);
                break;
            case 5:
                realType = JunkRequest.EM_JUNK_DATA_TYPE.ALLTHUMBNAIL;
                this.mAllThumbList.add(info);
                if (DebugFlag.isEnabled()) {
                    Logger.verbose(TAG, "RF_ALLTHUMBNAIL onFoundItem");
                    break;
                }
                break;
        }
        DataHolder holder = this.mDataHolders.get(realType);
        if (holder != null && holder.request != null) {
            JunkRequest.Callback listener = holder.request.getCallback();
            if (DebugFlag.isEnabled()) {
                Logger.info(TAG, "JunkDataManager onFoundItem type = " + ScanTypeNames.getName(type) + ", info = " + info);
            }
            if (listener != null) {
                listener.onFoundItem(info.getSize(), info.isChecked(), info.getCleanLevel());
            }
        }
    }

    /**
     * Clears bit 64 only; no result is delivered for this phase.
     */
    public void markPhase64Done() {
        clearScanFlag(64);
    }

    /**
     * Finds the stored bean equal to info in the type's holder list, sets the clean level on that
     * stored instance and records it in mChangedItems, then removes the first equal element under
     * the list's lock. If a cache entry exists and shares this list, as after putCache or a
     * replay, its timestamp is refreshed so the trimmed list stays valid; otherwise the entry is
     * dropped.
     */
    public void markItemCleaned(BaseJunkBean info, int level) {
        if (info == null) {
            return;
        }
        JunkRequest.EM_JUNK_DATA_TYPE type = info.getDataType();
        DataHolder holder = this.mDataHolders.get(type);
        if (holder == null) {
            return;
        }
        List<BaseJunkBean> list = holder.items;
        if (list == null) {
            return;
        }
        int index = list.indexOf(info);
        if (index >= list.size()) {
            return;
        }
        if (index != -1) {
            BaseJunkBean realInfo = list.get(index);
            realInfo.setCleanState(level);
            this.mChangedItems.add(realInfo);
        }
        synchronized (list) {
            list.remove(info);
        }
        CachedData cachedData = sCachedData.get(type);
        if (cachedData == null) {
            return;
        }
        if (cachedData.items != list) {
            sCachedData.remove(type);
        } else {
            cachedData.time = System.currentTimeMillis();
        }
    }

    /**
     * Resets only the three status flags; lists, holders and scan bits keep their contents.
     */
    public void resetScanState() {
        this.mScanFinished = false;
        this.mAborted = false;
        this.mResultValid = true;
    }

    /**
     * Each phase sets its bit before scanning. For example, after setScanFlag(1 | 2),
     * finishSysCacheScan leaves bit 2 set and the scan stays unfinished until finishSdCacheScan
     * clears it.
     */
    public void setScanFlag(int flag) {
        this.mScanFlags |= flag;
    }

    /**
     * Registering a type again replaces its holder, discarding any items held for the earlier
     * request.
     */
    public void registerRequest(JunkRequest request) {
        DataHolder holder = new DataHolder();
        holder.request = request;
        holder.items = new ArrayList<>();
        this.mDataHolders.put(request.getDataType(), holder);
    }

    /**
     * The live internal list is returned, so changes by the caller affect this manager.
     */
    public List<String> getRootPaths() {
        return this.mRootPaths;
    }

    public void onScanStep() {
    }

    /**
     * items is the list that gets cached and replayed; request supplies the callback and the SD
     * cache config.
     */
    public static class DataHolder {
        public ArrayList<BaseJunkBean> items;
        public JunkRequest request;
    }

    /**
     * Result handed to onScanFinished; junkList holds the list object passed in, not a copy.
     */
    public static class ScanResult implements JunkResult {
        List<BaseJunkBean> junkList = null;
        JunkRequest.EM_JUNK_DATA_TYPE dataType = JunkRequest.EM_JUNK_DATA_TYPE.UNKNOWN;
        int status = 0;

        @Override
        public List<BaseJunkBean> getJunkList() {
            return junkList;
        }

        public void setJunkList(List<BaseJunkBean> list) {
            junkList = list;
        }

        public void setDataType(JunkRequest.EM_JUNK_DATA_TYPE type) {
            dataType = type;
        }
    }

    /**
     * time is set when the entry is built and refreshed by markItemCleaned while the entry's list
     * is the holder's list.
     */
    public static class CachedData {
        public ArrayList<BaseJunkBean> items;
        public long time;

        public CachedData(ArrayList<BaseJunkBean> list) {
            this.items = list;
            this.time = System.currentTimeMillis();
        }
    }

    /**
     * Stores the APK and reports it when an APKFILE request is registered; that request must be
     * non-null, since it is read without a check.
     */
    public void onFoundApk(APKModel info) {
        if (info == null) {
            return;
        }
        if (isBeyondSizeLimit(info.getSize())) {
            return;
        }
        this.mApkList.add(info);
        DataHolder holder = this.mDataHolders.get(JunkRequest.EM_JUNK_DATA_TYPE.APKFILE);
        if (holder != null) {
            JunkRequest.Callback listener = holder.request.getCallback();
            if (listener != null) {
                listener.onFoundItem(info.getSize(), info.isChecked(), info.getCleanLevel());
            }
        }
    }

    /**
     * A bean whose data type is SCRSHOTSCOMPRESS goes to the screenshot list whatever its media
     * type. Otherwise media types 1 and 3 go to the photo list and 2 to the audio list. Any other
     * media type is stored nowhere and gets no callback. Unlike the other finders, no size limit
     * is applied here.
     */
    public void onFoundMediaFile(MediaFile info) {
        if (info == null) {
            return;
        }
        JunkRequest.EM_JUNK_DATA_TYPE realType = JunkRequest.EM_JUNK_DATA_TYPE.UNKNOWN;
        if (JunkRequest.EM_JUNK_DATA_TYPE.SCRSHOTSCOMPRESS == info.getDataType()) {
            this.mScreenshotList.add(info);
            realType = JunkRequest.EM_JUNK_DATA_TYPE.SCRSHOTSCOMPRESS;
        } else {
            switch (info.getMediaType()) {
                case 1:
                    realType = JunkRequest.EM_JUNK_DATA_TYPE.MYPHOTO;
                    this.mMediaPhotoList.addFile(info);
                    break;
                case 2:
                    realType = JunkRequest.EM_JUNK_DATA_TYPE.MYAUDIO;
                    this.mAudioFiles.add(info);
                    break;
                case 3:
                    realType = JunkRequest.EM_JUNK_DATA_TYPE.MYPHOTO;
                    this.mMediaPhotoList.addFile(info);
                    break;
            }
        }
        if (JunkRequest.EM_JUNK_DATA_TYPE.UNKNOWN != realType) {
            DataHolder holder = this.mDataHolders.get(realType);
            if (holder != null) {
                JunkRequest.Callback listener = holder.request.getCallback();
                if (listener != null) {
                    listener.onFoundItem(info.getSize(), info.isChecked(), info.getCleanLevel());
                }
            }
        }
    }

    /**
     * Groups the item by package name and also appends it to the flat mRootCacheList. Only checked
     * items are reported, so unchecked root cache items never add to the callback's running total.
     * A ROOTCACHE request must be registered first, since its holder is read without a null check.
     */
    public void onFoundRootCacheItem(JunkItemBean info) {
        ArrayList<JunkItemBean> groped;
        if (info == null) {
            return;
        }
        if (isBeyondSizeLimit(info.getSize())) {
            return;
        }
        List<JunkItemBean> list = this.mPackageCacheMap.get(info.getPackageName());
        if (list != null) {
            list.add(info);
            this.mRootCacheList.add(info);
        } else {
            groped = new ArrayList<>();
            this.mRootCacheGroups.add(groped);
            groped.add(info);
            this.mPackageCacheMap.put(info.getPackageName(), groped);
            this.mRootCacheList.add(info);
        }
        DataHolder holder = this.mDataHolders.get(JunkRequest.EM_JUNK_DATA_TYPE.ROOTCACHE);
        JunkRequest.Callback listener = holder.request.getCallback();
        if (listener != null && info.isChecked()) {
            listener.onFoundItem(info.getSize(), info.isChecked(), info.getCleanLevel());
        }
    }

    /**
     * Swaps an updated bean in for its old version in the list chosen by the new bean's state,
     * then reports only the size difference. For example, an old size of 400 and a new size of 650
     * produce onFoundItem(250, ...). A pair holding the same object is ignored. When the new size
     * reaches the limit, nothing is replaced and the old bean stays listed.
     */
    public void onItemChanged(int type, ItemChange.ItemChangePair pair) {
        if (pair == null) {
            return;
        }
        if (pair.oldItem == pair.newItem) {
            return;
        }
        if (isBeyondSizeLimit(pair.newItem.getSize())) {
            return;
        }
        JunkRequest.EM_JUNK_DATA_TYPE realType = JunkRequest.EM_JUNK_DATA_TYPE.UNKNOWN;
        switch (type) {
            case 0:
                if (pair.newItem.getCleanLevel() == 1) {
                    realType = JunkRequest.EM_JUNK_DATA_TYPE.APPLEFTOVER;
                    replaceBean(this.mAppLeftoverList, pair.oldItem, pair.newItem);
                    break;
                } else {
                    realType = JunkRequest.EM_JUNK_DATA_TYPE.APPLEFTOVER_ADV;
                    replaceBean(this.mAppLeftoverAdvList, pair.oldItem, pair.newItem);
                    break;
                }
            // Unlike onFoundMultiPathItem, this has no image-thumbnail-rule branch: the marker
            // path is tested first, then clean level 1, else ADV.
            case 1:
                ArrayList<BaseJunkBean> list = null;
                if (pair.newItem.getPath() != null && pair.newItem.getPath().equals("{BBC68FE2-151C-4a94-AD5C-DC37F6A5C852}")) {
                    realType = JunkRequest.EM_JUNK_DATA_TYPE.USELESSTHUMBNAIL;
                    list = this.mUselessThumbList;
                } else if (pair.newItem.getCleanLevel() == 1) {
                    realType = JunkRequest.EM_JUNK_DATA_TYPE.TEMPFOLDER;
                    list = this.mTempFolderList;
                } else {
                    realType = JunkRequest.EM_JUNK_DATA_TYPE.TEMPFOLDER_ADV;
                    list = this.mTempAdvList;
                }
                replaceBean(list, pair.oldItem, pair.newItem);
                break;
            case 2:
                realType = JunkRequest.EM_JUNK_DATA_TYPE.ADVERTISEMENT;
                replaceBean(this.mAdvertList, pair.oldItem, pair.newItem);
                break;
        }
        DataHolder holder = this.mDataHolders.get(realType);
        if (holder != null) {
            JunkRequest.Callback listener = holder.request.getCallback();
            if (listener != null) {
                listener.onFoundItem(pair.newItem.getSize() - pair.oldItem.getSize(), pair.newItem.isChecked(), pair.newItem.getCleanLevel());
            }
        }
    }

    /**
     * Copies only the size onto the equal bean stored in the holder list; no callback is made and
     * the cache timestamp is left unchanged.
     */
    public void updateBeanSize(BaseJunkBean info) {
        if (info == null) {
            return;
        }
        JunkRequest.EM_JUNK_DATA_TYPE type = info.getDataType();
        DataHolder holder = this.mDataHolders.get(type);
        if (holder == null) {
            return;
        }
        List<BaseJunkBean> list = holder.items;
        if (list == null) {
            return;
        }
        int index = list.indexOf(info);
        if (index != -1) {
            BaseJunkBean realInfo = list.get(index);
            realInfo.setSize(info.getSize());
        }
    }

    /**
     * flag ^ -1 equals ~flag, so only the given bits are cleared. For example, flags 6 (bits 2 and
     * 4): clearing 2 leaves 4, so the scan is not finished; clearing 4 leaves 0, so it is finished
     * and valid. After an abort, any clear finishes the scan, and leftover bits make the result
     * invalid.
     */
    private void clearScanFlag(int flag) {
        this.mScanFlags &= flag ^ -1;
        if (this.mScanFlags == 0 || this.mAborted) {
            if (this.mScanFlags != 0 && this.mAborted) {
                this.mResultValid = false;
            }
            this.mScanFinished = true;
        }
    }

    /**
     * Clears bit 128 only; no result is delivered for this phase.
     */
    public void markPhase128Done() {
        clearScanFlag(128);
    }

    /**
     * Requires a ROOTCACHE holder, which is read without a null check. The usual merge applies: a
     * fresh scan fills the empty holder list and caches it, and after a replay the holder's items
     * fill the empty result list.
     */
    public void finishRootCacheScan() {
        clearScanFlag(16384);
        JunkRequest.EM_JUNK_DATA_TYPE type = JunkRequest.EM_JUNK_DATA_TYPE.ROOTCACHE;
        DataHolder holder = this.mDataHolders.get(type);
        if (holder.items.isEmpty()) {
            holder.items.ensureCapacity(this.mRootCacheList.size());
            holder.items.addAll(this.mRootCacheList);
            putCache(type, holder.items);
        }
        if (this.mRootCacheList.isEmpty() && !holder.items.isEmpty()) {
            this.mRootCacheList.ensureCapacity(holder.items.size());
            this.mRootCacheList.addAll(holder.items);
        }
        ScanResult tmpResult = new ScanResult();
        tmpResult.setJunkList(this.mRootCacheList);
        this.mRootCacheList = new ArrayList<>();
        // root cache results are reported under the SD cache type
        tmpResult.setDataType(JunkRequest.EM_JUNK_DATA_TYPE.SDCACHE);
        JunkRequest.Callback listener = holder.request.getCallback();
        if (listener != null) {
            listener.onScanFinished(holder.request, tmpResult);
        }
    }

    /**
     * When the SD cache config names a directory, the holder merge and caching are skipped and
     * only the scanned list is delivered. The filter flag stops an unfiltered holder list from
     * replacing the package-filtered SDCACHE list. The delivered list is then replaced by a new
     * empty one in the matching field.
     */
    private void notifySdCacheResult(JunkRequest.EM_JUNK_DATA_TYPE realType, boolean hasSdCacheDir) {
        if (!hasDataHolder(realType)) {
            return;
        }
        ArrayList<BaseJunkBean> mRealSdCacheList = JunkRequest.EM_JUNK_DATA_TYPE.SDCACHE == realType ? this.mSdCacheList : this.mSdCacheAdvList;
        DataHolder holder = this.mDataHolders.get(realType);
        if (holder == null) {
            return;
        }
        if (!hasSdCacheDir) {
            if (holder.items.isEmpty()) {
                holder.items.ensureCapacity(mRealSdCacheList.size());
                holder.items.addAll(mRealSdCacheList);
                putCache(realType, holder.items);
            }
            if (mRealSdCacheList.isEmpty() && !holder.items.isEmpty() && !(JunkRequest.EM_JUNK_DATA_TYPE.SDCACHE == realType && this.mSdCacheFiltered)) {
                mRealSdCacheList.ensureCapacity(holder.items.size());
                mRealSdCacheList.addAll(holder.items);
            }
        }
        ScanResult tmpResult = new ScanResult();
        tmpResult.setJunkList(mRealSdCacheList);
        ArrayList<BaseJunkBean> listBean = new ArrayList<>();
        if (JunkRequest.EM_JUNK_DATA_TYPE.SDCACHE == realType) {
            this.mSdCacheList = listBean;
        } else {
            this.mSdCacheAdvList = listBean;
        }
        tmpResult.setDataType(realType);
        JunkRequest.Callback listener = holder.request.getCallback();
        if (listener != null) {
            listener.onScanFinished(holder.request, tmpResult);
        }
    }

    /**
     * The ADV variant is always merged and cached, whatever the SD cache config says.
     */
    public void finishSdCacheScan() {
        clearScanFlag(2);
        notifySdCacheResult(JunkRequest.EM_JUNK_DATA_TYPE.SDCACHE, hasSdCacheDir());
        notifySdCacheResult(JunkRequest.EM_JUNK_DATA_TYPE.SDCACHE_ADV, false);
    }

    /**
     * Same merge as notifyTypeResult, but the field is not replaced, so the list passed in stays
     * both in this manager and in the delivered result.
     */
    private void notifyTypeResultSimple(JunkRequest.EM_JUNK_DATA_TYPE type, ArrayList<BaseJunkBean> list) {
        if (!hasDataHolder(type)) {
            return;
        }
        DataHolder holder = this.mDataHolders.get(type);
        if (holder == null) {
            return;
        }
        if (holder.items.isEmpty()) {
            holder.items.ensureCapacity(list.size());
            holder.items.addAll(list);
            putCache(type, holder.items);
        }
        if (list.isEmpty() && !holder.items.isEmpty()) {
            list.ensureCapacity(holder.items.size());
            list.addAll(holder.items);
        }
        ScanResult tmpResult = new ScanResult();
        tmpResult.setJunkList(list);
        ArrayList<BaseJunkBean> listBean = new ArrayList<>();
        tmpResult.setDataType(type);
        JunkRequest.Callback listener = holder.request.getCallback();
        if (listener != null) {
            listener.onScanFinished(holder.request, tmpResult);
        }
    }

    /**
     * Merges in both directions: when the holder list is empty it takes the scanned items and is
     * cached, and when the scanned list is empty but the holder has replayed items, those are
     * copied back. The list passed in is delivered as it is and not replaced, so the leftover list
     * fields keep pointing at the delivered object.
     */
    private void notifyTypeResult(JunkRequest.EM_JUNK_DATA_TYPE type, ArrayList<BaseJunkBean> list) {
        if (!hasDataHolder(type)) {
            return;
        }
        DataHolder holder = this.mDataHolders.get(type);
        if (holder == null) {
            return;
        }
        if (holder.items.isEmpty()) {
            holder.items.ensureCapacity(list.size());
            holder.items.addAll(list);
            putCache(type, holder.items);
        }
        if (list.isEmpty() && !holder.items.isEmpty()) {
            list.ensureCapacity(holder.items.size());
            list.addAll(holder.items);
        }
        ScanResult tmpResult = new ScanResult();
        tmpResult.setJunkList(list);
        ArrayList<BaseJunkBean> listBean = new ArrayList<>();
        tmpResult.setDataType(type);
        JunkRequest.Callback listener = holder.request.getCallback();
        if (DebugFlag.isEnabled()) {
            Logger.debug(TAG, "残留扫描结束: tmpResult = " + tmpResult.getJunkList());
        }
        if (listener != null) {
            listener.onScanFinished(holder.request, tmpResult);
        }
    }

    /**
     * TEMPFOLDER is delivered here only when bit 8 (APK) is already clear, and finishApkScan does
     * the same check against bit 4, so with both phases running the list is sent once, by
     * whichever finishes last. TEMPFOLDER_ADV is delivered only here. Advertisements use the same
     * merge, and their list is then replaced.
     */
    public void finishAppLeftoverScan() {
        clearScanFlag(4);
        notifyTypeResult(JunkRequest.EM_JUNK_DATA_TYPE.APPLEFTOVER, this.mAppLeftoverList);
        notifyTypeResult(JunkRequest.EM_JUNK_DATA_TYPE.APPLEFTOVER_ADV, this.mAppLeftoverAdvList);
        if (hasDataHolder(JunkRequest.EM_JUNK_DATA_TYPE.TEMPFOLDER) && (this.mScanFlags & 8) == 0) {
            notifyTypeResultSimple(JunkRequest.EM_JUNK_DATA_TYPE.TEMPFOLDER, this.mTempFolderList);
        }
        if (hasDataHolder(JunkRequest.EM_JUNK_DATA_TYPE.TEMPFOLDER_ADV)) {
            notifyTypeResultSimple(JunkRequest.EM_JUNK_DATA_TYPE.TEMPFOLDER_ADV, this.mTempAdvList);
        }
        JunkRequest.EM_JUNK_DATA_TYPE type = JunkRequest.EM_JUNK_DATA_TYPE.ADVERTISEMENT;
        DataHolder holder = this.mDataHolders.get(type);
        if (holder != null) {
            if (holder.items.isEmpty()) {
                holder.items.ensureCapacity(this.mAdvertList.size());
                holder.items.addAll(this.mAdvertList);
                putCache(type, holder.items);
            }
            if (this.mAdvertList.isEmpty() && !holder.items.isEmpty()) {
                this.mAdvertList.ensureCapacity(holder.items.size());
                this.mAdvertList.addAll(holder.items);
            }
            ScanResult tmpResult = new ScanResult();
            tmpResult.setJunkList(this.mAdvertList);
            this.mAdvertList = new ArrayList<>();
            tmpResult.setDataType(type);
            JunkRequest.Callback listener = holder.request.getCallback();
            if (listener != null) {
                listener.onScanFinished(holder.request, tmpResult);
            }
        }
    }

    /**
     * The typical finish step. On a fresh scan, holder.items is empty, so it takes the scanned
     * items and becomes the cached list. After a replay, holder.items already holds the cached
     * items; if the scanned list is empty, those are copied into it. Either way the scanned list
     * is delivered and replaced by a new empty list.
     */
    public void finishSysCacheScan() {
        clearScanFlag(1);
        JunkRequest.EM_JUNK_DATA_TYPE type = JunkRequest.EM_JUNK_DATA_TYPE.SYSCACHE;
        DataHolder holder = this.mDataHolders.get(type);
        if (holder == null) {
            return;
        }
        if (holder.items.isEmpty()) {
            holder.items.ensureCapacity(this.mSysCacheList.size());
            holder.items.addAll(this.mSysCacheList);
            putCache(type, holder.items);
        }
        if (this.mSysCacheList.isEmpty() && !holder.items.isEmpty()) {
            this.mSysCacheList.ensureCapacity(holder.items.size());
            this.mSysCacheList.addAll(holder.items);
        }
        ScanResult tmpResult = new ScanResult();
        tmpResult.setJunkList(this.mSysCacheList);
        this.mSysCacheList = new ArrayList<>();
        tmpResult.setDataType(type);
        JunkRequest.Callback listener = holder.request.getCallback();
        if (listener != null) {
            listener.onScanFinished(holder.request, tmpResult);
        }
    }

    /**
     * Builds one summary bean carrying the stored size lists under keys 9 and 10 and delivers it
     * as a single-item list. It is cached only when the holder list is still empty.
     */
    public void finishCalcFolderScan() {
        clearScanFlag(2048);
        JunkRequest.EM_JUNK_DATA_TYPE type = JunkRequest.EM_JUNK_DATA_TYPE.CALCFOLDER;
        DataHolder holder = this.mDataHolders.get(type);
        if (holder == null) {
            return;
        }
        AppJunkBean info = new AppJunkBean(type);
        if (this.mCalcSizeInfo1 != null && !this.mCalcSizeInfo1.isEmpty()) {
            info.setExtraList(9, this.mCalcSizeInfo1);
        }
        if (this.mCalcSizeInfo2 != null && !this.mCalcSizeInfo2.isEmpty()) {
            info.setExtraList(10, this.mCalcSizeInfo2);
        }
        if (holder.items.isEmpty()) {
            holder.items.ensureCapacity(1);
            holder.items.add(info);
            putCache(type, holder.items);
        }
        if (this.mCalcFolderList.isEmpty() && !holder.items.isEmpty()) {
            this.mCalcFolderList.ensureCapacity(holder.items.size());
            this.mCalcFolderList.addAll(holder.items);
        }
        ScanResult tmpResult = new ScanResult();
        tmpResult.setJunkList(this.mCalcFolderList);
        this.mCalcFolderList = new ArrayList<>();
        tmpResult.setDataType(type);
        JunkRequest.Callback listener = holder.request.getCallback();
        if (listener != null) {
            listener.onScanFinished(holder.request, tmpResult);
        }
    }

    /**
     * Copies every found audio file into mAudioBeans, then applies the usual merge. mAudioFiles
     * itself is not emptied here.
     */
    public void finishAudioScan() {
        clearScanFlag(1024);
        DataHolder holder = this.mDataHolders.get(JunkRequest.EM_JUNK_DATA_TYPE.MYAUDIO);
        if (holder == null) {
            return;
        }
        Iterator<MediaFile> it = this.mAudioFiles.iterator();
        while (it.hasNext()) {
            MediaFile media = it.next();
            this.mAudioBeans.add(media);
        }
        if (holder.items.isEmpty()) {
            holder.items.ensureCapacity(this.mAudioBeans.size());
            holder.items.addAll(this.mAudioBeans);
            putCache(JunkRequest.EM_JUNK_DATA_TYPE.MYAUDIO, holder.items);
        }
        if (this.mAudioBeans.isEmpty() && !holder.items.isEmpty()) {
            this.mAudioBeans.ensureCapacity(holder.items.size());
            this.mAudioBeans.addAll(holder.items);
        }
        ScanResult tmpResult = new ScanResult();
        tmpResult.setJunkList(this.mAudioBeans);
        this.mAudioBeans = new ArrayList<>();
        tmpResult.setDataType(JunkRequest.EM_JUNK_DATA_TYPE.MYAUDIO);
        JunkRequest.Callback listener = holder.request.getCallback();
        if (listener != null) {
            listener.onScanFinished(holder.request, tmpResult);
        }
    }

    /**
     * Has no step that copies holder items back, so the delivered list is only what mBigFileList
     * holds, which a BIGFILE replay fills directly.
     */
    public void finishBigFileScan() {
        clearScanFlag(4096);
        JunkRequest.EM_JUNK_DATA_TYPE type = JunkRequest.EM_JUNK_DATA_TYPE.BIGFILE;
        DataHolder holder = this.mDataHolders.get(type);
        if (holder == null) {
            return;
        }
        if (holder.items.isEmpty()) {
            holder.items.ensureCapacity(this.mBigFileList.size());
            holder.items.addAll(this.mBigFileList);
            putCache(type, holder.items);
        }
        ScanResult tmpResult = new ScanResult();
        tmpResult.setJunkList(this.mBigFileList);
        this.mBigFileList = new ArrayList<>();
        tmpResult.setDataType(type);
        JunkRequest.Callback listener = holder.request.getCallback();
        if (listener != null) {
            listener.onScanFinished(holder.request, tmpResult);
        }
    }

    /**
     * For a replay, the all-thumbnail list is filled only by the copy back from holder.items,
     * since CacheScanTask does not copy this type into a list.
     */
    public void finishThumbnailScan() {
        clearScanFlag(131072);
        JunkRequest.EM_JUNK_DATA_TYPE type = JunkRequest.EM_JUNK_DATA_TYPE.ALLTHUMBNAIL;
        DataHolder holder = this.mDataHolders.get(type);
        if (holder == null) {
            return;
        }
        if (holder.items.isEmpty()) {
            holder.items.ensureCapacity(this.mAllThumbList.size());
            holder.items.addAll(this.mAllThumbList);
            putCache(type, holder.items);
        }
        if (this.mAllThumbList.isEmpty() && !holder.items.isEmpty()) {
            this.mAllThumbList.ensureCapacity(holder.items.size());
            this.mAllThumbList.addAll(holder.items);
        }
        ScanResult tmpResult = new ScanResult();
        tmpResult.setJunkList(this.mAllThumbList);
        this.mAllThumbList = new ArrayList<>();
        tmpResult.setDataType(type);
        JunkRequest.Callback listener = holder.request.getCallback();
        if (listener != null) {
            listener.onScanFinished(holder.request, tmpResult);
            if (DebugFlag.isEnabled()) {
                Logger.verbose(TAG, "onFinishAllThumbnailScan");
            }
        }
    }

    /**
     * Delivers APK results when requested, then TEMPFOLDER if the leftover phase (bit 4) has
     * already finished, so the temporary folders are sent once after both phases.
     */
    public void finishApkScan() {
        clearScanFlag(8);
        JunkRequest.EM_JUNK_DATA_TYPE type = JunkRequest.EM_JUNK_DATA_TYPE.APKFILE;
        DataHolder holder = this.mDataHolders.get(type);
        if (holder != null) {
            if (holder.items.isEmpty()) {
                holder.items.ensureCapacity(this.mApkList.size());
                holder.items.addAll(this.mApkList);
                putCache(type, holder.items);
            }
            if (this.mApkList.isEmpty() && !holder.items.isEmpty()) {
                this.mApkList.ensureCapacity(holder.items.size());
                this.mApkList.addAll(holder.items);
            }
            ScanResult tmpResult = new ScanResult();
            tmpResult.setJunkList(this.mApkList);
            this.mApkList = new ArrayList<>();
            tmpResult.setDataType(type);
            JunkRequest.Callback listener = holder.request.getCallback();
            if (listener != null) {
                listener.onScanFinished(holder.request, tmpResult);
            }
        }
        JunkRequest.EM_JUNK_DATA_TYPE type2 = JunkRequest.EM_JUNK_DATA_TYPE.TEMPFOLDER;
        if (hasDataHolder(type2) && (this.mScanFlags & 4) == 0) {
            notifyTypeResultSimple(type2, this.mTempFolderList);
        }
    }

    /**
     * For a replay, the screenshot list is filled only by the copy back from holder.items, since
     * CacheScanTask does not copy this type into a list.
     */
    public void finishScreenshotCompressScan() {
        clearScanFlag(32768);
        JunkRequest.EM_JUNK_DATA_TYPE type = JunkRequest.EM_JUNK_DATA_TYPE.SCRSHOTSCOMPRESS;
        DataHolder holder = this.mDataHolders.get(type);
        if (holder == null) {
            return;
        }
        if (holder.items.isEmpty()) {
            holder.items.ensureCapacity(this.mScreenshotList.size());
            holder.items.addAll(this.mScreenshotList);
            putCache(type, holder.items);
        }
        if (this.mScreenshotList.isEmpty() && !holder.items.isEmpty()) {
            this.mScreenshotList.ensureCapacity(holder.items.size());
            this.mScreenshotList.addAll(holder.items);
        }
        ScanResult tmpResult = new ScanResult();
        tmpResult.setJunkList(this.mScreenshotList);
        this.mScreenshotList = new ArrayList<>();
        tmpResult.setDataType(type);
        JunkRequest.Callback listener = holder.request.getCallback();
        if (listener != null) {
            listener.onScanFinished(holder.request, tmpResult);
        }
    }

    public void finishUselessThumbScan() {
        clearScanFlag(32);
        JunkRequest.EM_JUNK_DATA_TYPE type = JunkRequest.EM_JUNK_DATA_TYPE.USELESSTHUMBNAIL;
        DataHolder holder = this.mDataHolders.get(type);
        if (holder != null) {
            if (holder.items.isEmpty()) {
                holder.items.ensureCapacity(this.mUselessThumbList.size());
                holder.items.addAll(this.mUselessThumbList);
                putCache(type, holder.items);
            }
            if (this.mUselessThumbList.isEmpty() && !holder.items.isEmpty()) {
                this.mUselessThumbList.ensureCapacity(holder.items.size());
                this.mUselessThumbList.addAll(holder.items);
            }
            ScanResult tmpResult = new ScanResult();
            tmpResult.setJunkList(this.mUselessThumbList);
            this.mUselessThumbList = new ArrayList<>();
            tmpResult.setDataType(type);
            JunkRequest.Callback listener = holder.request.getCallback();
            if (listener != null) {
                listener.onScanFinished(holder.request, tmpResult);
            }
        }
    }

    public void finishSysFixedCacheScan() {
        clearScanFlag(256);
        JunkRequest.EM_JUNK_DATA_TYPE type = JunkRequest.EM_JUNK_DATA_TYPE.SYSFIXEDCACHE;
        DataHolder holder = this.mDataHolders.get(type);
        if (holder == null) {
            return;
        }
        if (holder.items.isEmpty()) {
            holder.items.ensureCapacity(this.mSysFixedCacheList.size());
            holder.items.addAll(this.mSysFixedCacheList);
            putCache(type, holder.items);
        }
        if (this.mSysFixedCacheList.isEmpty() && !holder.items.isEmpty()) {
            this.mSysFixedCacheList.ensureCapacity(holder.items.size());
            this.mSysFixedCacheList.addAll(holder.items);
        }
        ScanResult tmpResult = new ScanResult();
        tmpResult.setJunkList(this.mSysFixedCacheList);
        this.mSysFixedCacheList = new ArrayList<>();
        tmpResult.setDataType(type);
        JunkRequest.Callback listener = holder.request.getCallback();
        if (listener != null) {
            listener.onScanFinished(holder.request, tmpResult);
        }
    }

    /**
     * Reads config key 1 of the registered SDCACHE request; null when there is no holder, request
     * or config.
     */
    public String getSdCachePath() {
        DataHolder holder;
        JunkRequest request;
        SdCacheConfig config;
        if ((holder = this.mDataHolders.get(JunkRequest.EM_JUNK_DATA_TYPE.SDCACHE)) == null || (request = holder.request) == null || (config = request.getConfig()) == null) {
            return null;
        }
        return config.getValue(1, null);
    }

    /**
     * True only when that same config value is non-empty; notifySdCacheResult uses it to decide
     * whether SDCACHE skips merging and caching.
     */
    private boolean hasSdCacheDir() {
        DataHolder holder;
        JunkRequest request;
        SdCacheConfig config;
        if ((holder = this.mDataHolders.get(JunkRequest.EM_JUNK_DATA_TYPE.SDCACHE)) == null || (request = holder.request) == null || (config = request.getConfig()) == null || TextUtils.isEmpty(config.getValue(1, null))) {
            return false;
        }
        return true;
    }

    /**
     * Sets the shared scan level to 3 only when a cached VIDEO_OFF entry exists with a non-null,
     * empty list; otherwise nothing changes.
     */
    public void checkEmptyVideoOff() {
        if (sCachedData != null && sCachedData.get(JunkRequest.EM_JUNK_DATA_TYPE.VIDEO_OFF) != null && sCachedData.get(JunkRequest.EM_JUNK_DATA_TYPE.VIDEO_OFF).items != null && sCachedData.get(JunkRequest.EM_JUNK_DATA_TYPE.VIDEO_OFF).items.isEmpty()) {
            setScanLevel(3);
        }
    }

    public void updateDataMessage(JunkRequest.EM_JUNK_DATA_TYPE type, String message) {
        JunkRequest.Callback listener;
        // Whitespace-only text is ignored as well: "  " trims to an empty string.
        if (JunkRequest.EM_JUNK_DATA_TYPE.UNKNOWN == type || TextUtils.isEmpty(message) || TextUtils.isEmpty(message.trim())) {
            return;
        }
        DataHolder holder = this.mDataHolders.get(type);
        if (holder != null && holder.request != null && (listener = holder.request.getCallback()) != null) {
            listener.onMessage(message);
        }
    }

    /**
     * Has no effect once the scan has finished; before that it takes effect at the next
     * clearScanFlag and blocks further caching.
     */
    public void setAborted() {
        if (!this.mScanFinished) {
            this.mAborted = true;
        }
    }

    /**
     * Writes the static field, so every instance sees the new level.
     */
    public void setScanLevel(int level) {
        scanLevel = level;
    }

    /**
     * Each non-null element is cast to JunkItemBean, and any other bean type throws. Beans with an
     * empty path are skipped; every other bean becomes one ScanItem carrying its path and clean
     * mode.
     */
    public static void enqueueJunkItems(Collection<BaseJunkBean> items, Queue<ScanItem> results) {
        Iterator<BaseJunkBean> iterator = items.iterator();
        if (iterator == null) {
            return;
        }
        while (iterator.hasNext()) {
            BaseJunkBean base = iterator.next();
            if (base != null) {
                JunkItemBean info = (JunkItemBean) base;
                int level = info.getCleanMode();
                String path = info.getPath();
                if (!TextUtils.isEmpty(path)) {
                    results.offer(new ScanItem(path, level, info));
                }
            }
        }
    }

    /**
     * Queues each bean's path list with its clean mode and option. When the list is null or empty
     * and the bean is not a plain file, its single path is used instead, or the bean is skipped if
     * that path is empty. A plain-file bean is skipped when its list is null but queued with an
     * empty list when the list is empty.
     */
    public static void enqueueFileBeans(Collection<BaseJunkBean> items, Queue<ScanItem> results) {
        Iterator<BaseJunkBean> iterator = items.iterator();
        if (iterator == null) {
            return;
        }
        while (iterator.hasNext()) {
            BaseJunkBean base = iterator.next();
            if (base != null) {
                AppJunkBean info = (AppJunkBean) base;
                int level = info.getCleanMode();
                List<String> path = info.getPathList();
                if ((path == null || path.isEmpty()) && info.getFileType() != BaseJunkBean.FileType.File) {
                    String path2 = info.getPath();
                    if (TextUtils.isEmpty(path2)) {
                        continue;
                    }
                    path = new ArrayList<>();
                    path.add(path2);
                }
                if (path != null) {
                    results.offer(new ScanItem(path, level, info, info.getCleanOption()));
                }
            }
        }
    }

    /**
     * A bean with no path list yields one item for its single path. Otherwise each non-empty entry
     * yields its own item; the first is unmarked and the rest are marked continued. Type-0,
     * subtype-1 beans named as the obsolete-thumbnail or log-file rule instead collect all their
     * entries into one multi-path item at the end.
     */
    public static void enqueueMultiPathBeans(Queue<ScanItem> results, Collection<BaseJunkBean> items) {
        Iterator<BaseJunkBean> iterator = items.iterator();
        if (iterator == null) {
            return;
        }
        Context context = AppContextHolder.getContext();
        int level = 0;
        while (iterator.hasNext()) {
            BaseJunkBean base = iterator.next();
            if (base != null) {
                MultiPathJunkBean info = (MultiPathJunkBean) base;
                if (info.getPathList().isEmpty()) {
                    String path = info.getPath();
                    level = info.getCleanMode();
                    if (!TextUtils.isEmpty(path)) {
                        results.offer(new ScanItem(path, level, info));
                    }
                } else {
                    List<String> thumbPaths = new ArrayList<>();
                    Iterator<MultiPathJunkBean.PathEntry> iterator2 = info.getPathEntries().iterator();
                    if (iterator2 != null) {
                        boolean first = true;
                        while (iterator2.hasNext()) {
                            MultiPathJunkBean.PathEntry entry = iterator2.next();
                            String path2 = entry.getPath();
                            level = entry.getCleanMode();
                            if (!TextUtils.isEmpty(path2)) {
                                if (info.getTypeId() == 0 && info.getSubType() == 1 && context.getResources().getString(R.string.junk_tag_RF_ObsoleteImageThumbnails).equals(info.getName())) {
                                    thumbPaths.add(path2);
                                } else if (info.getTypeId() == 0 && info.getSubType() == 1 && context.getResources().getString(R.string.junk_tag_RF_LogFiles).equals(info.getName())) {
                                    thumbPaths.add(path2);
                                } else {
                                    ScanItem scanItem = new ScanItem(path2, level, info);
                                    if (first) {
                                        first = false;
                                    } else {
                                        scanItem.setContinued(true);
                                    }
                                    results.offer(scanItem);
                                }
                            }
                        }
                        if (!thumbPaths.isEmpty()) {
                            // The grouped item takes the clean mode of the last entry visited,
                            // including entries skipped for an empty path. For example, entries A
                            // with mode 1 and B with mode 2 produce one ScanItem([A, B], 2).
                            results.offer(new ScanItem(thumbPaths, level, info));
                        }
                    }
                }
            }
        }
    }
}
