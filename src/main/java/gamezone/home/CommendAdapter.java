/*
 * Shows recommended apps as icon-and-name cells, logs analytics when cells are shown and clicked,
 * and opens an app's download link when its cell is tapped. The owner passes in the list with
 * setDatas and must then notify the adapter. onCreateViewHolder inflates a cell and
 * onBindViewHolder fills it, logs a show event and stores the position in the root view's tag. The
 * click listener set up in CommendViewHolder reads that tag back to find the item. Each report
 * made through this class's own helpers runs through ThreadUtils.runOnBackground, so binding and
 * click handling do not wait on logging.
 */
package gamezone.home;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralsadex.common.statics.StatisticData;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.pojo.CommendInfo;

import java.util.List;

import analytics.Analytics;
import gamezone.ToastUtils;
import home.recommend.CommendClickReporter;
import thread.ThreadUtils;
import util2.AndroidUtil;
import util2.Logger;

public class CommendAdapter extends RecyclerView.Adapter{
    private final Context context;
    /**
     * Null until setDatas is called, and getItemCount reports 0 until then. The list is held, not
     * copied, so a change the caller makes to it shows up on the next bind.
     */
    private List<CommendInfo> data;
    private final LayoutInflater inflater;


    public CommendAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Logs the click event with the item's download URL and title. The bundle is built inside the
     * background task, so commendInfo is read off the calling thread.
     */
    private void reportRecommendClick(CommendInfo commendInfo) {
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("download_url", commendInfo.getDownUrl());
                bundle.putString("title", commendInfo.getName());
                Analytics.getInstance().logEvent(context, "game_zone_app_recommended_click", bundle);
            }
        });
    }

    /**
     * Sends the named event with the link and name in a map. It runs on the caller's thread, which
     * is why reportAppEvent wraps it in a background task.
     */
    private static void sendAppEvent(CommendInfo commendInfo, String eventName) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("app_link", commendInfo.getDownUrl());
        map.put("app_name", commendInfo.getName());
        Analytics.getInstance().logEventMap(eventName, map, true);
    }

    private void reportAppEvent(CommendInfo commendInfo,String eventName) {
        ThreadUtils.runOnBackground(() -> sendAppEvent(commendInfo, eventName));

    }


    /**
     * Logs a show-count event. It is called from every bind, so an item scrolled off and back on
     * is counted again.
     */
    private void reportShowCount(CommendInfo commendInfo)
    {
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("download_url", commendInfo.getDownUrl());
                bundle.putString("title", commendInfo.getName());
                Analytics.getInstance().logEvent(context, "game_zone_app_recommended_show_count", bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    /**
     * The Glide option chain's return value is dropped and options itself is applied, which is
     * what the CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommendViewHolder viewHolder = (CommendViewHolder) holder;
        CommendInfo item = data.get(position);
        reportShowCount(item);
        // The static flag is shared by every adapter instance. recommend_app_view is logged for
        // each bound item until the last position is bound, and then the flag is switched off.
        // With five items, binding position 4 clears it, and later binds log only the show count.
        if (StatisticData.shouldReportRecommendView) {
            reportAppEvent(item, "recommend_app_view");
            if (position == data.size()-1) {
                StatisticData.shouldReportRecommendView = false;
            }
        }

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.empty_60x60).error(R.drawable.empty_60x60)
                .transforms(new RoundedCorners(AndroidUtil.dpToPx(8)));
        // A tenth-size thumbnail loads first. The shared placeholder drawable shows while the icon
        // loads and also if the load fails.
        Glide.with(context).load(item.getIconUrl()).thumbnail(0.1f).apply(options).into(viewHolder.iconView);
        viewHolder.titleView.setText(item.getName());
        // The position tag is how the click listener finds its item. It must be reset on every
        // bind because holders are reused for other positions.
        viewHolder.rootView.setTag(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.commend_list_new_recently_item, parent, false);
        return new CommendViewHolder(itemView);
    }

    /**
     * Only stores the reference. Callers must call notifyDataSetChanged themselves, as
     * RecommendViewHolder.bindItems does.
     */
    public void setDatas(List<CommendInfo> datas) {
        this.data = datas;
    }


    class CommendViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final ImageView iconView;
        protected View rootView;

        public CommendViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            titleView = (TextView) itemView.findViewById(R.id.game_title);
            iconView = (ImageView) itemView.findViewById(R.id.game_icon);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads back the position stored in onBindViewHolder.
                    int tag = (int) v.getTag();
                    CommendInfo appInfo = data.get(tag);

                    // All three reports are made before the link is opened, so a click is counted
                    // even when no app can handle it.
                    reportRecommendClick(appInfo);
                    reportAppEvent(appInfo, "recommend_app_click");
                    CommendClickReporter.reportClick(appInfo.getCommendId());
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(appInfo.getDownUrl()));
                        // NEW_TASK is needed because the context given to the adapter may not be
                        // an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showResToast(R.string.no_app_store);
                    } catch (Exception e) {
                        Logger.w("CommendRecycleAdapter", "无效网址");
                    }
                }
            });
        }
    }

}
