/*
 * Lists the plain files in the folder that holds a chosen file, sorted by size with the largest
 * first, and highlights the chosen file. start passes the file in the Intent extra "file".
 * onCreate reads it, lists its parent directory, sorts the list and binds it to a RecyclerView
 * through the inner adapter. Tapping a row hands that file to BigFileHelper.openFile.
 */
package com.ralrobex.spaceplus.junk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.junk.view.ListDividerDecoration;

import app.junk.bigfile.BigFileHelper;
import app.junk.bigfile.ItemViewHolder;
import app.ui.DisplayMetricsUtil;
import app.ui.PageLauncher;
import app.ui.ResourceUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;

public class BigFilePathBrowseActivity extends BaseActivity {

    private RecyclerView fileList;

    private TextView pathView;
    private File currentFile;
    private List<File> files;


    private void findViews() {
        pathView = (TextView) findViewById(R.id.tv_path);
        fileList = (RecyclerView) findViewById(R.id.recyclerView);
    }

    /**
     * Launches this screen for one file. The File travels as a Serializable extra under the key
     * "file", which onCreate reads back.
     */
    public static void start(Activity activity, File currentFile) {
        Intent intent = new Intent(activity, BigFilePathBrowseActivity.class);
        intent.putExtra("file", currentFile);
        PageLauncher.startActivitySafely(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentFile = (File) getIntent().getSerializableExtra("file");
        // Only a non-directory is accepted. A missing extra or a directory closes the screen
        // before any layout is set.
        if (currentFile == null || currentFile.isDirectory()) {
            finish();
            return;
        }
        File parentDir = currentFile.getParentFile();
        // The filter keeps non-directories only, so the list holds the chosen file and its sibling
        // files but no subfolders.
        File[] dirFiles = parentDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return !file.isDirectory();
            }
        });
        // listFiles returns null when the directory cannot be listed. An empty array leaves the
        // adapter with zero rows instead.
        if (dirFiles == null) {
            dirFiles = new File[0];
        }
        // Arrays.asList gives a fixed-size list backed by the array. Sorting it in place is
        // allowed, but adding or removing is not.
        files = Arrays.asList(dirFiles);
        BigFileHelper.sortBySizeDesc(files);
        setContentView(R.layout.junk_activity_bigfile_path_browse);
        //设置返回键
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        getActionBarCompat().setHomeButtonEnabled(true);
        getActionBarCompat().setTitle(currentFile.getName());
        findViews();
        pathView.setMovementMethod(LinkMovementMethod.getInstance());
        // The path line shows the parent folder, while the action bar title shows the file name.
        pathView.setText(currentFile.getParent());
        fileList.setLayoutManager(new LinearLayoutManager(this));
        fileList.setHasFixedSize(true);
        // The divider is 0.5 dp converted to pixels, drawn in the junk divider color.
        final ListDividerDecoration listDecoration = new ListDividerDecoration(fileList, DisplayMetricsUtil.dpToPx(this, 0.5f), ResourceUtils.getColor2(R.color.junk_main_color_divider));
        fileList.addItemDecoration(listDecoration);
        FileAdapter fileAdapter = new FileAdapter();
        fileList.setAdapter(fileAdapter);
    }

    /**
     * Binds each file row and handles taps. Row text and background colors depend on whether the
     * file is the chosen one.
     */
    private class FileAdapter extends RecyclerView.Adapter<ItemViewHolder> implements View.OnClickListener {

        /**
         * -1 as an ARGB int is opaque white, the background for rows that are not the chosen file.
         */
        private final int background = -1;
        private final int selectedBackground = Color.parseColor("#f9f9f9");

        private final int selectedTextColor = Color.parseColor("#555555");
        private final int textColor = ResourceUtils.getColor2(R.color.junk_bigfile_filelist_text);

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            File file = files.get(position);
            // Selection is matched by absolute path, so the File read back from the Intent still
            // matches its entry from listFiles.
            boolean selected = file.getAbsolutePath().equals(currentFile.getAbsolutePath());
            holder.setImageRes(R.id.iv_file_type, BigFileHelper.getFileIcon(file));
            holder.setText2(R.id.tv_file_name, BigFileHelper.getFileName(file));
            TextView view = (TextView) holder.findView(R.id.tv_file_name);
            view.setTextColor(selected ? selectedTextColor : textColor);
            holder.setText2(R.id.tv_file_type, String.format(ResourceUtils.getString2(R.string.junk_bigfile_type_prefix), BigFileHelper.getTypeLabel(file)));
            TextView sizeView = (TextView) holder.findView(R.id.tv_file_size);
            // onCreate already filters out directories, so this branch shows the size. INVISIBLE
            // in the else branch hides the size but keeps its space in the row.
            if (!file.isDirectory()) {
                sizeView.setVisibility(View.VISIBLE);
                String size = BigFileHelper.getFormattedSize(file);
                sizeView.setText(size);
            } else {
                sizeView.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setBackgroundColor(selected ? selectedBackground : background);
            // The holder is stored as the view's tag so the one shared click listener can tell
            // which row was tapped.
            holder.findView(R.id.layout_item).setTag(holder);
            holder.findView(R.id.layout_item).setOnClickListener(this);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(activityContext).inflate(R.layout.junk_item_file_path_browse, parent, false);
            return new ItemViewHolder(convertView);
        }

        @Override
        public int getItemCount() {
            return files.size();
        }


        @Override
        public void onClick(View v) {
            ItemViewHolder holder = (ItemViewHolder) v.getTag();
            // Looks up the tapped file through the holder's current adapter position.
            BigFileHelper.openFile(BigFilePathBrowseActivity.this, files.get(holder.getAdapterPosition()));
        }
    }


}
