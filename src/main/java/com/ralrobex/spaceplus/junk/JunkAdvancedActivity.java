/*
 * Deep-clean screen that shows three junk categories as cards: app junk (type 0), uninstall
 * residue (type 1) and big files (type 7). The cards fill in as the JunkEngine2 scan reports
 * sizes. onCreate registers storage listeners, builds the cards, registers with JunkCleaner and
 * starts the shared engine in deep mode, with a ScanConfig that names this activity as callback.
 * onProgressUpdate sets a card's size and status, and onResult merges the found groups into the
 * cards on the UI thread. Tapping a card opens a detail screen that receives the engine, the card
 * list and checkedSize.
 */
package com.ralrobex.spaceplus.junk;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import locator.ComponentLocator;

import com.ralrobex.spaceplus.appmgr.appmanager.bean.InstalledPackageInfo;
import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.junk.cleanmgr.EngineStartMode;

import app.junk.report.JunkEngine2;
import app.junk.report.JunkNumberUtils;
import app.junk.report.JunkScanCallback;
import app.ui.DeviceUtils;
import util.JunkReceiverHelper;
import app.ui.ResourceUtils;
import app.ui.SizeFormatter;

import valtenor.JunkCleaner;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;
import scanner.JunkEngineImpl;
import junk.scan.BigFileScanTask;
import junk.scan.ItemChange;

import adapter.BaseCardAdapter;

import model.JunkCategory;
import app.junk.model.JunkGroupModel;

import config.ScanConfig;

import storage.StorageChangeListener;
import storage.StorageMonitor;

import sdcard.StorageHelper;

public class JunkAdvancedActivity extends BaseActivity implements JunkScanCallback, JunkCleaner.JunkCleanListener {
    private static final String TAG2 = "JunkAdvancedActivity";

    RecyclerView recyclerView;
    private List<JunkCategory> junkItems;
    private BaseCardAdapter adapter;
    private long startTime2;
    /**
     * The storage-loss callbacks close the screen only when this is false.
     */
    private boolean firstRun = true;
    LinearLayout depthCleanLayout;
    private StorageHelper storageHelper = new StorageHelper();
    private ArrayList<InstalledPackageInfo> installedPackages =
            new ArrayList<>();      //已经安装的应用缓存
    /**
     * Added to the engine's size in onSizeChanged before the value is passed on for display.
     */
    private long extraSize = 0;
    /**
     * Checked after results are grouped. When true, reportJunkStats runs right after the list
     * refresh.
     */
    private boolean reportPending = false;
    private boolean scanFinished = false;
    private boolean stateFlag = false;
    private long totalJunkSize = 0L;
    private boolean reported = false;
    private ScanConfig scanConfig = new ScanConfig();
    Handler handler = new Handler();
    /**
     * Storage monitor listener. Losing storage after the first run closes the screen, and
     * regaining it re-syncs the monitor state.
     */
    StorageChangeListener storageChangeListener = new StorageChangeListener() {
        @Override
        public void onAvailabilityChanged(boolean available) {
            if (!available) {
                // 无sd卡
                if (!firstRun) {
                    exit(true);
                }
            } else {
                syncStorageState();
            }
        }
    };
    /**
     * Set on the first reportJunkStats call, so every later call returns at once.
     */
    volatile boolean reporting = false;
    private JunkReceiverHelper.JunkReceiverCallback eventListener = new JunkReceiverHelper.JunkReceiverCallback() {
    };
    private int percentColor;
    private long junkSize;

    /**
     * Builds the three fixed cards in display order. The type codes 0, 1 and 7 are what
     * updateItemSize, onTypeUpdated and the click handler match on.
     */
    private void initJunkItems() {
        junkItems = new ArrayList<>();

        JunkCategory junkCategory01 = new JunkCategory();
        junkCategory01.iconRes = R.drawable.junk_advanced_app_junk;
        junkCategory01.backgroundDrawable = ResourceUtils.getDrawable2(R.drawable.junk_advanced_app_junk_bg);
        junkCategory01.description = getString(R.string.junk_advanced_app_junk_des);
        junkCategory01.titleText = getString(R.string.junk_deptch_clean_mobile_junk);
        junkCategory01.type = 0;
        junkItems.add(junkCategory01);

        JunkCategory junkCategory02 = new JunkCategory();
        junkCategory02.iconRes = R.drawable.junk_advanced_uninstall_residue;
        junkCategory02.backgroundDrawable = ResourceUtils.getDrawable2(R.drawable.junk_advanced_uninstall_residue_bg);
        junkCategory02.description = getString(R.string.junk_advanced_uninstall_residue_des);
        junkCategory02.titleText = getString(R.string.junk_residual_cache);
        junkCategory02.type = 1;
        junkItems.add(junkCategory02);

        JunkCategory junkCategory03 = new JunkCategory();
        junkCategory03.iconRes = R.drawable.junk_advanced_big_file;
        junkCategory03.backgroundDrawable = ResourceUtils.getDrawable2(R.drawable.junk_advanced_big_files_bg);
        junkCategory03.description = getString(R.string.junk_advanced_big_files_des);
        junkCategory03.titleText = getString(R.string.junk_deptch_clean_big_file);
        junkCategory03.type = 7;
        junkItems.add(junkCategory03);

        adapter = new BaseCardAdapter(junkItems, this);
        JunkItemBinder junkItemBinder = new JunkItemBinder();
        adapter.register(JunkCategory.class, junkItemBinder);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
        recyclerView.setAdapter(adapter);
        junkItemBinder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // -1 is the no-position value a holder reports while the list is changing, so such
                // a tap is dropped.
                if (position == -1) {
                    return;
                }

                JunkCategory data = junkItems.get(position);
                if (data == null) {
                    return;
                }

                int type = data.type;
                if (type == 0) {
                    // The cache and residue cards open only after a result marked them (status 1
                    // or more) and they hold at least one group. The big-file card opens at any
                    // time.
                    if (data.status >= 1) {
                        if (data.getGroupList() != null && data.getGroupList().size() > 0) {
                            //点击应用缓存列表项
                            JunkAdvancedAppCacheActivity.start(JunkAdvancedActivity.this,
                                    1, junkItems, data, checkedSize, cleanEngine);
                        }
                    }
                } else if (type == 1) {
                    if (data.status >= 1) {
                        if (data.getGroupList() != null && data.getGroupList().size() > 0) {
                            JunkAdvancedResidualActivity.start(JunkAdvancedActivity.this,
                                    1, cleanEngine, junkItems, data, checkedSize);
                        }
                    }
                } else if (type == 7) {
                    JunkAdvancedBigFilesActivity.start(JunkAdvancedActivity.this,
                            1, cleanEngine, junkItems, data, checkedSize);
                }
            }
        });

        percentColor = ResourceUtils.getColor2(R.color.junk_percent_value_color);
    }


    private void findViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_depth_clean);
        depthCleanLayout = (LinearLayout) findViewById(R.id.activity_depth_clean_up);
    }

    /**
     * Finds the first card with the given type, marks it scanned (status 1), stores the raw and
     * formatted size, and refreshes only that row. For example, type 7 with size 2048 updates the
     * third card; an unknown type changes nothing.
     */
    private void updateItemSize(int type, long size) {
        for (int i = 0; i < junkItems.size(); i++) {
            JunkCategory junkCategory = junkItems.get(i);
            if (junkCategory.type == type) {
                junkCategory.status = 1;
                junkCategory.size = size;
                junkCategory.sizeText = SizeFormatter.formatSize(size);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Last size reported by onSizeFound or onSizeChanged. It is passed to the detail screens and
     * compared with the legacy total in onResult.
     */
    private long checkedSize;

    @Override
    public void onStageChanged(int newStage) {
    }


    @Override
    public void onPathChanged(String path) {
        Log.e(TAG2, path);
    }

    @Override
    public void onSizeFound(long size) {
        checkedSize = size;
        onSizeUpdated(size);
        Log.e(TAG2, size + ":checkSize");
    }

    /**
     * The displayed value includes extraSize, while checkedSize keeps only the engine's value.
     * With size 500 and extraSize 0, both are 500.
     */
    @Override
    public void onSizeChanged(long size) {
        checkedSize = size;
        onSizeUpdated(size + extraSize);
    }

    public void onSizeUpdated(long size) {
    }


    /**
     * Closes the screen whatever force is, and reports the back action as handled.
     */
    private boolean exit(boolean force) {
        finish();
        return true;
    }

    /**
     * 上报完成结果的数据
     */
    private void reportJunkStats() {
        // The first call sets both flags, so any later call returns immediately.
        if (reporting) {
            return;
        }
        reporting = true;
        reported = true;

        System.currentTimeMillis();
        StringBuffer sbSize = new StringBuffer();
        StringBuffer sbCount = new StringBuffer();
        // Builds two comma-joined strings with one "code-value" entry per card. Codes 1 to 4 stand
        // for types 0, 1, 6 and 7, so the three cards give entries starting "1-", "2-" and "4-".
        for (int i = 0; i < junkItems.size(); i++) {
            JunkCategory junkCategory = junkItems.get(i);
            String newSize = SizeFormatter.formatSize(junkCategory.size);
            String newCount = "0";
            String type = null;
            if (0 == junkCategory.type) {
                type = "1";
                // For types 0, 1 and 7, the count text is the name ComponentLocator returns for
                // the matching registered component. Type 6 uses junkSize instead.
                String cacheCount = ComponentLocator.getName(ComponentLocator.getInstance().get(JunkEngineImpl.class));
                newCount = "" + cacheCount;
            } else if (1 == junkCategory.type) {
                type = "2";
                String itemChangeCount = ComponentLocator.getName(ComponentLocator.getInstance().get(ItemChange.class));
                newCount = "" + itemChangeCount;
            } else if (6 == junkCategory.type) {
                type = "3";
                newCount = Long.toString(junkSize);
            } else if (7 == junkCategory.type) {
                type = "4";
                String bigFile = ComponentLocator.getName(ComponentLocator.getInstance().get(BigFileScanTask.class));
                newCount = bigFile;
            }
            sbSize.append(type + "-" + newSize);
            sbCount.append(type + "-" + newCount);

            // A comma goes between entries but not after the last one.
            if (i < junkItems.size() - 1) {
                sbSize.append(",");
                sbCount.append(",");
            }
        }
    }

    @Override
    public void onTypeUpdated(int type) {
        // Types 0, 1 and 7 refresh the whole list, and any other type is ignored.
        switch (type) {
            case 0:
                adapter.notifyDataSetChanged();
                break;
            case 1:
                adapter.notifyDataSetChanged();
                break;
            case 7:
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleBack() {
        // Closes the screen first, then records the cache path in entrys.backPath before the base
        // back handling runs.
        exit(true);
        entrys.backPath = getCachePath();
        return super.handleBack();
    }

    @Override
    protected boolean handleBackOrExit() {
        return exit(false);
    }

    @Override
    protected void onStopHook() {
        super.onStopHook();
    }


    @Override
    public void onStart2() {
        Log.e(TAG2, "onScanStart==");
    }


    public String getCachePath() {
        return entrys.cachePath;
    }

    @Override
    public void onPause2() {
    }

    @Override
    public void onProgressUpdate(int type, long size) {
        updateItemSize(type, size);
    }

    @Override
    public void onItemFound(long size, String packageName) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_activity_junk_advanced);
        //设置返回键
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        getActionBarCompat().setHomeButtonEnabled(true);

        storageHelper.init();

        StorageMonitor.getInstance().addListener(storageChangeListener);
        syncStorageState();

        storageHelper.addListener(new StorageHelper.StorageListener() {
            @Override
            public void onExternalAvailabilityChanged(boolean available) {
                if (!available) {
                    // 无sd卡
                    if (!firstRun) {
                        exit(true);
                    }
                }
            }
        });

        // findViews must come before initJunkItems, which sets up recyclerView. The cards must
        // also exist before startEngine puts them into the config.
        findViews();
        initJunkItems();

        JunkCleaner.addListener(this);

        startEngine();
        startTime2 = System.currentTimeMillis();

        setActionBarTitle(R.string.junk_title_activity_depth_clean_up);

        JunkReceiverHelper.getInstance().register(eventListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches from the shared engine and removes the listeners that onCreate added.
        if (cleanEngine != null) {
            cleanEngine.onDestroy();
            cleanEngine.unregister(scanConfig);
        }
        StorageMonitor.getInstance().removeListener(storageChangeListener);
        JunkCleaner.removeListener(this);

        JunkReceiverHelper.getInstance().unregister(eventListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The event listener is registered in onCreate and again in onStart, and unregistered in
        // onStop and onDestroy.
        JunkReceiverHelper.getInstance().register(eventListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        JunkReceiverHelper.getInstance().unregister(eventListener);
    }

    /**
     * Posted to the main thread. It marks storage available on one specific device model and
     * unavailable on every other.
     */
    private void syncStorageState() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (DeviceUtils.isTclS720T()) {
                    //设置为有sd卡的状态
                    StorageMonitor.getInstance().setAvailable(true);
                } else {
                    StorageMonitor.getInstance().setAvailable(false);
                }
            }
        });
    }


    JunkEngine2 cleanEngine;

    /**
     * The engine is a shared instance. The config carries this activity as callback and the card
     * list as targets, so results land on these cards. junkItems must already be built.
     */
    private void startEngine() {
        cleanEngine = JunkEngine2.getInstance();
        scanConfig.callback = this;
        scanConfig.categories = junkItems;
        cleanEngine.setConfig(scanConfig);
        cleanEngine.start(EngineStartMode.MODE_DEEP);
    }

    @Override
    public void onComplete() {
        scanFinished = true;
    }


    @Override
    public void onResult(final boolean success, final List<JunkGroupModel> cacheGroups, final long totalAppCacheSize,
            final long totallegacySize, final long nativeCacheSize, final long totalSize) {
        // Only the legacy total is kept; the other totals passed in are not stored.
        totalJunkSize = totallegacySize;

        // Grouping and the report step run on the UI thread, posted from a worker thread.
        Thread scanResultThread = new Thread() {
            @Override
            public void run() {
                // A finishing activity drops the result, so no late grouping touches its views.
                if (JunkAdvancedActivity.this == null || JunkAdvancedActivity.this.isFinishing())
                    return;
                scanFinished = true;
                if (totallegacySize <= checkedSize) {
                    scanFinished = true;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Passing 2 selects how the cache groups are merged into the cards before
                        // the list is redrawn.
                        JunkNumberUtils.groupJunkItems(cacheGroups, junkItems, 2);
                        adapter.notifyDataSetChanged();
                        if (reportPending) {
                            reportJunkStats();
                        }
                    }
                });
            }
        };
        scanResultThread.start();
    }


    @Override
    public void onCancel() {

    }

    @Override
    public void onTypeCleaned(int type) {

    }

    @Override
    public void onCountChanged(int cleaned, int count) {

    }

    @Override
    public void onFinished() {

    }

}
