package tct.gpdatahub.sdk.gpupload;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import nh.CylaZoDbHelper;
import stubs.upload.DataHubServer;

/** The DataHub singletons reset around each test, the stand-in server, waits on the threads. */
public class DataHubTestEnv {
    public final Application app;
    public final DataHubServer server;

    public DataHubTestEnv(Application app, int policyFlag) throws Exception {
        this.app = app;
        reset();
        JSONObject config = new JSONObject().put("datahub", "on").put("upload_policy_flag", policyFlag)
                .put("configVersion", "7").put("blackListEventId", new JSONArray());
        server = new DataHubServer(0, "/datahub/", app.getCacheDir(), config).start();
        System.setProperty("spaceplus.datahub.url", "http://127.0.0.1:" + server.getPort() + "/datahub/");
    }

    public void close() throws Exception {
        reset();
        server.stop();
        System.clearProperty("spaceplus.datahub.url");
    }

    /** The manager of the in-process service, started if it isn't. */
    public static DataUploadManager manager(Application app) throws Exception {
        return (DataUploadManager) get(DataHubLocalManagerService.getInstance(app), "manager");
    }

    public long eventRows() {
        try (Cursor c = new CylaZoDbHelper(app).getDatabase().rawQuery("select count(*) from mobile_event", null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    public File recordDir() {
        return new File(app.getFilesDir(), "datahub/record");
    }

    /** Runs the main looper and waits (real time) until the condition holds. */
    public static void await(BooleanSupplier condition, String what) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Waits until the manager's thread has handled what is queued and what that queued. */
    public static void drain(DataUploadManager manager) throws Exception {
        for (int round = 0; round < 3; round++) {
            CountDownLatch latch = new CountDownLatch(1);
            Handler h = manager.getMainHandler();
            h.post(() -> h.post(latch::countDown));
            if (!latch.await(10, TimeUnit.SECONDS)) {
                throw new AssertionError("manager thread busy");
            }
        }
    }

    public static void reset() throws Exception {
        Object service = get(null, DataHubLocalManagerService.class, "instance");
        if (service != null) {
            ((DataUploadManager) get(service, "manager")).getMainHandler().getLooper().quit();
        }
        Object daily = get(null, scheduler.IntervalScheduler.class, "instance");
        if (daily != null) {
            ((scheduler.IntervalScheduler) daily).stop();
        }
        set(DataHubLocalManagerService.class, "instance", null);
        set(DataHubManagerChooser.class, "localService", null);
        set(DataHubManagerChooser.class, "remoteService", null);
        set(app.cylazo.CylaZoManager.class, "instance", null);
        set(Class.forName("app.cylazo.BaseUploader"), "sClient", null);
        set(app.net.UploadRecord.class, "instance", null);
        set(app.net.RecordStore.class, "instance", null);
        set(scheduler.IntervalScheduler.class, "instance", null);
        set(datahub.DataHubClient.class, "instance", null);
        DataUploadManager.serverConfigInit = false;
        DataUploadManager.configVersion = "-1";
        DataUploadManager.eventIdBlackList.clear();
    }

    private static Object get(Object target, String name) throws Exception {
        return get(target, target.getClass(), name);
    }

    private static Object get(Object target, Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
