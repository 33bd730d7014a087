package upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tct.gpdatahub.sdk.gpupload.DataHubTestEnv.await;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.cylazo.CylaZoManager;
import request.UrlProvider;
import tct.gpdatahub.sdk.gpupload.DataHubTestEnv;
import tct.gpdatahub.sdk.gpupload.upload.UploadParams;

@RunWith(RobolectricTestRunner.class)
public class UploadStateMachineTest {
    private DataHubTestEnv env;
    /** Manager messages: "what" or "what:arg1" for state reports (3). */
    private final List<String> reports = new ArrayList<>();
    private Handler managerHandler;

    @Before
    public void setUp() throws Exception {
        env = new DataHubTestEnv(RuntimeEnvironment.getApplication(), 2 | 4 | 8);
        CylaZoManager db = CylaZoManager.getInstance(env.app);
        db.insertRecordWithExtras("TYPE_RECORD_BY_TIME", null, "a", null, "insert_type_one");
        db.insertRecordWithExtras("TYPE_RECORD_BY_TIME", null, "b", null, "insert_type_one");
        managerHandler = new Handler(Looper.getMainLooper(), msg -> {
            reports.add(msg.what == 3 ? "3:" + msg.arg1 : String.valueOf(msg.what));
            return true;
        });
    }

    @After
    public void tearDown() throws Exception {
        env.close();
    }

    private UploadDataTask startTask() {
        UploadParams params = new UploadParams.Builder().setType("record").setStartId(1).setLastSequence(1)
                .setEndId(3).setUrl(UrlProvider.getBaseUrl()).build();
        UploadDataTask task = new UploadDataTask(env.app, params, managerHandler);
        // as GpDeviceController sets a task up
        task.setEnableTransform(true);
        task.setEnableEncrypt(false);
        task.setEnableCompress(true);
        task.setEnableUploading(true);
        task.start2();
        return task;
    }

    @Test
    public void queriesCompressesChecksConfigAndUploads() throws Exception {
        UploadDataTask task = startTask();
        await(() -> reports.contains("2"), "task success");
        // query done (15), server config handed on (7), success (2)
        assertEquals(List.of("15", "7", "2"), reports);
        assertEquals(0x1500 | 1 | 4 | 0x20, task.getFlags());
        assertEquals(2, env.server.getReceived().size());
        // newest first, as the DAO pages them
        assertEquals("b", env.server.getReceived().get(0).getString("eventId"));
        assertEquals("a", env.server.getReceived().get(1).getString("eventId"));
        assertNull(task.getUploadParams().getLocalPath());
        assertTrue(Long.parseLong(task.getUploadParams().getSize()) > 0);
        assertFalse(env.recordDir().exists());
        task.stopUpload();
    }

    @Test
    public void offlineUploadFailsAndKeepsQueriedRecords() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) env.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        UploadDataTask task = startTask();
        await(() -> reports.contains("3:6"), "upload failure");
        assertEquals(List.of("15", "3:6"), reports);
        assertEquals(0, task.getFlags() & 0x20);
        assertEquals(0, env.server.getBatches());
        assertTrue(new File(env.recordDir(), "1.json").isFile());
        assertFalse(new File(env.app.getFilesDir(), "datahub/record.zip").exists());
        task.stopUpload();
    }
}
