package app.banner;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.pojo.AdBanner;
import com.ralsadex.gamezone.pojo.Banner;
import com.ralsadex.gamezone.pojo.IBanner;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import java.util.ArrayList;
import java.util.List;

import gamezone.home.BaseSectionAdapter;
import gamezone.home.SectionItem;

/**
 * Holder of the banner section: a looping banner pager (HomeBannerAdapter) over the section's
 * entries; an empty entry is the ad slot. As BannerController it follows the screen's lifecycle.
 */
public class BannerHolder extends BaseSectionAdapter.BaseSectionHolder implements BannerController {

    /** One banner of the section, as the feed hands it over. */
    public static class BannerEntry {
        public int id;
        public String name;
        public int type;
        public String bannerUrl;
        public String landscapeIconUrl;
        public String linkUrl;
        public List<MiniGamesInfo> gameList;
        /** the slot of a banner ad */
        public boolean empty;
    }

    private final com.youth.banner.Banner<IBanner, HomeBannerAdapter> banner;

    public BannerHolder(View view, Context context) {
        super(view, context);
        banner = view.findViewById(R.id.banner_viewpager);
    }

    @Override
    protected void bind(int position, SectionItem item) {
        bindItem(position, item);
    }

    @SuppressWarnings("unchecked")
    protected void bindItem(int position, SectionItem item) {
        setBanners((List<BannerEntry>) item.getData());
    }

    public void bindItems(List<BannerEntry> items) {
        setBanners(items);
    }

    public void setBanners(List<BannerEntry> items) {
        List<IBanner> banners = new ArrayList<>(items.size());
        for (BannerEntry entry : items) {
            if (entry.empty) {
                banners.add(new AdBanner());
                continue;
            }
            Banner b = new Banner();
            b.setId(entry.id);
            b.setName(entry.name);
            b.setType(entry.type);
            b.setBannerUrl(entry.bannerUrl);
            b.setLandscapeIconUrl(entry.landscapeIconUrl);
            b.setLinkUrl(entry.linkUrl);
            b.setGameList(entry.gameList);
            banners.add(b);
        }
        banner.setAdapter(new HomeBannerAdapter(context, banners));
    }

    @Override
    public void stop() {
        banner.stop();
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        banner.addBannerLifecycleObserver(lifecycleOwner);
    }

    @Override
    public void start() {
        banner.start();
    }

    @Override
    public void destroy() {
        banner.destroy();
    }
}
