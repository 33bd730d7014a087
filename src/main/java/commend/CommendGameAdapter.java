package commend;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.pojo.CommendInfo;

import java.util.List;

import gamezone.ToastUtils;
import home.recommend.CommendClickReporter;

/**
 * The list of recommended apps: icon and name; a tap opens the app's download URL and reports
 * the click. Under memory pressure (lowMemory) the icons are not loaded.
 */
public class CommendGameAdapter extends RecyclerView.Adapter<CommendGameAdapter.Holder> {
    private final Context context;
    private final boolean lowMemory;
    private List<CommendInfo> list;

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.game_icon);
            title = itemView.findViewById(R.id.game_title);
        }
    }

    public CommendGameAdapter(Context context, boolean lowMemory) {
        this.context = context;
        this.lowMemory = lowMemory;
    }

    public void setList(List<CommendInfo> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.commend_list_new_recently_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CommendInfo info = list.get(position);
        holder.title.setText(info.getName());
        if (!lowMemory) {
            Glide.with(context).load(info.getIconUrl()).placeholder(R.drawable.empty_60x60)
                    .error(R.drawable.empty_60x60).into(holder.icon);
        }
        holder.itemView.setOnClickListener(v -> {
            CommendClickReporter.reportClick(info.getCommendId());
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getDownUrl()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showResToast(R.string.no_app_store);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
