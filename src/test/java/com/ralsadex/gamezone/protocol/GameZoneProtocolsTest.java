package com.ralsadex.gamezone.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.ralsadex.common.network.http.ActionQueue;
import com.ralsadex.common.network.http.RequestCallback;
import com.ralsadex.common.network.http.ResponseCallback;
import com.ralsadex.gamezone.pojo.AdConfigInfo;
import com.ralsadex.gamezone.pojo.Banner;
import com.ralsadex.gamezone.pojo.CommendInfo;
import com.ralsadex.gamezone.pojo.GameFeatureSubject;
import com.ralsadex.gamezone.pojo.PrivacyInfo;
import com.ralsadex.gamezone.pojo.ReportOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import stubs.gamezone.GameZoneServer;

@RunWith(RobolectricTestRunner.class)
public class GameZoneProtocolsTest {
    private GameZoneServer server;

    static class Outcome<T> extends RequestCallback<T> {
        boolean done;
        T result;
        Integer failure;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onFailure(int statusCode, String statusText, Object data) {
            failure = statusCode;
            done = true;
        }

        @Override
        public void onCancel() {
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        System.clearProperty("stubs.data");
        server = GameZoneServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("stubs.data");
    }

    private static <T> Outcome<T> send(Function<ResponseCallback<T>, ActionQueue<T>> request) throws Exception {
        Outcome<T> outcome = new Outcome<>();
        request.apply(outcome).send();
        for (int i = 0; i < 400 && !outcome.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(outcome.done);
        return outcome;
    }

    /** Restarts the server on a data folder that holds only gamezone/name, with this text. */
    private void serveOnly(String name, String text) throws Exception {
        server.stop();
        File data = Files.createTempDirectory("gz").toFile();
        new File(data, "gamezone").mkdirs();
        Files.write(new File(data, "gamezone/" + name).toPath(), text.getBytes());
        System.setProperty("stubs.data", data.getPath());
        server = GameZoneServer.start();
    }

    @Test
    public void feedRequestsParseWhatTheServerSent() throws Exception {
        List<Banner> banners = send(GameFindBannerData::new).result;
        assertEquals(3, banners.size());
        assertEquals(2, banners.get(0).getType());
        assertEquals("Bubble Pop", banners.get(0).getGameList().get(0).getName());
        assertEquals(banners.get(1).getBannerUrl(), banners.get(1).getLandscapeIconUrl());
        assertEquals("https://news.gamezone.example/", banners.get(2).getLinkUrl());

        List<GameFeatureSubject> page1 = GameZoneProtocolsTest.<List<GameFeatureSubject>>send(c -> new GameFindSubjectData(c, 1, 6)).result;
        assertEquals(6, page1.size());
        assertEquals("Hot this week", page1.get(0).getName());
        assertEquals(4, page1.get(0).getGameList().size());
        assertEquals("#FF7A45", page1.get(0).getGameList().get(0).getColorValue());
        assertEquals(2, GameZoneProtocolsTest.<List<GameFeatureSubject>>send(c -> new GameFindSubjectData(c, 2, 6)).result.size());
        assertTrue(GameZoneProtocolsTest.<List<GameFeatureSubject>>send(c -> new GameFindSubjectData(c, 3, 6)).result.isEmpty());

        List<CommendInfo> apps = send(GameFindCommendData::new).result;
        assertEquals(Arrays.asList(501, 502, 503), Arrays.asList(apps.get(0).getCommendId(), apps.get(1).getCommendId(), apps.get(2).getCommendId()));
        AdConfigInfo ad = send(AdConfigData::new).result;
        assertTrue(ad.isAdOpen());
        assertEquals(Arrays.asList(104, 109), send(GetInvalidGameData::new).result);
        ArrayList<PrivacyInfo> privacy = send(GamePrivacyListData::new).result;
        assertEquals("Arcade Partners", privacy.get(1).getSourceName());
        assertEquals(2, privacy.get(1).getPrivacyUrls().size());
        ArrayList<ReportOptions> options = send(GetReportOptionsData::new).result;
        assertEquals(4, options.size());
        assertEquals("Game does not load", options.get(0).getName());
    }

    @Test
    public void reportAndClickAreSentWithTheirFields() throws Exception {
        Outcome<String> saved = GameZoneProtocolsTest.<String>send(c -> new ReportProtocol(c, "black screen", 103,
                new ArrayList<>(Arrays.asList("aGVsbG8=")), new ArrayList<>(Arrays.asList(1, 3)), "user-1"));
        assertEquals("0", saved.result);
        JSONObject report = server.reports().get(0);
        assertEquals("black screen", report.getString("description"));
        assertEquals(103, report.getIntValue("gameId"));
        assertEquals("user-1", report.getString("randomUserId"));
        assertEquals(Arrays.asList(1, 3), report.getJSONArray("problemIds").toJavaList(Integer.class));
        assertEquals("aGVsbG8=", report.getJSONArray("imageBase64List").getString(0));

        assertEquals("0", GameZoneProtocolsTest.<String>send(c -> new GetCommendClickData(c, 502)).result);
        assertEquals(Integer.valueOf(1), server.clicks().get(502));
    }

    @Test
    public void otherCodeEmptyDataAndServerDownGoToTheErrorPath() throws Exception {
        Outcome<String> click = GameZoneProtocolsTest.<String>send(c -> new GetCommendClickData(c, 999));
        assertNull(click.result);
        assertEquals(Integer.valueOf(200), click.failure);
        assertEquals("1", GameZoneProtocolsTest.<String>send(c -> new ReportProtocol(c, "x", 103, new ArrayList<>(), new ArrayList<>(), "u")).result);

        serveOnly("banners.json", "null");
        Outcome<List<Banner>> empty = send(GameFindBannerData::new);
        assertNull(empty.result);
        assertFalse(empty.failure == null);

        server.stop();
        Outcome<List<Banner>> down = send(GameFindBannerData::new);
        assertEquals(Integer.valueOf(-1), down.failure);
    }

    @Test
    public void privacySourceWithNullUrlsStillReachesTheCallbackWithNoUrls() throws Exception {
        serveOnly("privacy.json", "[{\"sourceName\":\"X\",\"privacyUrls\":null}]");
        ArrayList<PrivacyInfo> privacy = send(GamePrivacyListData::new).result;
        assertEquals(1, privacy.size());
        assertEquals("X", privacy.get(0).getSourceName());
        assertNull(privacy.get(0).getPrivacyUrls());
    }
}
