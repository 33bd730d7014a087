package adloader;

import com.ralrobex.spaceplus.ad.adver.ad.AdKey;

import appcontext.AppContextHolder;
import cyvevo.ads.AdHelper;

/** Requests the ads of a page's slot ahead of showing them. */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    /**
     * @param key    the slot
     * @param force  request even when ads of the slot are cached
     * @param reason why: 3 page shown, 4 timed refresh
     */
    public void load(AdKey key, boolean force, int reason) {
        if (key == null || !AdHelper.adOpen) {
            return;
        }
        AdHelper.preloadAd(AppContextHolder.getContext());
    }

    public void loadAd(AdKey key, boolean force, int reason) {
        load(key, force, reason);
    }
}
