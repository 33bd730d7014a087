/*
 * Supplies an expandable RecyclerView list of cache history. Parent rows are dated records with a
 * total cache size; child rows are per-app entries with an icon, a name and a size; each header
 * row shows the date of the record found at or before its position. The constructor sorts the
 * given list in place, prepares the image options for the child icons and expands the parent at
 * index 0 when the list is not empty. Stored sizes are multiplied by 1048576 to get bytes before
 * SizeFormatter turns them into text.
 */
package junk.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.spaceplus.junk.R;
import com.ralrobex.spaceplus.setting.history.bean.HistoryAddInfoBean;

import adapter.ExpandableAdapter;
import app.ui.DateUtil;
import app.ui.ResourceUtils;
import app.ui.SizeFormatter;

import junkhistory.CacheHistoryRecord;
import imageloader.ImageConfig;
import imageloader.ImageLoader;
import imageloader.ImageLoader2;
import model.HeaderItem;
import model.ListItem;
import viewholder.ExpandableChildViewHolder;
import viewholder.ExpandableParentViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * 历史记录Adapter
 */
public class HistoryAdapter extends ExpandableAdapter<HistoryAdapter.ParentViewHolder, HistoryAdapter.ChildViewHolder> {


    /**
     * Used to inflate every row layout and passed to the image loader on each child bind.
     */
    private Context context;

    /**
     * This is the caller's own list, sorted in place; the superclass received the same list object
     * before the sort.
     */
    public List items;

    //Imageloader
    ImageLoader2 imageLoader;
    /**
     * Shared by every child bind: 24 by 24 pixels in RGB_565, with the default history icon shown
     * while loading and on failure.
     */
    ImageConfig.ImageOptions imageOptions;

    public HistoryAdapter(Context context, @NonNull List recyclerItemList) {
        super(recyclerItemList);
        this.context = context;

        // Sorts by the elements' natural order, so every element must be Comparable with the
        // others; otherwise ClassCastException is thrown.
        Collections.sort(recyclerItemList);

        this.items = recyclerItemList;

        initImageConfig();

        // With an empty list there is no parent at index 0 to expand, so the constructor stops
        // here.
        if (this.items.isEmpty()){
            return;
        }
        this.expandParent(0);
    }



    private void initImageConfig() {
        imageLoader = (ImageLoader2) ImageLoader.getInstance();
        imageOptions = new ImageConfig.ImageOptions();
        imageOptions.loadingResId = R.drawable.junk_history_default;
        imageOptions.failResId = R.drawable.junk_history_default;
        imageOptions.width = 24;
        imageOptions.height = 24;
        // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, which halves the
        // memory each decoded icon takes.
        imageOptions.bitmapConfig = Bitmap.Config.RGB_565;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return new HeadViewHolder(
                LayoutInflater.from(context).inflate(R.layout.junk_item_history_head, viewGroup, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int sectionPosition) {
        // The loop walks back from sectionPosition to the nearest HeaderItem and uses that item's
        // data as the record. For example, with position 5 and a header at 3, items 5, 4 and 3 are
        // checked and item 3's record is used. If no header comes before the position, the holder
        // is left as it was.
        CacheHistoryRecord cacheHistoryRecord = null ;

        // walk back to the nearest header item
        for( int i = sectionPosition ; i >= 0 ; i--){
            ListItem item = getListItem(i);
            if(item instanceof HeaderItem){
                cacheHistoryRecord = (CacheHistoryRecord) (((HeaderItem) listItems.get(i)).getData());
                break;
            }
        }
        if (cacheHistoryRecord == null) {
            return;
        }
        long currentTime = cacheHistoryRecord.time;
        String date = DateUtil.formatDay(currentTime);
        String month = DateUtil.formatMonth(currentTime);
        String year = DateUtil.formatYear(currentTime);
        HeadViewHolder headViewHolder = (HeadViewHolder) viewHolder;

        headViewHolder.dateTv.setText(ResourceUtils.getFormattedString(R.string.junk_history_parent_date,  date));
        headViewHolder.monthYearTv.setText(ResourceUtils.getFormattedString(R.string.junk_history_parent_year_month, year, month));
    }

    @Override
    public HistoryAdapter.ParentViewHolder onCreateParentViewHolder(ViewGroup parent) {
        return new ParentViewHolder(
                LayoutInflater.from(context).inflate(R.layout.junk_item_history_parent, parent, false));
    }


    @Override
    public void onBindParentViewHolder(HistoryAdapter.ParentViewHolder parentViewHolder, int position, ListItem parent) {
        // The parent list item is itself the record; a parent of any other type fails this cast
        // with ClassCastException.
        CacheHistoryRecord cacheHistoryRecord = (CacheHistoryRecord) parent;
        if (cacheHistoryRecord == null) {
            return;
        }
        long currentTime = cacheHistoryRecord.time;
        String date = DateUtil.formatDay(currentTime);
        String month = DateUtil.formatMonth(currentTime);
        String year = DateUtil.formatYear(currentTime);

        parentViewHolder.dateTv.setText(ResourceUtils.getFormattedString(R.string.junk_history_parent_date,  date));
        parentViewHolder.monthYearTv.setText(ResourceUtils.getFormattedString(R.string.junk_history_parent_year_month, year, month));

        parentViewHolder.top10Tv.setText(ResourceUtils.getString2(R.string.junk_history_parent_Top_ten) + " ");

        // Scales the stored size by 1048576 to bytes; for example, 1.5 becomes 1572864. longValue
        // drops any fraction of a byte before the value is formatted.
        String cacheSize =  SizeFormatter.format(Double.valueOf(cacheHistoryRecord.cacheSize * 1048576.0).longValue(), 2);
        parentViewHolder.top10CacheTv.setText(cacheSize);
    }

    @Override
    public HistoryAdapter.ChildViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new ChildViewHolder(
                LayoutInflater.from(context).inflate(R.layout.junk_item_history_child, parent, false));
    }


    @Override
    public void onBindChildViewHolder(HistoryAdapter.ChildViewHolder childViewHolder, int position, Object childobject) {

        HistoryAddInfoBean historyRecord = (HistoryAddInfoBean)childobject;

        imageLoader.displayImage(context, childViewHolder.imageView, "file://".concat(historyRecord.iconPath), imageOptions);
        childViewHolder.imageView.setImageURI(Uri.parse(historyRecord.iconPath));

        childViewHolder.appNameTv.setText(historyRecord.appName);

        // Uses the same scaling by 1048576 as the parent rows, so a child size and its parent
        // total are formatted on the same scale.
        String cacheSize = SizeFormatter.format(Double.valueOf(historyRecord.cacheSize * 1048576.0).longValue(), 2);
        childViewHolder.appCacheTv.setText(cacheSize);
    }

    @Override
    public long findHeaderPosition(int childAdapterPosition) {
        // The loop returns the id of the nearest header at or before the position. Because
        // getItemId returns the position, this is the header's adapter position, or NO_POSITION
        // (-1) when no header comes before it.
        for (int i = childAdapterPosition; i >= 0; i--) {
            ListItem item = getListItem(i);

            if (item instanceof HeaderItem) {
                return getItemId(i);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Holds the date and month-year text views of a section header row.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView dateTv;
        TextView monthYearTv;

        public HeadViewHolder(View itemView) {
            super(itemView);

            dateTv = (TextView) itemView.findViewById(R.id.history_head_date_tv);
            monthYearTv = (TextView) itemView.findViewById(R.id.history_head_month_year_tv);

        }
    }

    /**
     * Holds the texts of a dated parent row and the arrow icon that rotates as the row expands and
     * collapses.
     */
    public class ParentViewHolder extends ExpandableParentViewHolder {
        public TextView dateTv;
        public TextView monthYearTv;
        public TextView top10Tv;
        public TextView top10CacheTv;
        public ImageView expendImg;

        public ParentViewHolder(View itemView) {
            super(itemView);

            dateTv = (TextView) itemView.findViewById(R.id.history_parent_date_tv);
            monthYearTv = (TextView) itemView.findViewById(R.id.history_parent_month_year_tv);
            top10Tv = (TextView) itemView.findViewById(R.id.history_parent_top10_tv);
            top10CacheTv = (TextView) itemView.findViewById(R.id.history_parent_top10_cache_tv);
            expendImg = (ImageView) itemView.findViewById(R.id.history_parent_expend_img);
        }

        /**
         * Plays a 200 ms rotation around the icon's centre that ends at zero extra rotation. It
         * starts at 180 degrees when expanding and at -180 when collapsing, so the arrow turns in
         * opposite directions for the two cases.
         */
        @Override
        public void onExpansionToggled(boolean expanded) {
            super.onExpansionToggled(expanded);
            Animation expanding;
            if (expanded) {
                 expanding = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            }else{
                expanding = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            }

            expanding.setDuration(200);//动画执行时间
            expanding.setFillAfter(true);//保持旋转后效果
            expendImg.startAnimation(expanding);
        }


        /**
         * Sets the icon's resting rotation with no animation: 180 degrees when expanded and 0 when
         * collapsed, so rebound rows show the right state.
         */
        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);
            if (expanded) {
                expendImg.setRotation(180f);
            } else {
                expendImg.setRotation(0f);
            }
        }
    }

    /**
     * Holds the icon, app name and cache size views of one child row.
     */
    public class ChildViewHolder extends ExpandableChildViewHolder {
        ImageView imageView;
        TextView appNameTv;
        TextView appCacheTv;

        public ChildViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.history_child_img);
            appNameTv = (TextView) itemView.findViewById(R.id.history_child_app_name_tv);
            appCacheTv = (TextView) itemView.findViewById(R.id.history_child_app_cache_tv);
        }

    }

    /**
     * Ids are the positions themselves, so an item's id changes when items are inserted or removed
     * before it. findHeaderPosition relies on this to turn an id back into a position.
     */
    @Override
    public long getItemId(int position) {

        return position;
    }


}
