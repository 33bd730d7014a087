package com.ralsadex.gamezone.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ralsadex.gamezone.activity.OldMainGameActivityTest.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.database.GameDBHelper;
import com.ralsadex.gamezone.modules.playgame.PlayGameActivity;
import com.ralsadex.gamezone.modules.privacy.ThirdPartyPrivacyControlActivity;
import com.ralsadex.gamezone.modules.privacy.ThirdPartyPrivacyPolicyActivity;
import com.ralsadex.gamezone.modules.recentlyplayed.RecentlyPlayedActivity;
import com.ralsadex.gamezone.modules.recommendgame.CommendGameActivity;
import com.ralsadex.gamezone.modules.recommendgame.dialog.GameRecommendManager;
import com.ralsadex.gamezone.modules.report.GameReportActivity;
import com.ralsadex.gamezone.pojo.CommendInfo;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;
import com.ralsadex.gamezone.pojo.ReportOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.UserPrefs;
import com.ralsadex.gamezone.activity.OldMainGameActivityTest;
import app.prefs.DefaultPrefs;
import stubs.gamezone.GameZoneServer;

@RunWith(RobolectricTestRunner.class)
public class GameZoneScreensTest {
    private GameZoneServer server;

    @Before
    public void setUp() throws Exception {
        OldMainGameActivityTest.resetUserPrefs();
        server = GameZoneServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MiniGamesInfo game(int id) {
        MiniGamesInfo g = new MiniGamesInfo();
        g.setId(id);
        g.setName("game " + id);
        g.setLink("http://127.0.0.1/game/" + id);
        return g;
    }

    private static RecyclerView.ViewHolder row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void recentlyPlayedListsNewestFirstAndPlays() {
        RecentlyPlayedActivity empty = Robolectric.buildActivity(RecentlyPlayedActivity.class).setup().get();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.game_recently_played_empty),
                ((TextView) row(empty, R.id.recentlyList, 0).itemView).getText().toString());

        GameDBHelper.INSTANCE.saveGame(game(1));
        GameDBHelper.INSTANCE.saveGame(game(2));
        RecentlyPlayedActivity a = Robolectric.buildActivity(RecentlyPlayedActivity.class).setup().get();
        RecyclerView.ViewHolder first = row(a, R.id.recentlyList, 0);
        assertEquals("game 2", ((TextView) first.itemView.findViewById(R.id.game_title)).getText().toString());
        assertEquals("game 1", ((TextView) row(a, R.id.recentlyList, 1).itemView.findViewById(R.id.game_title)).getText().toString());
        first.itemView.performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayGameActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(2, ((MiniGamesInfo) play.getParcelableExtra("game_info")).getId());
    }

    @Test
    public void recommendedAppOpensDownloadAndReportsClick() throws Exception {
        CommendInfo app = new CommendInfo();
        app.setCommendId(502);
        app.setName("App");
        app.setDownUrl("market://details?id=com.example.app");
        ArrayList<CommendInfo> apps = new ArrayList<>(List.of(app));
        CommendGameActivity a = Robolectric.buildActivity(CommendGameActivity.class,
                new Intent().putExtra("commend_info", apps)).setup().get();
        row(a, R.id.commend_activity_recycle, 0).itemView.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=com.example.app", open.getDataString());
        waitFor(() -> server.clicks().getOrDefault(502, 0) == 1);
    }

    @Test
    public void reportNeedsAnOptionThenSendsTheFields() throws Exception {
        ArrayList<ReportOptions> options = new ArrayList<>();
        for (int id : new int[]{1, 2}) {
            ReportOptions o = new ReportOptions();
            o.setProblemId(id);
            o.setName("problem " + id);
            options.add(o);
        }
        GameReportActivity a = Robolectric.buildActivity(GameReportActivity.class, new Intent()
                .putExtra("game_id", 77).putExtra("reportOptionsList", options)).setup().get();
        ((EditText) a.findViewById(R.id.et_comment_comment)).setText("Freezes at level 3");
        a.findViewById(R.id.btn_click_report).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.reports().isEmpty());

        row(a, R.id.report_recycler, 1).itemView.performClick();
        a.findViewById(R.id.btn_click_report).performClick();
        waitFor(a::isFinishing);
        JSONObject report = server.reports().get(0);
        assertEquals(77, report.getIntValue("gameId"));
        assertEquals("Freezes at level 3", report.getString("description"));
        assertEquals(List.of(2), report.getJSONArray("problemIds").toJavaList(Integer.class));
        assertEquals(UserPrefs.getInstance(a).getUuid(), report.getString("randomUserId"));
    }

    @Test
    public void privacyListComesFromServerAndOpensPolicies() throws Exception {
        ThirdPartyPrivacyControlActivity a = Robolectric.buildActivity(ThirdPartyPrivacyControlActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.privacy_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder first = row(a, R.id.privacy_recycler_view, 0);
        String source = ((TextView) first.itemView.findViewById(R.id.text_name)).getText().toString();
        first.itemView.performClick();
        Intent policy = shadowOf(a).getNextStartedActivity();
        assertEquals(ThirdPartyPrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(source, policy.getStringExtra("title_name"));
        ThirdPartyPrivacyPolicyActivity page = Robolectric.buildActivity(ThirdPartyPrivacyPolicyActivity.class, policy).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.getStringExtra("html_privacy"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void recommendPopupShowsOnceNotAgainTheSameDay() {
        DefaultPrefs.setHasShowGuide(true);
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirst(false);
        GameRecommendManager manager = GameRecommendManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        manager.setGamesInfo(game(9));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        manager.checkAndShow(host, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.check_is_no_today).performClick();
        dialog.findViewById(R.id.recommend_pop_close).performClick();
        assertFalse(dialog.isShowing());

        ShadowDialog.reset();
        manager.init(RuntimeEnvironment.getApplication());
        manager.checkAndShow(host, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
