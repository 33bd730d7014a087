/*
 * Feeds a looping banner carousel from a list of IBanner items: AdBanner entries get an ad
 * container and every other entry is treated as a Banner with an image. getItemViewType and
 * onCreateHolder share view type 6 for ads. onBindView loads the image, reports a view event and
 * attaches a click handler. A click reports analytics and then, by banner type, opens
 * PlayGameActivity, an external link or a game. Analytics work goes through ThreadUtils.execute
 * rather than running inline in bind or click.
 */
package app.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.example.fwtec.widget.AdContainer;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.database.GameDBHelper;
import com.ralsadex.gamezone.framework.notification.NotificationCenter;
import com.ralsadex.gamezone.modules.playgame.PlayGameActivity;
import com.ralsadex.gamezone.pojo.AdBanner;
import com.ralsadex.gamezone.pojo.Banner;
import com.ralsadex.gamezone.pojo.IBanner;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import analytics.Analytics;
import app.config.UserPrefs;
import appcontext.AppContextHolder;
import events.BannerClickEvent;
import cyvevo.ads.AdHelper;
import gamezone.RegionUtils;
import gamezone.ToastUtils;
import thread.ThreadUtils;
import util2.AndroidUtil;
import util2.CollectionUtil;
import util2.Logger;

public class HomeBannerAdapter extends BannerAdapter<IBanner, RecyclerView.ViewHolder> {

    private final Context context;
    private final UserPrefs userSettings;

    public HomeBannerAdapter(Context context, List<IBanner> banners) {
        super(banners);
        // Preferences come from the application context, not the passed context, while the passed
        // context is kept for starting activities, loading images and as the Activity for ads.
        this.userSettings = UserPrefs.getInstance(AppContextHolder.getContext());
        this.context = context;
    }

    /**
     * These three helpers only queue the matching track method through ThreadUtils.execute, so
     * bind and click callbacks do not build and send reports themselves.
     */
    private void postAdEvent(String event) {
        ThreadUtils.execute(() -> trackAdEvent(event));
    }

    private void postBannerEvent(Banner banner, String event) {
        ThreadUtils.execute(() -> trackBannerEvent(banner, event));
    }

    private void postBannerClick(Banner banner, int position) {
        ThreadUtils.execute(() -> trackBannerClick(banner, position));
    }

    private static void trackAdEvent(String event) {
        ArrayMap<String, String> properties = new ArrayMap<>();
        properties.put("ad_position", "banner");
        Analytics.getInstance().reportEvent(event, properties, true);
    }

    private void trackBannerEvent(Banner banner, String event) {
        if (banner == null) {
            return;
        }
        ArrayMap<String, String> properties = new ArrayMap<>();
        // Banner id and name are added outside the European region, or inside it only when
        // isOumeiCheck returns true; banner_type is always sent.
        if (!RegionUtils.isEuropeanRegion() || (RegionUtils.isEuropeanRegion() && userSettings.isOumeiCheck())) {
            properties.put("banner_id", String.valueOf(banner.getId()));
            properties.put("banner_name", banner.getName());
        }
        properties.put("banner_type", BannerTypes.nameOf(banner.getType()));
        Analytics.getInstance().reportEvent(event, properties, true);
    }

    private void trackBannerClick(Banner banner, int position) {
        if (banner == null) {
            return;
        }
        // Type 2 sends a detailed bundle event, type 3 sends only a simple feedback event, and any
        // other type reports nothing here.
        if (banner.getType() == 2) {
            Bundle property = new Bundle();
            // The reported position is 1-based: the first banner, position 0, is sent as "1".
            int index = position + 1;
            if (!RegionUtils.isEuropeanRegion()
                    || (RegionUtils.isEuropeanRegion() && userSettings.isOumeiCheck())) {
                property.putString("banner_id", String.valueOf(banner.getId()));
                property.putString("banner_name", banner.getName());
            }
            property.putString("subject_position", String.valueOf(index));
            property.putString("banner_link", banner.getLinkUrl());
            // Game fields come from the first game only, and are skipped when the list is empty or
            // its first entry is null.
            if (!CollectionUtil.isCollectionEmpty(banner.getGameList())) {
                MiniGamesInfo gamesinfo = banner.getGameList().get(0);
                if (gamesinfo != null) {
                    property.putString("game_id", String.valueOf(gamesinfo.getId()));
                    property.putString("game_name", gamesinfo.getName());
                    property.putString("game_tag", CollectionUtil.joinStrings(gamesinfo.getTags()));
                }
            }
            Analytics.getInstance().reportBundleEvent(context, "game_zone_index_banner_click", property);
        } else if (banner.getType() == 3) {
            Analytics.getInstance().reportSimpleEvent("banner_feedback_click");
        }
    }

    /**
     * Both analytics posts happen before dispatch, so they are sent for every type, including
     * types that open nothing.
     */
    private void onBannerClick(final Banner banner, int position, View view) {
        postBannerClick(banner, position);
        postBannerEvent(banner, "game_zone_index_banner_click");
        Intent intent = new Intent(context, PlayGameActivity.class);
        List<MiniGamesInfo> gamesInfoList = banner.getGameList();
        // Type 3 opens the link inside PlayGameActivity with url_type 3; a failure to start shows
        // the no-browser toast instead of crashing.
        if (banner.getType() == 3) {
            try {
                intent.putExtra("banner_link", banner.getLinkUrl());
                intent.putExtra("url_type", 3);
                context.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showResToast(R.string.base_about_no_browser_error);
                e.printStackTrace();
            }
        } else if (banner.getType() == 4) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(banner.getLinkUrl()));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (Exception e) {
                ToastUtils.showResToast(R.string.base_about_no_browser_error);
                e.printStackTrace();
            }
        } else if (banner.getType() == 2) {
            // Type 2 starts the game only when the first game has a non-empty link. It then saves
            // the game and publishes a BannerClickEvent (type 1, action 1) for listeners in
            // NotificationCenter.
            if (!CollectionUtil.isCollectionEmpty(gamesInfoList)) {
                MiniGamesInfo gg = gamesInfoList.get(0);
                if (!TextUtils.isEmpty(gg.getLink())) {
                    intent.putExtra("game_info", gg);
                    intent.putExtra("game_entrance", "banner");
                    intent.putExtra("url_type", 2);
                    context.startActivity(intent);
                    GameDBHelper.INSTANCE.saveGame(gg);

                    final BannerClickEvent e = new BannerClickEvent();
                    e.type = 1;
                    e.action = 1;
                    NotificationCenter.defaultCenter().publish(e);
                }
            }
        }
    }

    private void loadBannerImage(BannerViewHolder holder, String url) {
        // The same drawable serves as placeholder and error image, so a slow load and a failed
        // load look alike.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.empty_banner_328x168)
                .error(R.drawable.empty_banner_328x168);
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // A null URL still goes through Glide, so the recycled ImageView drops its previous banner
        // and shows the empty image.
        if (url == null) {
            Glide.with(context)
                    .load((String) null)
                    .transition(DrawableTransitionOptions.with(factory))
                    .apply(options)
                    .into(holder.bannerImage);
            return;
        }
        // The check is case-sensitive: "a.gif" is decoded as an animated GIF, while "a.GIF" goes
        // through the plain load path.
        if (url.endsWith(".gif")) {
            Glide.with(context).asGif()
                    .load(url)
                    .transition(DrawableTransitionOptions.with(factory))
                    .apply(options)
                    .into(holder.bannerImage);
        } else {
            Glide.with(context).load(url)
                    .transition(DrawableTransitionOptions.with(factory))
                    .apply(options)
                    .into(holder.bannerImage);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions are mapped with getRealPosition before indexing mDatas, because the carousel's
        // adapter positions do not line up one to one with the data list. Type 6 must match the
        // check in onCreateHolder.
        if (mDatas.get(getRealPosition(position)) instanceof AdBanner) {
            return 6;
        }
        return 0;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, IBanner data, int position, int size) {
        if (data == null) {
            return;
        }
        // The ad path casts the context to Activity, so this adapter must be built with an
        // Activity whenever the list holds AdBanner items. A view event is posted on every bind.
        if (holder instanceof AdViewHolder) {
            Activity activity = (Activity)context;
            AdViewHolder adViewHolder = (AdViewHolder)holder;
            adViewHolder.adContainer.setVisibility(View.VISIBLE);
            AdHelper.showBannerAd(activity, adViewHolder.adContainer, true);
            postAdEvent("game_zone_ad_view");
        } else {
            // Any item that is not an AdBanner must be a Banner, or this cast throws.
            Banner banner = (Banner) data;
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            // In landscape the landscape icon URL is used, otherwise the normal banner URL; the
            // choice is made on each bind from the current configuration.
            loadBannerImage(bannerViewHolder,
                    this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                            ? banner.getLandscapeIconUrl()
                            : banner.getBannerUrl());
            Logger.debug("AutoBannerAdapter" ,"bannerStatistics GAME_ZONE_INDEX_BANNER_VIEW");
            // The view event is posted on each bind, so a looping carousel reports the same banner
            // again each time it is rebound.
            postBannerEvent(banner, "game_zone_index_banner_view");
            String bannerDescText = banner.getName();
            if (!TextUtils.isEmpty(bannerDescText)) {
                bannerViewHolder.bannerImage.setContentDescription(bannerDescText);
            }
            // The listener is replaced on every bind, so a recycled view always reports the banner
            // and position of its latest bind.
            bannerViewHolder.bannerImage.setOnClickListener(view -> onBannerClick(banner, position, view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == 6) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad_container, parent, false);
            return new AdViewHolder(view);
        }
        //根据创建不同的ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner, parent, false);
        return new BannerViewHolder(view);
    }

    /**
     * Inner rather than static so the ad click handler can reach the adapter's postAdEvent.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {

        AdContainer adContainer;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.cyvevo_native_container);
            adContainer.setMOnClickListener(this::onAdClick);
        }

        private void onAdClick(View v) {
            Logger.debug("AutoBannerAdapter" , "ad click - banner");
            HomeBannerAdapter.this.postAdEvent("game_zone_ad_click");
        }
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView bannerImage;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.banner_img);
            // The outline is rebuilt from the view's current size, giving 8dp rounded corners at
            // any width or height, and setClipToOutline makes the image follow them.
            bannerImage.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, android.graphics.Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AndroidUtil.dpToPx(8));
                }
            });
            bannerImage.setClipToOutline(true);
        }
    }
}
