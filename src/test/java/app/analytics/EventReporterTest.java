package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.provider.Settings;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bi.com.tcl.bi.DataReportRestart;
import nh.CylaZoDbHelper;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PackageInfo bi = new PackageInfo();
        bi.packageName = "com.ralsadex.bi";
        shadowOf(app.getPackageManager()).installPackage(bi);
    }

    private Cursor events(String eventId) {
        return new CylaZoDbHelper(app).getDatabase().query("mobile_event", null, "eventId=?",
                new String[]{eventId}, null, null, null);
    }

    private Intent biServiceIntent() throws Exception {
        for (int i = 0; i < 40; i++) {
            Intent intent = shadowOf(app).getNextStartedService();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void resultEventReachesEventStoreAndBiApp() throws Exception {
        DataReportRestart.restart(app);
        shadowOf(app).clearStartedServices();
        // as the clean result page does with the recommend channel on
        EventReporter.reportTitleSource(EventReporter.RECOMMEND_ON, EventReporter.SOURCE_CLEAN);

        try (Cursor c = events(EventReporter.RECOMMEND_ON)) {
            assertTrue(c.moveToFirst());
            assertEquals("{\"source\":\"clean\"}", c.getString(c.getColumnIndexOrThrow("paraMap")));
            assertEquals("TYPE_RECORD_BY_TIME", c.getString(c.getColumnIndexOrThrow("eventType")));
        }
        Intent intent = biServiceIntent();
        assertNotNull(intent);
        JSONObject report = new JSONObject(intent.getStringExtra("reportData"));
        if (report.getString("type").equals("1000000005")) {
            // the restart's login report can reach the BI app after the started services were cleared
            intent = biServiceIntent();
            assertNotNull(intent);
            report = new JSONObject(intent.getStringExtra("reportData"));
        }
        assertEquals("com.ralsadex.bi.service.BiReportService", intent.getComponent().getClassName());
        assertEquals(EventReporter.RECOMMEND_ON, report.getString("type"));
        assertEquals("spaceplus_cleaner", report.getString("projectId"));
        assertTrue(report.getJSONArray("extra_map").toString().contains("\"key\":\"source\",\"value\":\"clean\""));
    }

    @Test
    public void consentOffRecordsAndSendsNothing() throws Exception {
        Settings.Global.putInt(app.getContentResolver(), "gdpr_user_action", 0);
        DataReportRestart.restart(app);
        shadowOf(app).clearStartedServices();
        EventReporter.reportTitleCount(EventReporter.CLEAN_RESULT_SHOW);
        AdEventTracker.getInstance().reportAdPv(AdEventTracker.CLEAN_RESULT_AD, "6", "1", "1");

        try (Cursor c = events(EventReporter.CLEAN_RESULT_SHOW)) {
            assertEquals(0, c.getCount());
        }
        assertNull(biServiceIntent());
    }
}
