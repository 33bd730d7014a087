package com.ralsadex.gamezone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.common.network.http.ActionQueue;
import com.ralsadex.common.network.http.NetworkHelper;
import com.ralsadex.common.network.http.ResponseCallback;
import com.ralsadex.feedback.FeedbackBaseActivity;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.database.GameDBHelper;
import com.ralsadex.gamezone.modules.playgame.PlayGameActivity;
import com.ralsadex.gamezone.modules.recommendgame.CommendGameActivity;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;
import com.ralsadex.gamezone.push.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.UserPrefs;
import gamezone.home.GameFeedAdapter;
import gamezone.home.SectionItem;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.Request;
import okhttp3.Response;
import stubs.gamezone.GameZoneServer;

@RunWith(RobolectricTestRunner.class)
public class OldMainGameActivityTest {
    private GameZoneServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** UserPrefs keeps the context of its first caller: each test starts it anew. */
    public static void resetUserPrefs() throws Exception {
        Field instance = UserPrefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        resetUserPrefs();
        server = GameZoneServer.start();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Restarts the server on a folder of links to its data files, which a test may then take out or replace. */
    private Path serveLinkedData() throws IOException {
        server.stop();
        Path root = Files.createTempDirectory("stubs");
        Path data = Files.createDirectory(root.resolve("gamezone"));
        for (File f : new File("stubs/data/gamezone").listFiles()) {
            Files.createSymbolicLink(data.resolve(f.getName()), f.getAbsoluteFile().toPath());
        }
        System.setProperty("stubs.data", root.toString());
        server = GameZoneServer.start();
        System.clearProperty("stubs.data");
        return data;
    }

    private OldMainGameActivity launch() {
        ActivityController<OldMainGameActivity> c = Robolectric.buildActivity(OldMainGameActivity.class).setup();
        started.add(c);
        return c.get();
    }

    private static List<Integer> types(OldMainGameActivity a) {
        RecyclerView list = a.findViewById(R.id.fragment_recycler_view);
        List<Integer> types = new ArrayList<>();
        for (SectionItem s : ((GameFeedAdapter) list.getAdapter()).getDataList()) {
            types.add(s.getType());
        }
        return types;
    }

    @Test
    public void firstStartAsksPrivacyThenLoadsFeedAndPages() throws Exception {
        OldMainGameActivity a = launch();
        View welcome = a.findViewById(R.id.welcome_container);
        assertEquals(View.VISIBLE, welcome.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, welcome.getVisibility());
        ViewGroup privacy = a.findViewById(R.id.privacy_container);
        assertEquals(1, privacy.getChildCount());
        RecyclerView list = a.findViewById(R.id.fragment_recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());

        a.findViewById(R.id.game_privacy_agree).performClick();
        assertEquals(0, privacy.getChildCount());
        waitFor(() -> types(a).size() == 9);
        assertEquals(List.of(0, 1, 2, 3, 3, 3, 3, 3, 3), types(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.content_view).getVisibility());

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> types(a).size() == 11);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, types(a).size());
    }

    private OldMainGameActivity launchAccepted(Intent intent) {
        privacy.DataRefreshPolicy.setPrivacyAccepted(true);
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirst(false);
        ActivityController<OldMainGameActivity> c = Robolectric.buildActivity(OldMainGameActivity.class, intent).setup();
        started.add(c);
        return c.get();
    }

    private static MiniGamesInfo game(int id) {
        MiniGamesInfo g = new MiniGamesInfo();
        g.setId(id);
        g.setName("game " + id);
        g.setLink("http://127.0.0.1/game/" + id);
        return g;
    }

    @Test
    public void tapsPlayGamesOpenAppListAndPinShortcuts() throws Exception {
        OldMainGameActivity a = launchAccepted(new Intent());
        waitFor(() -> types(a).size() == 9);
        RecyclerView list = a.findViewById(R.id.fragment_recycler_view);
        ShadowActivity shadow = shadowOf(a);

        RecyclerView.ViewHolder subject = list.findViewHolderForAdapterPosition(3);
        RecyclerView games = subject.itemView.findViewById(R.id.subject_games);
        games.getChildAt(0).performClick();
        Intent play = shadow.getNextStartedActivity();
        assertEquals(PlayGameActivity.class.getName(), play.getComponent().getClassName());
        MiniGamesInfo game = play.getParcelableExtra("game_info");
        assertEquals(game.getId(), GameDBHelper.INSTANCE.getRecentlyPlayedTop50().get(0).getId());
        PlayGameActivity playing = Robolectric.buildActivity(PlayGameActivity.class, play).setup().get();
        WebView web = (WebView) ((ViewGroup) playing.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(game.getLink(), shadowOf(web).getLastLoadedUrl());

        games.getChildAt(0).performLongClick();
        ShortcutManager shortcuts = a.getSystemService(ShortcutManager.class);
        assertEquals(String.valueOf(game.getId()), shortcuts.getPinnedShortcuts().get(0).getId());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.commend_more_click).performClick();
        Intent more = shadow.getNextStartedActivity();
        assertEquals(CommendGameActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(3, ((List<?>) more.getSerializableExtra("commend_info")).size());
    }

    @Test
    public void invalidGamesLeaveRecentlyPlayed() throws Exception {
        GameDBHelper.INSTANCE.saveGame(game(104));
        GameDBHelper.INSTANCE.saveGame(game(200));
        GameDBHelper.INSTANCE.saveGame(game(109));
        launchAccepted(new Intent());
        waitFor(() -> GameDBHelper.INSTANCE.getRecentlyPlayedTop50().size() == 1);
        assertEquals(200, GameDBHelper.INSTANCE.getRecentlyPlayedTop50().get(0).getId());
    }

    @Test
    public void serverDownShowsCachedFeedElseLoadError() throws Exception {
        server.stop();
        OldMainGameActivity a = launchAccepted(new Intent());
        waitFor(() -> a.findViewById(R.id.failview).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.content_view).getVisibility());

        UserPrefs prefs = UserPrefs.getInstance(a);
        prefs.setGameHdBanner("[{\"id\":1,\"name\":\"b\",\"type\":4,\"linkUrl\":\"http://127.0.0.1/x\"}]");
        prefs.setGameHd("[{\"id\":7,\"name\":\"Cached\",\"gameList\":[{\"id\":5,\"name\":\"g5\",\"position\":1}]}]");
        OldMainGameActivity cached = launchAccepted(new Intent());
        waitFor(() -> types(cached).size() == 3);
        assertEquals(List.of(0, 2, 3), types(cached));
        assertEquals(View.VISIBLE, cached.findViewById(R.id.content_view).getVisibility());
    }

    @Test
    public void retryAfterServerDownLoadsFeed() throws Exception {
        server.stop();
        OldMainGameActivity a = launchAccepted(new Intent());
        waitFor(() -> a.findViewById(R.id.failview).getVisibility() == View.VISIBLE);

        server = GameZoneServer.start();
        a.findViewById(R.id.button_try).performClick();
        waitFor(() -> types(a).size() == 9);
        assertEquals(View.VISIBLE, a.findViewById(R.id.content_view).getVisibility());
    }

    @Test
    public void failedSubjectRequestShowsLoadErrorAndRetryLoadsFeed() throws Exception {
        Path data = serveLinkedData();
        Files.delete(data.resolve("subjects.json"));
        // One request at a time, in the order sent: the banners load before the subjects fail.
        Dispatcher requests = NetworkHelper.getInstance().getClient().dispatcher();
        requests.setMaxRequests(1);
        try {
            OldMainGameActivity a = launchAccepted(new Intent());
            waitFor(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, a.findViewById(R.id.failview).getVisibility());

            Files.createSymbolicLink(data.resolve("subjects.json"), new File("stubs/data/gamezone/subjects.json").getAbsoluteFile().toPath());
            a.findViewById(R.id.button_try).performClick();
            waitFor(() -> types(a).size() == 9);
        } finally {
            requests.setMaxRequests(64);
        }
    }

    @Test
    public void leavingCancelsTheProtocolRequestsAndLeavesTheOtherCallsOnTheSharedClient() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) {
            String url = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            // a call such as an event upload or a push fetch, which the server keeps waiting
            Call upload = NetworkHelper.getInstance().getClient().newCall(new Request.Builder().url(url).build());
            upload.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
            boolean[] cancelled = {false};
            new ActionQueue<String>(new ResponseCallback<String>() {
                @Override
                public void onSuccess(String result) {
                }

                @Override
                public void onFailure(int statusCode, String statusText, Object data) {
                }

                @Override
                public void onCancel() {
                    cancelled[0] = true;
                }
            }) {
                @Override
                public String getURL() {
                    return url;
                }

                @Override
                public void onResponse(String response) {
                }
            }.send();

            Robolectric.buildActivity(OldMainGameActivity.class).setup().pause().stop().destroy();
            waitFor(() -> cancelled[0]);
            assertFalse(upload.isCanceled());
            upload.cancel();
        }
    }

    @Test
    public void moreWithOneRecommendedAppOpensRecommendedApps() throws Exception {
        Path commend = serveLinkedData().resolve("commend.json");
        Files.delete(commend);
        Files.writeString(commend, "[{\"commendId\":501,\"name\":\"Photo Editor\",\"downUrl\":\"https://apps.gamezone.example/app/501\"}]");
        OldMainGameActivity a = launchAccepted(new Intent());
        waitFor(() -> types(a).contains(1));
        RecyclerView list = a.findViewById(R.id.fragment_recycler_view);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.commend_more_click).performClick();
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(CommendGameActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, ((List<?>) more.getSerializableExtra("commend_info")).size());
    }

    @Test
    public void pushShowsNotificationAndOpensAsRouted() throws Exception {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New game");
        message.putString("gcm.n.body", "Play it now");
        message.putString("type", "multiGooglePlayRecommend");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("New game", shadowOf(n).getContentTitle());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(OldMainGameActivity.class.getName(), tap.getComponent().getClassName());

        Intent thirdParty = new Intent().putExtra("type", "multiThirdRecommend").putExtra("link", "http://127.0.0.1/promo");
        OldMainGameActivity a = launchAccepted(thirdParty);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/promo", opened.getDataString());
    }

    /** A push with a data payload only (no notification part), from key, value pairs. */
    private static RemoteMessage dataOnlyPush(String... keysAndValues) {
        Bundle message = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(message);
    }

    @Test
    public void dataOnlyPushIsPostedAndOneWithANonNumericGameIdIsDropped() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(dataOnlyPush("type", "multiGooglePlayRecommend"));
        service.onMessageReceived(dataOnlyPush("type", "singleGameRecommend", "id", "abc", "landscape", "0"));
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void updateBadgeNetworkBarAndFeedbackOnBack() throws Exception {
        OldMainGameActivity a = launchAccepted(new Intent());
        waitFor(() -> a.findViewById(R.id.imge_version_show).getVisibility() == View.VISIBLE);
        assertEquals(900, UserPrefs.getInstance(a).getAppGoogleVersion());

        a.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE").putExtra("noConnectivity", true)
                .setPackage(a.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_network_fail).getVisibility());

        a.onBackPressed();
        Intent feedback = shadowOf(a).getNextStartedActivity();
        assertEquals(FeedbackBaseActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(feedback.getBooleanExtra("feedback_passive", false));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
