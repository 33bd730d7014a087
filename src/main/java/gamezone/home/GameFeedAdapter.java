/*
 * Builds the home feed as a series of sections on top of BaseSectionAdapter and maps each section
 * type to a layout and a holder. onHomeDataLoaded turns a map of lists into sections in a fixed
 * order: a banner row (type 0) when banners exist or ads are on, a recommend row (1) when apps
 * exist, the recent row (2), then one subject section (3) per subject that has games. onDataLoaded
 * adds further subject sections. The banner and recent holders are kept when created, so
 * updateBanners and refreshRecentSection can update those rows in place without a rebuild.
 */
package gamezone.home;

import android.content.Context;
import android.view.View;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.modules.home.FragmentDataResult;
import com.ralsadex.gamezone.pojo.Banner;
import com.ralsadex.gamezone.pojo.CommendInfo;
import com.ralsadex.gamezone.pojo.GameFeatureSubject;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.banner.BannerController;
import app.banner.BannerGroup;
import app.banner.BannerHolder;
import app.config.AdConfig;
import util2.CollectionUtil;
import util2.Logger;

public class GameFeedAdapter extends BaseSectionAdapter {

    /**
     * Holds the last banner holder created. It is null until the banner row's holder has been made
     * and is replaced if a new one is created.
     */
    private BannerGroup.BannerItemHolder bannerHolder;
    /**
     * Holds the last recent-row holder created. It is null until that row's holder exists.
     */
    private RecentSection.RecentSectionHolder recentHolder;

    public GameFeedAdapter(Context context) {
        super(context);
    }

    /**
     * Copies a subject's display fields into a SubjectModel of type "subject". It then copies each
     * game field by field into new MiniGamesInfo objects instead of reusing the loaded ones. A
     * subject whose game list is null or empty adds no section at all.
     */
    private void addSubject(GameFeatureSubject featureSubject) {
        SubjectModels.SubjectModel model = new SubjectModels.SubjectModel();
        model.name = featureSubject.getName();
        model.showNum = featureSubject.getShowNum();
        model.showType = featureSubject.getShowType();
        model.priority = featureSubject.getPriority();
        model.index = featureSubject.getIndex();
        model.id = featureSubject.getId();
        model.type = "subject";

        List<MiniGamesInfo> gameList = featureSubject.getGameList();
        if (CollectionUtil.isCollectionEmpty(gameList)) {
            return;
        }

        List<MiniGamesInfo> gameInfos = new ArrayList<>(gameList.size());
        for (int i = 0, size = gameList.size(); i < size; i++) {
            MiniGamesInfo gameInfo = new MiniGamesInfo();
            gameInfo.setCode(gameList.get(i).getCode());
            gameInfo.setId(gameList.get(i).getId());
            gameInfo.setPosition(gameList.get(i).getPosition());
            gameInfo.setTags(gameList.get(i).getTags());
            gameInfo.setName(gameList.get(i).getName());
            gameInfo.setIconUrl(gameList.get(i).getIconUrl());
            gameInfo.setDetailIconUrl(gameList.get(i).getDetailIconUrl());
            gameInfo.setColor(gameList.get(i).getColor());
            gameInfo.setColorValue(gameList.get(i).getColorValue());
            gameInfo.setLink(gameList.get(i).getLink());
            gameInfo.setSource(gameList.get(i).getSource());
            gameInfo.setLandscape(gameList.get(i).isLandscape());

            gameInfos.add(gameInfo);
        }
        model.games = gameInfos;
        SubjectSection section = new SubjectSection(model);
        addSection(section);
    }

    private void addRecentSection() {
        RecentSection section = new RecentSection();
        addSection(section);
    }

    /**
     * Adds subjects in list order and skips null entries.
     */
    private void addSubjects(List<GameFeatureSubject> datas) {
        // Throws when datas is null.
        for (int i = 0, size = datas.size(); i < size; i++) {
            GameFeatureSubject subject = datas.get(i);
            if (subject == null) continue;
            addSubject(subject);
        }
    }

    /**
     * Returns the presenter of the first BannerGroup in the section list. It returns null when no
     * banner row was added, for example when there were no banners and ads were off.
     */
    public BannerController getBannerController() {
        for (SectionItem section : sections) {
            if (section instanceof BannerGroup) {
                return ((BannerGroup) section).getPresenter();
            }
        }
        return null;
    }

    /**
     * A single entry flagged empty keeps a banner row in the feed when no banners arrived but ads
     * are on.
     */
    private void addEmptyBanner() {
        BannerHolder.BannerEntry entry = new BannerHolder.BannerEntry();
        entry.empty = true;
        List<BannerHolder.BannerEntry> entries = new ArrayList<>(1);
        entries.add(entry);
        BannerGroup bannerGroup = new BannerGroup(entries);
        addSection(bannerGroup);
    }

    /**
     * Copies each Banner into a BannerEntry field by field. updateBanners repeats the same
     * mapping, so a new field must be added to both.
     */
    private void addBanners(List<Banner> banners) {
        List<BannerHolder.BannerEntry> entries = new ArrayList<>(banners.size());
        for (Banner banner : banners) {
            BannerHolder.BannerEntry newBanner = new BannerHolder.BannerEntry();
            newBanner.id = banner.getId();
            newBanner.name = banner.getName();
            newBanner.type = banner.getType();
            newBanner.bannerUrl = banner.getBannerUrl();
            newBanner.landscapeIconUrl = banner.getLandscapeIconUrl();
            newBanner.linkUrl = banner.getLinkUrl();
            newBanner.gameList = banner.getGameList();
            entries.add(newBanner);
        }
        BannerGroup bannerGroup = new BannerGroup(entries);
        addSection(bannerGroup);
    }

    @Override
    protected void onDataLoaded(FragmentDataResult result) {
        List<GameFeatureSubject> datas = (List<GameFeatureSubject>) result.data;
        addSubjects(datas);
    }

    @Override
    protected BaseSectionHolder createViewHolder(Context activity, int type, View view) {
        // Type codes must match the numbers each SectionItem passes to its super constructor: 0
        // for the banner row, 1 for RecommendSection, 2 for RecentSection and 3 for
        // SubjectSection. An unknown type, or a holder constructor that throws, gives null after
        // logging.
        try {
            if (type == 0) {
                bannerHolder = new BannerGroup.BannerItemHolder(view, activity);
                return bannerHolder;
            } else if (type == 2) {
                recentHolder = new RecentSection.RecentSectionHolder(view, activity);
                return recentHolder;
            } else if (type == 3) {
                return new SubjectSection.SubjectSectionHolder(view, activity);
            } else if (type == 1) {
                return new RecommendSection.RecommendSectionHolder(view, activity);
            }
        } catch (Exception e) {
            Logger.e("GameAdapter", "getItemViewHolder: " + e);

        }
        return null;
    }

    @Override
    protected int getLayoutRes(int type) {
        // An unknown type returns 0, meaning no layout.
        int layoutResId = 0;
        switch (type) {
            case 0:
                layoutResId = R.layout.recycle_list_banner2;
                break;
            case 2:
                layoutResId = R.layout.recently_list;
                break;
            case 3:
                layoutResId = R.layout.recycle_list_virtual;
                break;
            // Case 1 has no break but falls into default, which only breaks, so the layout set
            // here is kept.
            case 1:
                layoutResId = R.layout.recently_list_commend;
            default:
                break;
        }
        return layoutResId;
    }

    @Override
    public void onBindViewHolder(BaseSectionHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void onHomeDataLoaded(FragmentDataResult result) {
        Map<String, List<?>> map = (Map<String, List<?>>) result.data;
        // Missing keys give null; banners, commend and subject are checked for that.
        List<Banner> banners = (List<Banner>) map.get("banners");
        // With banners, a full banner row is added. Without them, an empty placeholder row is
        // added only when ads are enabled, and otherwise there is no banner row at all.
        if (!CollectionUtil.isCollectionEmpty(banners)) {
            addBanners(banners);
        } else {
            if (AdConfig.getInstance().isAdOpen()) {
                addEmptyBanner();
            }
        }
        List<CommendInfo> commendInfos = (List<CommendInfo>) map.get("commend");
        if (!CollectionUtil.isCollectionEmpty(commendInfos)) {
            // getData returns the section's own list, so addAll fills the section directly before
            // the section is added.
            RecommendSection recommendSection = new RecommendSection();
            List<CommendInfo> data = (List<CommendInfo>) recommendSection.getData();
            data.addAll(commendInfos);
            addSection(recommendSection);
        }
        // The recent row is added every time, even when nothing else loaded.
        addRecentSection();
        List<GameFeatureSubject> subjects = (List<GameFeatureSubject>) map.get("subject");
        if (subjects != null) {
            addSubjects(subjects);
        }
    }

    /**
     * Maps banners the same way addBanners does, but pushes them straight into the existing banner
     * holder instead of adding a section.
     */
    public void updateBanners(List<Banner> banners) {
        List<BannerHolder.BannerEntry> entries = new ArrayList<>(banners.size());
        for (Banner banner : banners) {
            BannerHolder.BannerEntry newBanner = new BannerHolder.BannerEntry();
            newBanner.id = banner.getId();
            newBanner.name = banner.getName();
            newBanner.type = banner.getType();
            newBanner.bannerUrl = banner.getBannerUrl();
            newBanner.landscapeIconUrl = banner.getLandscapeIconUrl();
            newBanner.linkUrl = banner.getLinkUrl();
            newBanner.gameList = banner.getGameList();
            entries.add(newBanner);
        }
        // Before the banner row was first shown there is no holder: the next rebuild shows them.
        if (bannerHolder != null) bannerHolder.bindItems(entries);
    }

    /**
     * Refreshes the recent row through the kept holder. It does nothing if that row's holder has
     * not been created yet.
     */
    public void refreshRecentSection(final Context context) {
        if (recentHolder != null) {
            recentHolder.refresh();
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseSectionHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseSectionHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(BaseSectionHolder holder) {
        super.onViewRecycled(holder);
    }

}
