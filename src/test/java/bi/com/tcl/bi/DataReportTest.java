package bi.com.tcl.bi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.report.ReportManager;
import netconfig.ErrorHandlerRegistry;
import stubs.bi.BiReportServer;

@RunWith(RobolectricTestRunner.class)
public class DataReportTest {
    private BiReportServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        since = System.currentTimeMillis();
        server = new BiReportServer(0, "/bi/", "YOUR_ENCRYPT_KEY", app.getFilesDir()).start();
        set(ReportManager.class, "instance", null);
        ReportManager.getInstance(app, false);
        ErrorHandlerRegistry.getInstance().setBaseUrl("http://127.0.0.1:" + server.getPort() + "/bi/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private void startDataReport() throws Exception {
        DataReportRestart.restart(app);
    }

    private long since;

    private List<JSONObject> reportsOfType(String type, long waitMs) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        long end = System.currentTimeMillis() + waitMs;
        do {
            found.clear();
            for (JSONObject body : server.getReceived()) {
                for (int i = 0; i < body.getJSONArray("reports").length(); i++) {
                    JSONObject r = new JSONObject(body.getJSONArray("reports").getString(i));
                    if (type.equals(r.optString("type")) && r.optLong("time") >= since) {
                        found.add(r);
                    }
                }
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        } while (found.isEmpty() && System.currentTimeMillis() < end);
        return found;
    }

    private List<JSONObject> bodiesWith(String type) throws Exception {
        List<JSONObject> bodies = new ArrayList<>();
        for (JSONObject body : server.getReceived()) {
            if (body.getJSONArray("reports").toString().contains(type)) {
                bodies.add(body);
            }
        }
        return bodies;
    }

    @Test
    public void loginReportReachesServerOnceWithDeviceFields() throws Exception {
        startDataReport();
        DataReport.getBuilder(app).setOverseaChannel(true).start();
        assertEquals(1, reportsOfType("1000000005", 10000).size());
        String query = bodiesWith("1000000005").get(0).getString("query");
        for (String key : new String[]{"deviceId=", "phoneType=", "netWorkType=", "sysVersion=Android_",
                "packageNm=com.ralrobex.spaceplus", "confirm_gdpr=1", "sign="}) {
            assertTrue(key + " in " + query, query.contains(key));
        }
    }

    @Test
    public void consentOffSendsNothing() throws Exception {
        Settings.Global.putInt(app.getContentResolver(), "gdpr_user_action", 0);
        startDataReport();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "42");
        DataReport.customReport(map);
        assertTrue(reportsOfType("42", 1500).isEmpty());
    }
}
