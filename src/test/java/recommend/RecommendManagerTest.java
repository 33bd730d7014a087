package recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.ralrobex.spaceplus.setting.recommend.bean.AdvertiseFullItem;
import com.ralrobex.spaceplus.setting.recommend.bean.RecommendDisplayBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.recommend.RecommendFactory;
import cpu.CpuTemperatureUtils;
import cyvevo.ads.AdHelper;
import delegate.DelegateManager;

@RunWith(RobolectricTestRunner.class)
public class RecommendManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Device state: free storage in percent, junk found, memory in use and CPU temperature. */
    private void device(int freePercent, long junkMb, int memoryUsedPercent, int cpuDegrees) throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, freePercent, freePercent);
        DelegateManager.getInstance().register("com.ralrobex.spaceplus.module.junk", (opcode, args, ctx, callback, extras) -> {
            Bundle result = new Bundle();
            result.putLong("junkSize", junkMb * 1024 * 1024);
            return result;
        });
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 100;
        memory.availMem = 100 - memoryUsedPercent;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        File zone = new File(context.getFilesDir(), "thermal/thermal_zone0");
        zone.mkdirs();
        Files.write(new File(zone, "temp").toPath(), String.valueOf(cpuDegrees * 1000).getBytes());
        Field root = CpuTemperatureUtils.class.getDeclaredField("thermalRoot");
        root.setAccessible(true);
        root.set(null, zone.getParent());
    }

    static List<Integer> types(List<RecommendDisplayBean> cards) {
        List<Integer> types = new ArrayList<>();
        for (RecommendDisplayBean card : cards) {
            types.add(card.type);
        }
        return types;
    }

    @Test
    public void suggestionsFollowTheDeviceState() throws Exception {
        device(3, 800, 90, 60);
        // Under 5 % free storage the five-percent card wins over the junk card; boost and CPU follow.
        assertEquals(List.of(6, 1005, 3002, 8002, 9001), types(RecommendManager.getInstance().getSuggestionList(5, false)));

        device(15, 800, 50, 40);
        assertEquals(List.of(1003, 9001), types(RecommendManager.getInstance().getSuggestionList(5, true)));

        device(50, 800, 50, 40);
        assertEquals(List.of(1002, 9001), types(RecommendManager.getInstance().getSuggestionList(5, true)));
    }

    @Test
    public void nothingDueLeavesOnlyTheAppManagerCard() throws Exception {
        device(50, 100, 50, 40);
        assertEquals(List.of(9001), types(RecommendManager.getInstance().getSuggestionList(5, true)));
        // The boost result page lists the same card kinds whatever the device state.
        assertEquals(List.of(20003, 20001, 20004), types(RecommendManager.getInstance().getDisplayRecommendList(3, null)));
    }

    @Test
    public void factoryAddsTheVisitAdOnlyWithAdsOnAndAnAdToShow() {
        List<RecommendDisplayBean> cards = new ArrayList<>();
        RecommendFactory.addFullAd(cards, 2, 1);
        assertEquals("0", cards.get(0).channel);
        assertEquals(1, ((AdvertiseFullItem) cards.get(0)).adPosition);

        AdHelper.adOpen = false;
        RecommendFactory.addVisitAd(cards, 2, 1);
        assertEquals(1, cards.size());
        AdHelper.adOpen = true;
        // No slot of the junk page sits at position 2.
        RecommendFactory.addVisitAd(cards, 2, 2);
        assertEquals(1, cards.size());
        RecommendFactory.addVisitAd(cards, 2, 1);
        assertEquals(2, types(cards).get(1).intValue());
        assertTrue(RecommendFactory.cpuColdItem("61").title.endsWith("℃"));
    }
}
