/*
 * Holds the feed's recommended-apps row, made of a title bar with a more button and a grid of app
 * cells backed by a new CommendAdapter on each bind. bind reads the section's list. A null or
 * empty list hides the row. Otherwise the grid's column count is chosen from the tablet check and
 * the orientation, and the list is cut to that many items so the grid fills one row. The more
 * button logs a detail event and opens CommendGameActivity with the full, uncut list.
 */
package gamezone.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.modules.recommendgame.CommendGameActivity;
import com.ralsadex.gamezone.pojo.CommendInfo;
import com.ralsadex.gamezone.widget.ComRecyclerView;

import java.io.Serializable;
import java.util.List;

import analytics.Analytics;
import thread.ThreadUtils;
import appcontext.AppContextHolder;
import util2.DisplayUtil;
import util2.Logger;

public class RecommendViewHolder extends BaseSectionAdapter.BaseSectionHolder {

    private final RelativeLayout titleLayout;

    /**
     * Replaced with a new CommendAdapter on every bind that has items.
     */
    public CommendAdapter adapter;
    public ComRecyclerView recyclerView;
    private final LinearLayout container;
    private final ImageView moreButton;

    public RecommendViewHolder(View itemView, Context activity) {
        super(itemView, activity);
        container = itemView.findViewById(R.id.commend_recently_view);
        titleLayout = itemView.findViewById(R.id.layout_commend_recently_title);
        recyclerView = itemView.findViewById(R.id.commend_recycle);
        moreButton = itemView.findViewById(R.id.commend_more_click);
        // The more icon is chosen once, from the orientation at construction time. The grid
        // layout, by contrast, reads the context's orientation on each bind.
        if (AppContextHolder.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            moreButton.setImageResource(R.drawable.ic_more_svg_left);
        } else {
            moreButton.setImageResource(R.drawable.ic_more_svg);
        }
    }

    private void reportDetailClick(Context context, CommendInfo commendInfo) {
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("download_url", commendInfo.getDownUrl());
                bundle.putString("title", commendInfo.getName());
                Analytics.getInstance().logEvent(context, "game_zone_app_recommended_detail_count", bundle);
            }
        });

    }

    /**
     * Sets the grid columns: 10 for a tablet in landscape, 6 for a tablet in portrait and 5 for a
     * phone, the same numbers bindItems cuts the list to. Existing decorations are removed first
     * so that a rebind does not add a second spacing decoration.
     */
    private void setupLayoutManager(int orientation) {
        clearItemDecorations();
        ViewGroup.MarginLayoutParams titleLayoutParams =
                (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams recyclerViewLayoutParams = (ViewGroup.MarginLayoutParams)
                recyclerView.getLayoutParams();
        RecyclerView.LayoutManager layoutManager;
        if (DisplayUtil.isTablet()) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                recyclerView.addItemDecoration(new WideSpacingDecoration());
                layoutManager = new GridLayoutManager(context, 10);
            } else {
                recyclerView.addItemDecoration(new SpacingDecoration());
                layoutManager = new GridLayoutManager(context, 6);
            }
        } else {
            recyclerView.addItemDecoration(new SpacingDecoration());
            layoutManager = new GridLayoutManager(context, 5);
        }

        recyclerView.setLayoutManager(layoutManager);
        titleLayout.setLayoutParams(titleLayoutParams);
        recyclerView.setLayoutParams(recyclerViewLayoutParams);
    }

    private void clearItemDecorations() {
        int itemDecorationCount = recyclerView.getItemDecorationCount();
        for (int i = 0; i < itemDecorationCount; i++) {
            recyclerView.removeItemDecorationAt(i);
        }
    }

    private void bindItems(List<CommendInfo> commendInfos) {

        // A null or empty list hides the container, list and title, and returns early, leaving the
        // previous adapter in place.
        if (commendInfos == null || commendInfos.size() <= 0) {
            container.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            return;
        } else {
            container.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.VISIBLE);
        }

        // commends keeps the full list. commendInfos is reassigned to a sublist below, but the
        // more button passes every item.
        List<CommendInfo> commends = commendInfos;
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail event logs only the first app's URL and title.
                reportDetailClick(context, commends.get(0));
                Intent intent = new Intent(context, CommendGameActivity.class);
                Bundle bundle = new Bundle();
                // The cast needs a Serializable list. RecommendSection supplies an ArrayList,
                // which is Serializable.
                bundle.putSerializable("commend_info", (Serializable) commends);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        setupLayoutManager(context.getResources().getConfiguration().orientation);
        adapter = new CommendAdapter(context);
        adapter.setHasStableIds(true);
        int orientation = context.getResources().getConfiguration().orientation;
        // Cuts the list to the column count. On a phone, 8 items become the first 5, and 3 items
        // stay 3. subList is a view of the section's list, not a copy.
        if (DisplayUtil.isTablet()) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (commendInfos.size() >= 10) {
                    commendInfos = commendInfos.subList(0, 10);
                }
            } else {
                if (commendInfos.size() >= 6) {
                    commendInfos = commendInfos.subList(0, 6);
                }
            }
        } else {
            if (commendInfos.size() >= 5) {
                commendInfos = commendInfos.subList(0, 5);
            }
        }

        adapter.setDatas(commendInfos);
        recyclerView.setAdapter(adapter);
        // CommendAdapter.setDatas does not notify, so this call is what makes the new list draw.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void bind(int position, SectionItem item) {
        Logger.d("CommendViewHolder", "position" +position + " -- recommend");
        bindItems((List<CommendInfo>) item.getData());
    }

    /**
     * Both decoration classes only call the base method, which leaves every offset at zero.
     */
    private static class WideSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    private static class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
