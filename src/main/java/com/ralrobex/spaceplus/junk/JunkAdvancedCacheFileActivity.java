/*
 * Shows the contents of one cache or residual folder taken from a junk model, lets the user browse
 * into subfolders, and deletes the entries the user checks. onCreate gets the folder from either a
 * JunkGroupModel or a JunkChild and splits it into rootPath and a relative currentFileName.
 * loadDirectory then fills the FileListAdapter, and refreshPathTabs builds breadcrumb tabs from
 * the relative name. Row taps and tab taps both recompute currentFileName against rootPath and
 * reload the listing. Checkbox changes adjust selectedCount, which gates the clean button;
 * cleaning deletes the checked rows, lowers the cleaner's totals by the deleted size, shows a
 * toast and appends a log line.
 */
package com.ralrobex.spaceplus.junk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.base.view.statescalebtn.StateScaleButton;
import com.ralrobex.spaceplus.junk.view.ConfirmDialog;
import com.ralrobex.spaceplus.junk.view.FilePathTab;

import junk.list.FileListAdapter;
import app.junk.filedelete.JunkCleanRequest;
import app.junk.filedelete.JunkLogger;
import extras.IntentExtraHelper;
import files.FileUtils;
import valtenor.JunkCleaner;
import model.JunkCategory;
import model.JunkChild;
import model.JunkFileItem;
import app.junk.model.JunkGroupModel;
import util.DialogHelper;
import app.ui.PathNormalizer;
import app.ui.PathPrefixes;
import app.ui.ResourceUtils;
import app.ui.SizeFormatter;
import util.ToastUtils;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Advanced cache file activity
 */
public class JunkAdvancedCacheFileActivity extends BaseActivity implements JunkCleaner.JunkCleanListener {

    FilePathTab pathTab;
    ListView fileListView;
    StateScaleButton cleanButton;

    private FileListAdapter fileAdapter;
    private FileItemCallback fileItemCallback;
    private String titleText;
    private String folderPath;
    /**
     * Absolute path of the directory now listed; it starts as folderPath and is replaced on every
     * row or tab navigation.
     */
    private String currentFilePath;
    private String rootPath;// Parent directory of the opened folder
    /**
     * Path of the current directory relative to rootPath, e.g. "pkg/cache"; refreshPathTabs splits
     * it into tabs, and an empty value produces no tabs.
     */
    private String currentFileName;

    /**
     * Number of checked rows in the current listing; zero disables the clean button, and each
     * directory load resets it.
     */
    private int selectedCount = 0;
    /**
     * Set only when the launching object is a JunkChild; the app-cache branch reads its appJunk.
     */
    private JunkChild junkGroupModel;
    private JunkGroupModel junkModel;
    private List<JunkCategory> groupTitles;
    /**
     * Total checked junk size from the calling screen, passed to JunkCleaner when sizes are
     * reduced and refreshed by onSizeChanged.
     */
    private long totalCheckedSize;

    /**
     * Call this method to launch this activity
     */
    public static void start(Activity activity, int requestCode, Object modelObject, List<JunkCategory> groupTitles,
            long totalCheckedSize) {
        // Model and titles go through IntentExtraHelper under the same keys onCreate reads back;
        // only the total size is a plain long extra.
        Intent intent = new Intent(activity, JunkAdvancedCacheFileActivity.class);
        IntentExtraHelper.getInstance().put("extra_junkModel", modelObject, intent);
        IntentExtraHelper.getInstance().put("JunkGroupTitles", groupTitles, intent);
        intent.putExtra("TotalCheckedSize", totalCheckedSize);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Initialize data
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk_activity_junk_advanced_cachefile);
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        getActionBarCompat().setHomeButtonEnabled(true);
        bindViews();

        fileAdapter = new FileListAdapter(this);
        fileAdapter.setListener(fileItemCallback = new FileItemCallback());
        fileListView.setAdapter(fileAdapter);
        fileListView.setEmptyView(findViewById(R.id.tv_empty_view));

        Intent intent = getIntent();

        // The model is either a group model or a child item holding one
        Object modelObject = IntentExtraHelper.getInstance().get("extra_junkModel", intent);
        // Without a model nothing can be shown, so the activity closes before any field depends on
        // it.
        if (modelObject == null) {
            finish();
            return;
        }

        if (modelObject instanceof JunkGroupModel) {
            junkModel = (JunkGroupModel) modelObject;
        } else if (modelObject instanceof JunkChild) {
            junkGroupModel = (JunkChild) modelObject;
            junkModel = junkGroupModel.junkModel;
        }

        // The group type picks where the title and folder come from: an app cache uses the child's
        // appJunk, a residual group uses the group's multi-path junk.
        int type = junkModel.getType();
        if (type == JunkGroupModel.TYPE_APP_CACHE) {
            titleText = junkGroupModel.appJunk.getAppName();
            folderPath = junkGroupModel.appJunk.getPath();
        } else if (type == JunkGroupModel.TYPE_RESIDUAL) {
            titleText = junkModel.getMultiPathJunk().getTitle();
            folderPath = junkModel.getMultiPathJunk().getPath();
        }

        // Get the header information
        Object groupTitlesObject = IntentExtraHelper.getInstance().get("JunkGroupTitles", intent);
        if (groupTitlesObject == null) {
            finish();
            return;
        }

        groupTitles = (List<JunkCategory>) groupTitlesObject;

        // Defaults to 0 when the caller supplied no size.
        totalCheckedSize = intent.getLongExtra("TotalCheckedSize", 0);

        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCleanConfirm();
            }
        });

        getToolbar().setTitle(titleText);
        setSupportActionBar(getToolbar());
        currentFilePath = folderPath;

        // When the path names a file rather than a directory, its parent directory is listed
        // instead and becomes folderPath.
        File root = PathPrefixes.toFile(folderPath);
        try {
            if (root != null && !root.isDirectory()) {
                root = root.getParentFile();
                folderPath = root != null ? root.getPath() : "";
            }

            // Must run after folderPath is final, because later navigation builds every path from
            // the rootPath and currentFileName set here.
            parseRootPath();

            if (root != null && root.exists()) {
                loadDirectory(root);
            }

            refreshPathTabs();
        } catch (Exception e) {
        }
        // Registered last; onDestroy removes it.
        JunkCleaner.addListener(this);
    }

    /**
     * Splits folderPath at its last slash: "/sdcard/Android/data/pkg" gives rootPath
     * "/sdcard/Android/data" and currentFileName "pkg". An empty path or one with no slash leaves
     * both unchanged.
     */
    private void parseRootPath() {
        if (!TextUtils.isEmpty(folderPath)) {
            int indexOf = folderPath.lastIndexOf("/");
            if (indexOf != -1) {
                currentFileName = folderPath.substring(indexOf + 1, folderPath.length());
                rootPath = folderPath.substring(0, indexOf);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the adapter callback and the cleaner listener so neither reaches this activity
        // after it is destroyed.
        fileAdapter.setListener(null);
        activityContext = null;
        JunkCleaner.removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Show alert Clean Dialog
     */
    private void showCleanConfirm() {
        // With nothing checked, a hint toast is shown instead of the dialog.
        if (selectedCount == 0) {
            ToastUtils.showToast(ResourceUtils.getString2(R.string.junk_choose));
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activityContext);
        dialog.setMessage(ResourceUtils.getString2(R.string.junk_advance_dialog_file_clean_reminder));
        dialog.setOkText(ResourceUtils.getString2(R.string.junk_clean));
        dialog.setListener(new ConfirmDialog.ConfirmListener() {

            @Override
            public void onOk() {
                cleanSelectedFiles();
            }

            @Override
            public void onCancel() {
            }
        });
        DialogHelper.show(dialog);
    }

    /**
     * Deletion runs first so cleanData carries the removed size into doClean. The count is then
     * lowered by its full value, which brings it to zero and disables the button.
     */
    private void cleanSelectedFiles() {
        JunkCleanRequest cleanData = new JunkCleanRequest();
        deleteCheckedFiles(cleanData);
        doClean(cleanData);
        updateCleanCount(-selectedCount);
    }

    /**
     * Lowers the cleaner's totals by the deleted bytes, tells the user how many entries and how
     * much space were removed, and builds a log line in the format for the group type. Other types
     * change nothing and log nothing.
     */
    private void doClean(JunkCleanRequest cleanData) {
        String logLine = "";
        int type = junkModel.getType();
        switch (type) {
            case JunkGroupModel.TYPE_RESIDUAL:
                // Residual cache
                JunkCleaner.reduceInfoSize(totalCheckedSize, 1, junkModel, cleanData.totalSize,
                        groupTitles, 3);
                ToastUtils.showToast(PathNormalizer.format(ResourceUtils.getString2(R.string.junk_advanced_residual_toast),
                        new Object[] {selectedCount,
                                SizeFormatter.formatSize(cleanData.totalSize)}));
                logLine = JunkLogger.formatRubLog("Clean_adv", cleanData, junkModel.getMultiPathJunk());
                break;
            case JunkGroupModel.TYPE_APP_CACHE:
                // APP SD card cache
                JunkCleaner.reduceChildSize(totalCheckedSize, 0, junkGroupModel, cleanData.totalSize,
                        groupTitles);
                ToastUtils.showToast(PathNormalizer.format(ResourceUtils.getString2(R.string.junk_advanced_appcache_toast),
                        new Object[] {selectedCount,
                                SizeFormatter.formatSize(cleanData.totalSize)}));
                logLine = JunkLogger.formatSdCacheLog("Clean_adv", cleanData, junkGroupModel.appJunk);
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(logLine)) {
            JunkLogger.appendToDeleteFile(JunkLogger.formatSeparator(logLine));
        }
    }

    /**
     * Adds diff to selectedCount and clamps at zero, so the button is enabled only while at least
     * one row is checked.
     */
    private void updateCleanCount(int diff) {
        selectedCount += diff;
        if (selectedCount <= 0) {
            selectedCount = 0;
            cleanButton.setEnabled(false);
        } else {
            cleanButton.setEnabled(true);
        }
    }

    private void bindViews() {
        pathTab = (FilePathTab) findViewById(R.id.file_path_tab);
        fileListView = (ListView) findViewById(R.id.file_listview);
        cleanButton = (StateScaleButton) findViewById(R.id.clean);
    }

    /**
     * Deletes each selected row's file through FileUtils, which records the size into cleanData
     * for doClean to read. Each row is removed through the list iterator so the adapter's live
     * list can shrink during the walk.
     */
    public void deleteCheckedFiles(JunkCleanRequest cleanData) {
        List<JunkFileItem> list = fileAdapter.getItems();
        Iterator<JunkFileItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            JunkFileItem tag = iterator.next();
            if (tag.selected) {
                File file = new File(tag.path);
                FileUtils.deleteFile(file, cleanData);
                // Remove the deleted view
                iterator.remove();
                fileAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebuilds the breadcrumb tabs from currentFileName. A sentinel segment is appended so the
     * last real segment also ends in a separator: "pkg/cache" becomes "pkg/cache/#end", giving tab
     * "pkg" with value "pkg" and tab "cache" with value "pkg/cache". "#end" has no separator after
     * it, so it never becomes a tab.
     */
    public void refreshPathTabs() {
        if (TextUtils.isEmpty(currentFileName)) {
            return;
        }
        FilePathTab pathTab = this.pathTab;
        pathTab.clearTabs();
        pathTab.setShouldExpand(false);
        pathTab.setOnClickListener(pathTabClickListener);

        // Split the path into one tab per directory level
        String leftPath = currentFileName;
        if (!leftPath.equals(File.separator)) {
            leftPath = leftPath + "/#end";
        }
        int count = 0;

        String SEPARATOR = File.separator;
        for (int begin = 0, end;;) {
            end = leftPath.indexOf(SEPARATOR, begin);
            if (end != -1) {
                String title = leftPath.substring(begin, end);
                // An empty segment comes from a leading separator and is shown as a root tab.
                if (TextUtils.isEmpty(title)) {
                    title = SEPARATOR;
                }

                // The tab's value is the relative path up to and including this segment; the tab
                // click listener joins it back onto rootPath.
                pathTab.addTab(count, title, currentFileName.substring(0, end));
                begin = end + 1;
                count++;
            } else {
                break;
            }
        }
        // Selects the deepest tab, which is the current directory.
        pathTab.setCurrentPosition(pathTab.getTabCount() - 1);
        pathTab.refreshTabs();
    }

    /**
     * Handles row taps and checkbox changes coming from the adapter.
     */
    class FileItemCallback implements FileListAdapter.FileListListener {

        @Override
        public void onItemClick(JunkFileItem item) {
            try {
                currentFilePath = item.path;
                // Strips rootPath and the slash after it: "/sdcard/Android/data/pkg/cache" with
                // rootPath "/sdcard/Android/data" gives "pkg/cache".
                currentFileName = currentFilePath.substring(rootPath.length() + 1);
                File root = new File(currentFilePath);
                if (root.exists()) {
                    loadDirectory(root);
                    refreshPathTabs();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onCheckedChanged(boolean isChecked) {
            // Each check adds one to selectedCount and each uncheck removes one.
            int diff = isChecked ? 1 : -1;
            updateCleanCount(diff);
        }

    }

    /**
     * Path tab breadcrumb list click listener
     */
    private View.OnClickListener pathTabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                // The tapped tab's tag is read as a relative path and joined back onto rootPath
                // with a separator to get the absolute directory.
                currentFileName = (String) v.getTag();
                currentFilePath = PathPrefixes.appendSeparator(rootPath)
                        + currentFileName;
                File root = new File(currentFilePath);
                if (root.exists()) {
                    loadDirectory(root);
                    refreshPathTabs();
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Load all files in the directory
     */
    private void loadDirectory(File root) {
        // Clears the previous listing and the selection count before reading the new directory, so
        // selections never carry over between directories. An unreadable or empty directory gives
        // an empty list, and the empty view shows.
        fileAdapter.getItems().clear();
        selectedCount = 0;
        JunkFileItem tag = null;
        if (root != null && root.exists()) {
            File[] files = root.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    tag = buildFileItem(file);
                    fileAdapter.getItems().add(tag);
                }
            }
        }
        // Rows are ordered by JunkFileItem's natural ordering before the adapter is refreshed.
        Collections.sort(fileAdapter.getItems());
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Files carry their byte length; directories carry their number of direct children instead, or
     * 0 when listFiles returns null.
     */
    private JunkFileItem buildFileItem(File file) {
        JunkFileItem item = new JunkFileItem();
        item.name = file.getName();
        item.lastModified = file.lastModified();
        item.isDirectory = file.isDirectory();
        item.path = file.getPath();
        if (!item.isDirectory) {
            item.size = file.length();
        } else {
            File[] files = file.listFiles();
            item.childCount = files == null ? 0 : files.length;
        }
        return item;
    }

    @Override
    public void onSizeChanged(long size) {
        // Keeps the total in step with the cleaner so the next reduce call starts from the current
        // value.
        totalCheckedSize = size;
    }

    @Override
    public void onCountChanged(int total, int cleaned) {
    }

    @Override
    public void onTypeUpdated(int type) {
    }

    @Override
    public void onTypeCleaned(int type) {
    }
}
