package gamezone.home;

import com.ralsadex.gamezone.modules.home.FragmentDataResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.banner.BannerHolder;
import app.config.AdConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameFeedAdSlotTest {

    /** The feed built from a home load that brought no banners, under the server's ad flag. */
    private static List<SectionItem> feedWithoutBanners(boolean adOpen) {
        AdConfig.getInstance().setAdOpen(adOpen);
        GameFeedAdapter feed = new GameFeedAdapter(RuntimeEnvironment.getApplication());
        Map<String, List<?>> data = new HashMap<>();
        data.put("subject", new ArrayList<>());
        FragmentDataResult result = new FragmentDataResult();
        result.data = data;
        feed.onHomeDataLoaded(result);
        return feed.getDataList();
    }

    @Test
    public void serverAdFlagDecidesTheBannerAdSlot() {
        List<SectionItem> withAds = feedWithoutBanners(true);
        assertEquals(0, withAds.get(0).getType());
        assertTrue(((List<BannerHolder.BannerEntry>) withAds.get(0).getData()).get(0).empty);

        List<SectionItem> withoutAds = feedWithoutBanners(false);
        assertEquals(1, withoutAds.size());
        assertEquals(2, withoutAds.get(0).getType());
    }
}
