/*
 * Feed section of type 1 holding the recommended apps shown by RecommendViewHolder. getData
 * returns the live list, which GameFeedAdapter fills with addAll before adding the section and
 * which the holder reads when binding.
 */
package gamezone.home;

import android.content.Context;
import android.view.View;

import com.ralsadex.gamezone.pojo.CommendInfo;

import java.util.ArrayList;
import java.util.List;

public class RecommendSection extends SectionItem {

    private final List<CommendInfo> items = new ArrayList<>();

    public static class RecommendSectionHolder extends RecommendViewHolder {
        public RecommendSectionHolder(View itemView, Context activity) {
            super(itemView, activity);
        }

        @Override
        protected void bind(int position, SectionItem item) {
            super.bind(position, item);
        }
    }

    public RecommendSection() {
        super(1);
    }

    @Override
    public Object getData() {
        return items;
    }

}
