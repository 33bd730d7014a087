/*
 * Browses the directory tree under the path passed as the "route" extra, listing entries in a
 * ListView with a breadcrumb of path tabs above it. onCreate replaces a file route with its parent
 * directory. splitRoutePath then cuts routePath at its last "/" into rootPath and
 * currentRelativePath. Tapping a list item or a tab rebuilds currentPath and currentRelativePath,
 * reloads the list through loadFiles and rebuilds the tabs with refreshPathTabs. Each tab stores
 * its relative prefix as its view tag for the tab listener.
 */
package com.ralrobex.spaceplus.junk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.junk.view.FilePathTab;

import junk.list.FileListAdapter;
import model.JunkFileItem;
import app.ui.PathPrefixes;

import java.io.File;
import java.util.Collections;

public class JunkAppCacheFileActivity extends BaseActivity{

    FilePathTab filePathTab;
    ListView fileListView;

    private FileListAdapter fileListAdapter;
    private FileItemClickListener fileItemListener;

    private String routePath;
    private String appName;

    private String rootPath;
    private String currentRelativePath;
    private String currentPath;

    class FileItemClickListener implements FileListAdapter.FileListListener {

        @Override
        public void onItemClick(JunkFileItem item) {

            try {
                currentPath = item.path;
                // The relative path is what follows rootPath and one separator. For example, root
                // "/sdcard/Android/data" and item "/sdcard/Android/data/pkg/cache" give
                // "pkg/cache"; a shorter path throws and is caught below.
                currentRelativePath = currentPath.substring(rootPath.length() + 1);

                File file = new File(currentPath);
                if (file.exists()) {
                    loadFiles(file);
                    refreshPathTabs();
                }
            } catch (Exception e){
            }
        }
    }

    /**
     * Files get their byte size. Directories get their child count instead, which is 0 when
     * listFiles returns null.
     */
    private JunkFileItem toFileInfo(File file){

        JunkFileItem fileInfo = new JunkFileItem();
        fileInfo.name = file.getName();
        fileInfo.lastModified = file.lastModified();
        fileInfo.isDirectory = file.isDirectory();
        fileInfo.path = file.getPath();

        if (!fileInfo.isDirectory){
            fileInfo.size = file.length();
        }else{
            File[] list = file.listFiles();
            fileInfo.childCount = list == null ? 0 : list.length;
        }

        return fileInfo;
    }

    private void loadFiles(File file){

        // Tapping a plain file leaves the list empty, since listFiles returns null for it.
        fileListAdapter.getItems().clear();

        File[] fileList = file.listFiles();
        if (fileList != null && fileList.length > 0){
            for (File f: fileList){
                fileListAdapter.getItems().add(toFileInfo(f));
            }
        }

        // The order comes from JunkFileItem's own compareTo.
        Collections.sort(fileListAdapter.getItems());
        fileListAdapter.notifyDataSetChanged();

    }

    /**
     * For example, "/sdcard/Android/data/pkg" gives root "/sdcard/Android/data" and relative
     * "pkg". A route without "/" leaves both fields unchanged.
     */
    private void splitRoutePath(){

        if (!TextUtils.isEmpty(routePath)){
            int index = routePath.lastIndexOf("/");
            if (index != -1) {

                currentRelativePath = routePath.substring(index + 1, routePath.length());
                rootPath = routePath.substring(0, index);
            }
        }
    }

    private void bindViews(){
        filePathTab = (FilePathTab) findViewById(R.id.file_path_tab);
        fileListView = (ListView) findViewById(R.id.file_listview);
    }

    /**
     * 点击tab监听器
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            try {
                currentRelativePath = (String) view.getTag();
                // Tab tags hold relative prefixes, so the root and a separator are put back in
                // front.
                currentPath = PathPrefixes.appendSeparator(rootPath) + currentRelativePath;

                File file = new File(currentPath);
                if (file.exists()) {
                    loadFiles(file);

                    refreshPathTabs();
                }
            } catch (Exception e){
            }
        }
    };




    /**
     *  刷新路径的tab显示
     */
    public void refreshPathTabs(){

        if(TextUtils.isEmpty(currentRelativePath)){
            return;
        }

        filePathTab.clearTabs();
        filePathTab.setShouldExpand(false);
        filePathTab.setOnClickListener(tabClickListener);

        int index = 0;
        int lastIndex = 0;
        int sepIndex = 0;

        String tempName = "";
        String tempFullName = "";
        String relativePath = currentRelativePath;

        String sep = File.separator;
        String showName;

        // The "/#end" sentinel makes the last segment end in a separator, so it gets a tab too.
        // "#end" is never shown, because the loop stops when no separator follows. For example,
        // "pkg/cache" yields tab "pkg" with tag "pkg" and tab "cache" with tag "pkg/cache".
        if (!relativePath.equals(File.separator)){
            relativePath += "/#end";
        }

        while(index != -1){

            index = relativePath.indexOf(sep, lastIndex);
            if (index == -1){
                break;
            }

            tempName = relativePath.substring(lastIndex, index);
            // An empty segment, as from a leading "/", is shown as the separator, and its tag is
            // the empty prefix.
            showName = TextUtils.isEmpty(tempName) ? sep : tempName;

            tempFullName = currentRelativePath.substring(0, index);

            filePathTab.addTab(sepIndex, showName, tempFullName);

            sepIndex++;
            lastIndex = index + 1;
        }

        // Selects the last tab, the directory now listed.
        filePathTab.setCurrentPosition(filePathTab.getTabCount() - 1);
        filePathTab.refreshTabs();
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk_activity_junk_appcachefile);


        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        getActionBarCompat().setHomeButtonEnabled(true);

        bindViews();


        fileListAdapter = new FileListAdapter(this);
        fileItemListener = new FileItemClickListener();

        fileListAdapter.setListener(fileItemListener);

        fileListView.setAdapter(fileListAdapter);

        Intent intent = getIntent();
        if (intent != null){
            routePath = intent.getStringExtra("route");
            appName = intent.getStringExtra("appname");
        }


        findToolbar().setTitle(appName);
        setSupportActionBar(findToolbar());

        // If the route names a file, routePath becomes its parent directory before splitting, so
        // rootPath and the tabs describe that directory.
        currentPath = routePath;
        File file = PathPrefixes.toFile(currentPath);

        try {
            if (file != null && !file.isDirectory()) {
                file = file.getParentFile();
                routePath = file != null ? file.getPath() : "";
            }

            splitRoutePath();

            if (file != null && file.exists()) {
                loadFiles(file);
            }

            refreshPathTabs();
        } catch (Exception e){
        }

        setActionBarTitle(R.string.junk_title_activity_junk);
	}




    @Override
	protected void onDestroy() {
		super.onDestroy();
        // Detaches the item listener from the adapter once the activity is destroyed.
        fileListAdapter.setListener(null);
        activityContext = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	

}
