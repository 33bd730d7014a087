package tct.gpdatahub.sdk.gpupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tct.gpdatahub.sdk.gpupload.DataHubTestEnv.await;
import static tct.gpdatahub.sdk.gpupload.DataHubTestEnv.drain;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.List;

import app.analytics.EventReporter;
import app.cylazo.CylaZoManager;
import app.net.UploadRecord;

@RunWith(RobolectricTestRunner.class)
public class DataUploadManagerTest {
    /** The stand-in server's policy: ready (2), allowed (4), upload on an activity pause (8). */
    private static final int POLICY = 2 | 4 | 8;
    private DataHubTestEnv env;
    private DataUploadManager manager;
    private ActivityController<Activity> activity;

    @Before
    public void setUp() throws Exception {
        env = new DataHubTestEnv(RuntimeEnvironment.getApplication(), POLICY);
        // as the Application starts it: the event database starts the upload service
        CylaZoManager.getInstance(env.app);
        manager = DataHubTestEnv.manager(env.app);
        drain(manager);
        // the config request goes out 10 s after the start
        SystemClock.sleep(11_000);
        await(() -> DataUploadManager.serverConfigInit && manager.isTeyeIdInit(), "server config and TEye id");
        activity = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        env.close();
    }

    /** The activity leaves the screen after the given seconds, as the user switching away. */
    private void useActivityFor(int seconds) {
        activity.resume();
        SystemClock.sleep(seconds * 1000L);
        activity.pause();
    }

    private boolean idle() {
        return manager.isIdleForUpload();
    }

    @Test
    public void eventsAndSessionsAreUploadedThenRemoved() throws Exception {
        EventReporter.reportTitleCount(EventReporter.CLEAN_RESULT_SHOW);
        assertEquals(1, env.eventRows());
        useActivityFor(5);
        await(() -> env.server.getBatches() == 1 && idle() && env.eventRows() == 0, "first batch");

        // a day on, the day's sessions move into the event table; the next pause sends them
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        assertEquals(1, env.eventRows());
        EventReporter.reportTitleCount(EventReporter.BOOST_RESULT_SHOW);
        useActivityFor(2);
        await(() -> env.server.getBatches() == 2 && idle() && env.eventRows() == 0, "second batch");

        List<JSONObject> got = env.server.getReceived();
        assertEquals(3, got.size());
        assertEquals(EventReporter.CLEAN_RESULT_SHOW, got.get(0).getString("eventId"));
        JSONObject session = null;
        for (JSONObject r : got) {
            if (Activity.class.getName().equals(r.optString("activityName"))) {
                session = r;
            }
        }
        assertEquals(5, session.getInt("duration"));
        assertEquals(manager.getTEyeId(), session.getString("teyeId"));
        assertTrue(got.toString().contains(EventReporter.BOOST_RESULT_SHOW));
        assertEquals(4, UploadRecord.getInstance(env.app).getUnloadIndex());
        assertFalse(env.recordDir().exists());
    }

    @Test
    public void failedOrOfflineUploadKeepsRowsAndSendsThemLater() throws Exception {
        env.server.setAccepting(false);
        EventReporter.reportTitleCount(EventReporter.CLEAN_RESULT_SHOW);
        useActivityFor(1);
        await(() -> env.app.getSharedPreferences("datahub_upload_result", Context.MODE_PRIVATE)
                .getInt("failed_1", 0) == 1 && idle(), "failed upload");
        assertEquals(1, env.eventRows());
        assertEquals(1, UploadRecord.getInstance(env.app).getUnloadIndex());

        // offline: nothing goes out, the rows stay
        ConnectivityManager cm = (ConnectivityManager) env.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        env.server.setAccepting(true);
        EventReporter.reportTitleCount(EventReporter.BOOST_RESULT_SHOW);
        useActivityFor(1);
        drain(manager);
        assertTrue(idle());
        assertEquals(0, env.server.getBatches());
        assertEquals(2, env.eventRows());

        // back online, the next pause sends the kept rows with the new one
        shadowOf(cm).setActiveNetworkInfo(online);
        useActivityFor(1);
        await(() -> env.server.getBatches() == 1 && idle() && env.eventRows() == 0, "retried batch");
        assertEquals(2, env.server.getReceived().size());
        assertEquals(3, UploadRecord.getInstance(env.app).getUnloadIndex());
    }

    @Test
    public void batchIsDroppedAfterThirdFailure() throws Exception {
        env.server.setAccepting(false);
        EventReporter.reportTitleCount(EventReporter.CLEAN_RESULT_SHOW);
        for (int attempt = 1; attempt <= 3; attempt++) {
            final int n = attempt;
            useActivityFor(1);
            await(() -> idle() && (n == 3 ? env.eventRows() == 0 : env.app.getSharedPreferences(
                    "datahub_upload_result", Context.MODE_PRIVATE).getInt("failed_1", 0) == n), "failure " + n);
        }
        assertEquals(0, env.eventRows());
        assertEquals(2, UploadRecord.getInstance(env.app).getUnloadIndex());
        assertFalse(env.recordDir().exists());
    }
}
