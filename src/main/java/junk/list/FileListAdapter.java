package junk.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralrobex.spaceplus.junk.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.SizeFormatter;
import model.JunkFileItem;

/**
 * Rows of the cache-file browser: name, size (files) or entry count (folders), and a check box
 * that selects the entry. A click on a folder row opens it through the listener.
 */
public class FileListAdapter extends BaseAdapter {

    public interface FileListListener {
        void onItemClick(JunkFileItem item);

        default void onCheckedChanged(boolean isChecked) {
        }
    }

    private final Context context;
    private final List<JunkFileItem> items = new ArrayList<>();
    private FileListListener listener;

    public FileListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(FileListListener listener) {
        this.listener = listener;
    }

    public List<JunkFileItem> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public JunkFileItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.junk_item_file, parent, false);
        }
        final JunkFileItem item = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_file_name)).setText(item.name);
        ((TextView) convertView.findViewById(R.id.tv_file_size)).setText(item.isDirectory
                ? String.valueOf(item.childCount) : SizeFormatter.formatSize(item.size));
        final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
        checkBox.setChecked(item.selected);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.selected = checkBox.isChecked();
                if (listener != null) {
                    listener.onCheckedChanged(item.selected);
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isDirectory && listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        return convertView;
    }
}
