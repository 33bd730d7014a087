package cyvevo.ads;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.cyvevo.adsdk.ads.CyvevoAdListener;
import com.cyvevo.adsdk.ads.CyvevoAdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private final List<String> failures = new ArrayList<>();
    private final CyvevoAdListener listener = new CyvevoAdListener() {
        public void onAdLoaded() { failures.add("loaded"); }
        public void onAdShow() { failures.add("show"); }
        public void onAdClicked() { }
        public void onAdClosed() { }
        public void onAdFailed(String msg) { failures.add(msg); }
    };

    @Before
    public void freshProcess() {
        // Activities of earlier tests in this JVM were never destroyed: start from none alive.
        ReflectionHelpers.<LinkedList<?>>getStaticField(AdHelper.class, "activityRefs").clear();
        AdHelper.adOpen = true;
    }

    @After
    public void restore() {
        AdHelper.adOpen = true;
    }

    @Test
    public void sdkStartsWithAppIsReleasedWithLastActivityAndRestartsWithNext() {
        CyvevoAdManager first = CyvevoAdManager.getInstance();
        assertTrue(first.isSdkInit());
        ActivityController<Activity> a = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> b = Robolectric.buildActivity(Activity.class).setup();
        a.destroy();
        assertTrue(CyvevoAdManager.getInstance().isSdkInit());
        b.destroy();
        assertNotSame(first, CyvevoAdManager.getInstance());
        assertFalse(CyvevoAdManager.getInstance().isSdkInit());
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(CyvevoAdManager.getInstance().isSdkInit());
    }

    @Test
    public void eachRequestGetsNoFillAndLeavesNoAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout splash = new FrameLayout(activity);
        FrameLayout feed = new FrameLayout(activity);
        FrameLayout banner = new FrameLayout(activity);
        AdHelper.showSplashAd2(activity, splash, listener);
        AdHelper.showFeedAd(activity, feed, false, listener);
        AdHelper.showBannerAd(activity, banner, true);
        AdHelper.loadAd(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, failures.size());
        for (String failure : failures) {
            assertTrue(failure, failure.contains("No fill"));
        }
        assertEquals(0, feed.getChildCount());
        ATBannerView bannerView = (ATBannerView) banner.getChildAt(banner.getChildCount() - 1);
        assertEquals(0, bannerView.getChildCount());
    }

    @Test
    public void adsSwitchedOffMakeNoRequest() {
        AdHelper.adOpen = false;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout feed = new FrameLayout(activity);
        AdHelper.showFeedAd(activity, feed, false, listener);
        AdHelper.loadAd(activity, listener);
        AdHelper.showBannerAd(activity, feed, true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("not open ad", "not open ad"), failures);
        assertEquals(0, feed.getChildCount());
        assertTrue(AdHelper.isAdBlocked());
    }
}
