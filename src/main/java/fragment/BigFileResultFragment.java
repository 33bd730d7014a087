package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.spaceplus.junk.BigFilePathBrowseActivity;
import com.ralrobex.spaceplus.junk.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.junk.bigfile.BigFileHelper;
import app.junk.bigfile.ItemViewHolder;
import app.ui.FileDeleter;
import util.ToastUtils;

/**
 * The big files a scan found, largest first: a tap on a row shows its folder
 * (BigFilePathBrowseActivity), the tick marks it, and the button deletes the ticked ones.
 */
public class BigFileResultFragment extends Fragment {
    private final List<File> files = new ArrayList<>();
    private final Set<File> checked = new HashSet<>();
    private TextView summaryView;
    private View deleteButton;
    private RecyclerView.Adapter<ItemViewHolder> adapter;

    public static BigFileResultFragment newInstance(List<File> files) {
        BigFileResultFragment fragment = new BigFileResultFragment();
        Bundle args = new Bundle();
        args.putSerializable("files", new ArrayList<>(files));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.junk_fragment_bigfile_result, container, false);
        files.clear();
        files.addAll((List<File>) getArguments().getSerializable("files"));
        BigFileHelper.sortBySizeDesc(files);
        summaryView = view.findViewById(R.id.tv_path);
        deleteButton = view.findViewById(R.id.btn_clean);
        deleteButton.setOnClickListener(v -> deleteChecked());
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FileAdapter();
        list.setAdapter(adapter);
        updateSummary();
        return view;
    }

    private void updateSummary() {
        summaryView.setText(getString(R.string.junk_bigfile_result_summary, files.size(), BigFileHelper.getTotalSize(files)));
        deleteButton.setEnabled(!checked.isEmpty());
    }

    private void deleteChecked() {
        long freed = 0;
        for (File file : new ArrayList<>(checked)) {
            long size = file.length();
            FileDeleter.delete(file, null);
            if (!file.exists()) {
                freed += size;
                files.remove(file);
                checked.remove(file);
            }
        }
        adapter.notifyDataSetChanged();
        updateSummary();
        ToastUtils.show(getString(R.string.junk_bigfile_deleted, BigFileHelper.formatSize(freed)));
    }

    private class FileAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.junk_item_file_path_browse, parent, false));
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int position) {
            final File file = files.get(position);
            holder.setImageRes(R.id.iv_file_type, BigFileHelper.getFileIcon(file));
            holder.setText2(R.id.tv_file_name, BigFileHelper.getFileName(file));
            holder.setText2(R.id.tv_file_type, String.format(getString(R.string.junk_bigfile_type_prefix), BigFileHelper.getTypeLabel(file)));
            holder.setText2(R.id.tv_file_size, BigFileHelper.getFormattedSize(file));
            View check = holder.findView(R.id.checkBox);
            check.setVisibility(View.VISIBLE);
            holder.setImageRes(R.id.checkBox, checked.contains(file) ? BigFileHelper.CHECKED_ICON : BigFileHelper.UNCHECKED_ICON);
            check.setOnClickListener(v -> {
                if (!checked.remove(file)) {
                    checked.add(file);
                }
                notifyItemChanged(holder.getAdapterPosition());
                updateSummary();
            });
            holder.findView(R.id.layout_item).setOnClickListener(v -> BigFilePathBrowseActivity.start(getActivity(), file));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
