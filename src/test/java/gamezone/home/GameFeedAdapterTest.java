package gamezone.home;

import static org.junit.Assert.assertEquals;

import android.util.ArrayMap;

import com.ralsadex.gamezone.modules.home.FragmentDataResult;
import com.ralsadex.gamezone.pojo.CommendInfo;
import com.ralsadex.gamezone.pojo.GameFeatureSubject;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class GameFeedAdapterTest {

    private static GameFeatureSubject subject(String name, int games) {
        GameFeatureSubject s = new GameFeatureSubject();
        s.setName(name);
        List<MiniGamesInfo> list = new ArrayList<>();
        for (int i = 0; i < games; i++) {
            list.add(new MiniGamesInfo());
        }
        s.setGameList(list);
        return s;
    }

    private static List<Integer> types(GameFeedAdapter adapter) {
        List<Integer> types = new ArrayList<>();
        for (SectionItem s : adapter.getDataList()) {
            types.add(s.getType());
        }
        return types;
    }

    @Test
    public void sectionsFollowTheirRules() {
        GameFeedAdapter adapter = new GameFeedAdapter(RuntimeEnvironment.getApplication());
        Map<String, List<?>> data = new ArrayMap<>();
        data.put("subject", List.of(subject("a", 2), subject("empty", 0), subject("b", 1)));
        data.put("commend", new ArrayList<CommendInfo>());
        FragmentDataResult result = new FragmentDataResult();
        result.data = data;

        AdConfig.getInstance().setAdOpen(false);
        adapter.applySubjectResult(result, false, true);
        // no banners and ads off: no banner row; no apps: no recommend row; a subject without games: no row
        assertEquals(List.of(2, 3, 3), types(adapter));

        AdConfig.getInstance().setAdOpen(true);
        data.put("commend", List.of(new CommendInfo()));
        adapter.applySubjectResult(result, true, true);
        assertEquals(List.of(0, 1, 2, 3, 3), types(adapter));
        List<?> entries = (List<?>) adapter.getDataList().get(0).getData();
        assertEquals(true, ((app.banner.BannerHolder.BannerEntry) entries.get(0)).empty);

        FragmentDataResult page = new FragmentDataResult();
        page.data = List.of(subject("c", 3));
        adapter.applyResult(page, true);
        assertEquals(List.of(0, 1, 2, 3, 3, 3), types(adapter));
    }
}
