package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.spaceplus.appmgr.appmanager.bean.InstalledPackageInfo;
import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;
import com.ralrobex.spaceplus.junk.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.SizeFormatter;
import bus.EventCenter;
import event.AppMgrEvent;
import manager.UninstallManager;

/**
 * The installed apps of the batch uninstall: icon, name, size and a check box; blacklisted apps
 * cannot be checked. Checking shows the uninstall bar (event_appmgr type 1) while anything is
 * selected; refresh applies the selection: the uninstall request of each selected app, then the
 * rows are drawn again; retainListed drops from it the apps a reload no longer lists.
 */
public class UninstallAppAdapter extends RecyclerView.Adapter<UninstallAppAdapter.AppHolder> {
    private final Context context;
    private final List<InstalledPackageInfo> apps;
    private final List<InstalledPackageInfo> selectedApps = new ArrayList<>();
    private List<String> blacklist = new ArrayList<>();
    private Entrys entry;

    public UninstallAppAdapter(Context context, List<InstalledPackageInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    public void setEntry(Entrys entry) {
        this.entry = entry;
    }

    public void setBlacklist(ArrayList<String> blacklist) {
        this.blacklist = blacklist;
        notifyDataSetChanged();
    }

    public List<InstalledPackageInfo> getSelectedApps() {
        return selectedApps;
    }

    public void refresh() {
        for (InstalledPackageInfo app : selectedApps) {
            UninstallManager.getInstance().uninstall(context, app.packageName);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.junk_item_uninstall_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {
        final InstalledPackageInfo app = apps.get(position);
        if (app.applicationInfo != null) {
            holder.icon.setImageDrawable(app.applicationInfo.loadIcon(context.getPackageManager()));
        }
        holder.name.setText(app.appName);
        holder.size.setText(SizeFormatter.formatSize(app.totalSize));
        boolean blocked = blacklist.contains(app.packageName);
        holder.checkBox.setEnabled(!blocked);
        holder.checkBox.setChecked(selectedApps.contains(app));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedApps.contains(app)) {
                    selectedApps.remove(app);
                } else {
                    selectedApps.add(app);
                }
                postBarVisibility();
            }
        });
    }

    /** The list was loaded again: keeps selected only the apps still listed. */
    public void retainListed() {
        selectedApps.retainAll(apps);
        postBarVisibility();
        notifyDataSetChanged();
    }

    private void postBarVisibility() {
        AppMgrEvent event = new AppMgrEvent();
        event.type = 1;
        event.visible = !selectedApps.isEmpty();
        EventCenter.getInstance().post("event_appmgr", event);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class AppHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView size;
        final CheckBox checkBox;

        AppHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.img_junkIcon);
            name = (TextView) itemView.findViewById(R.id.tv_junkName);
            size = (TextView) itemView.findViewById(R.id.tv_junkSize);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_uninstall);
        }
    }
}
