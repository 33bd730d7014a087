package com.ralsadex.gamezone.modules.homepage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.activity.OldMainGameActivityTest;
import com.ralsadex.gamezone.database.GameDBHelper;
import com.ralsadex.gamezone.modules.guide.GuideManager;
import com.ralsadex.gamezone.modules.playgame.PlayGameActivity;
import com.ralsadex.gamezone.modules.recommendgame.dialog.GameRecommendManager;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.AdConfig;
import app.config.UserPrefs;
import base.ModelCache;
import event.EventBusHelper;
import event.UpdateListener;
import multitype.MultiTypeAdapter;
import stubs.gamezone.GameZoneServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    private GameZoneServer server;
    private HomePageActivity activity;

    @Before
    public void setUp() throws Exception {
        server = GameZoneServer.start();
        GuideManager.markGuideShown();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.vContent);
    }

    private List<Integer> types() {
        List<Integer> types = new ArrayList<>();
        for (ModelCache item : ((MultiTypeAdapter) list().getAdapter()).currentList()) {
            types.add(item.getType());
        }
        return types;
    }

    /** Runs the main looper until the list shows the given section types. */
    private void waitFor(List<Integer> expected) throws InterruptedException {
        for (int i = 0; i < 200 && !expected.equals(types()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(expected, types());
    }

    private void start() {
        activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
    }

    @Test
    public void homePageLoadsItsSectionsFromTheServer() throws Exception {
        start();
        // banners, recommended apps, top three, recommended games; no recent play yet
        waitFor(List.of(1, 2, 4, 5));
        assertTrue(list().getChildCount() > 0);
        // a recommended app's icon, loaded by Glide from the server's image host
        ImageView icon = list().findViewById(R.id.ivPicture);
        for (int i = 0; i < 200 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void randomPlayOpensAGameAndHidesOnScroll() throws Exception {
        start();
        waitFor(List.of(1, 2, 4, 5));
        View randomPlay = activity.findViewById(R.id.randomPlay);
        randomPlay.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayGameActivity.class.getName(), started.getComponent().getClassName());
        MiniGamesInfo game = started.getParcelableExtra("game_info");
        assertNotNull(game);
        for (int i = 0; i < 100 && !server.gameClicks().containsKey(game.getId()); i++) {
            Thread.sleep(20);
        }
        assertEquals(Integer.valueOf(1), server.gameClicks().get(game.getId()));

        list().scrollBy(0, 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, randomPlay.getVisibility());
        list().scrollBy(0, -3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, randomPlay.getVisibility());
    }

    @Test
    public void loadFailureShowsRetryAndUpdateEventRefreshes() throws Exception {
        // with ads on, a failed banner load shows an ad banner in place of the error
        AdConfig.getInstance().setAdOpen(false);
        server.stop();
        start();
        waitFor(List.of(999));
        View retry = activity.findViewById(R.id.tipsRetry);
        assertEquals(View.VISIBLE, retry.getVisibility());

        server = GameZoneServer.start();
        retry.performClick();
        waitFor(List.of(1, 2, 4, 5));

        MiniGamesInfo played = new MiniGamesInfo();
        played.setId(101);
        GameDBHelper.saveRecentPlay(played);
        EventBusHelper.get(UpdateListener.class).onUpdate();
        waitFor(List.of(1, 2, 3, 4, 5));
    }

    @Test
    public void networkBackReloadsTheHomePage() throws Exception {
        AdConfig.getInstance().setAdOpen(false);
        Runnable online = HomePageViewModelTest.goOffline();
        start();
        waitFor(List.of(999));
        ShadowToast.reset();
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE").setPackage(activity.getPackageName());
        activity.sendBroadcast(new Intent(change).putExtra("noConnectivity", true));
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toastContent);
        assertEquals(activity.getString(R.string.check_network), toast.getText().toString());

        online.run();
        activity.sendBroadcast(new Intent(change).putExtra("noConnectivity", false));
        waitFor(List.of(1, 2, 4, 5));
    }

    @Test
    public void recommendPopupShowsTheHomePagesGameAndPlaysIt() throws Exception {
        // as at a new start past the first run: no game recommended yet
        OldMainGameActivityTest.resetUserPrefs();
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirst(false);
        GameRecommendManager recommend = GameRecommendManager.getInstance();
        Field game = GameRecommendManager.class.getDeclaredField("gamesInfo");
        game.setAccessible(true);
        game.set(recommend, null);
        start();
        waitFor(List.of(1, 2, 4, 5));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());

        popup.findViewById(R.id.recommend_game_play_button).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayGameActivity.class.getName(), started.getComponent().getClassName());
        MiniGamesInfo played = started.getParcelableExtra("game_info");
        assertEquals(recommend.getGamesInfo().getId(), played.getId());
    }
}
