package checker;

import com.ralrobex.spaceplus.ad.adver.ad.AdKey;

import network.NetworkUtils;

/** Tells whether an ad slot of a result page may show now. */
public class RecommendChecker {

    /**
     * @param pageType the result page (2 junk, 3 boost ...)
     * @param position the ad slot on that page, from 1
     */
    public boolean check(int pageType, int position) {
        return NetworkUtils.hasAd(AdKey.fromPosition(pageType, position));
    }
}
