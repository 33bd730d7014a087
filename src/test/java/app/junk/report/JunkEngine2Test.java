package app.junk.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.ralrobex.spaceplus.junk.cleanmgr.EngineStartMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import app.junk.model.JunkGroupModel;
import config.ScanConfig;
import model.JunkCategory;

@RunWith(RobolectricTestRunner.class)
public class JunkEngine2Test {

    static void sized(String path, long size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(size);
        }
    }

    /** The big-file scan keeps the storage roots it first saw (static); each test has its own storage. */
    public static void forgetBigFileScanRoots() {
        try {
            java.lang.reflect.Field roots = junk.scan.BigFileScanTask.class.getDeclaredField("scanRoots");
            roots.setAccessible(true);
            roots.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void tearDown() {
        forgetBigFileScanRoots();
    }

    @Test
    public void deepScanFindsBigFilesOverTheThresholdOnly() throws Exception {
        sized("Movies/trip.mp4", 12 * 1024 * 1024);
        sized("Movies/clip.mp4", 9 * 1024 * 1024);
        sized("Download/blob.unknown", 30 * 1024 * 1024);
        final List<JunkGroupModel> result = new ArrayList<>();
        ScanConfig config = new ScanConfig();
        config.categories = new ArrayList<JunkCategory>();
        config.callback = new JunkScanCallback() {
            public void onComplete() {}
            public void onResult(boolean found, List<JunkGroupModel> list, long totalSize,
                                 long recyclingSize, long advancedSize, long residueSize) {
                result.addAll(list);
            }
            public void onSizeFound(long newFileSize) {}
            public void onItemFound(long totalInvalid, String desc) {}
            public void onPathChanged(String path) {}
            public void onProgressUpdate(int type, long groupId) {}
            public void onStart2() {}
            public void onPause2() {}
            public void onCancel() {}
            public void onFinished() {}
            public void onStageChanged(int stage) {}
        };
        JunkEngine2 engine = JunkEngine2.getInstance();
        engine.setConfig(config).start(EngineStartMode.MODE_DEEP);
        for (int i = 0; i < 500 && engine.isRunning(); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        engine.unregister(config);

        assertEquals(1, result.size());
        assertEquals(JunkEngine2.TYPE_BIG_FILE, result.get(0).getType());
        assertEquals("trip.mp4", result.get(0).getMultiPathJunk().getTitle());
        assertEquals(4, result.get(0).getMultiPathJunk().getFileType());
    }
}
