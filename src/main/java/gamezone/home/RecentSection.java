/*
 * Feed section of type 2 for recently played games, whose holder is a PlayedSectionHolder that
 * only forwards bind and refresh. Its item list starts empty, and getData returns that same list
 * rather than a copy.
 */
package gamezone.home;

import android.content.Context;
import android.view.View;

import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import java.util.ArrayList;
import java.util.List;

public class RecentSection extends SectionItem {

    private List<MiniGamesInfo> items;

    public static class RecentSectionHolder extends PlayedSectionHolder {
        public RecentSectionHolder(View itemView, Context activity) {
            super(itemView, activity);
        }

        @Override
        protected void bind(int position, SectionItem item) {
            super.bind(position, item);
        }

        @Override
        public void refresh() {
            super.refresh();
        }
    }

    public RecentSection() {
        super(2);
        items = new ArrayList<MiniGamesInfo>();
    }

    @Override
    public Object getData() {
        return items;
    }
}
