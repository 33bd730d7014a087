package scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;

import com.ralrobex.spaceplus.junk.cleanmgr.EngineStartMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.cleanpath.CleanPathCacheProvider;
import app.config.DatabaseNames;
import app.junk.filedelete.JunkLogger;
import app.junk.listener.JunkEngineListener;
import app.junk.model.JunkGroupModel;

@RunWith(RobolectricTestRunner.class)
public class JunkEngineImplTest {
    private File root;
    private final Events events = new Events();

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.installed";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    static class Events implements JunkEngineListener {
        List<JunkGroupModel> items;
        long total = -1;
        long freed = -1;
        public void onScanStart() {}
        public void onScanProgress(int percent) {}
        public void onJunkFound(JunkGroupModel item) {}
        public void onScanEnd(List<JunkGroupModel> items, long totalSize, long checkedSize) {
            this.items = items;
            total = totalSize;
        }
        public void onCleanStart() {}
        public void onCleanEnd(long freedSize, String lastPath) {
            freed = freedSize;
        }
    }

    private JunkEngineImpl run(Runnable action) throws Exception {
        JunkEngineImpl engine = JunkEngineImpl.getInstance();
        engine.addListener(events);
        action.run();
        for (int i = 0; i < 500 && engine.isRunning(); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return engine;
    }

    private JunkGroupModel ofType(int type) {
        for (JunkGroupModel model : events.items) {
            if (model.getType() == type) {
                return model;
            }
        }
        return null;
    }

    @Test
    public void scanFindsCacheResidualAndApkThenCleansOnlyTickedItems() throws Exception {
        write(new File(root, "Android/data/com.example.installed/cache/a.tmp"), 300);
        write(new File(root, "Android/data/com.example.installed/files/keep.dat"), 50);
        write(new File(root, "Android/data/com.example.gone/files/x.dat"), 200);
        write(new File(root, "Android/obb/com.example.gone/main.obb"), 100);
        write(new File(root, "Download/old.apk"), 70);
        final JunkEngineImpl engine = JunkEngineImpl.getInstance();
        run(() -> engine.startScan(EngineStartMode.MODE_NORMAL));

        assertEquals(3, events.items.size());
        assertEquals(670, events.total);
        assertEquals(300, ofType(JunkGroupModel.TYPE_APP_CACHE).getSize());
        JunkGroupModel residual = ofType(JunkGroupModel.TYPE_RESIDUAL);
        assertEquals(300, residual.getSize());
        assertEquals(2, residual.getMultiPathJunk().getPathList().size());
        assertEquals(70, ofType(JunkGroupModel.TYPE_APK).getSize());

        ofType(JunkGroupModel.TYPE_APK).getApkModel().setChecked(false);
        // a path already gone is passed over
        new File(root, "Android/obb/com.example.gone/main.obb").delete();
        run(() -> {
            engine.clean(events.items);
            engine.startClean();
        });
        assertEquals(500, events.freed);
        assertFalse(new File(root, "Android/data/com.example.installed/cache").exists());
        assertTrue(new File(root, "Android/data/com.example.installed/files/keep.dat").exists());
        assertFalse(new File(root, "Android/data/com.example.gone").exists());
        assertTrue(new File(root, "Download/old.apk").exists());
        String log = new String(java.nio.file.Files.readAllBytes(new File(JunkLogger.logDir, "fileDel.txt").toPath()));
        assertTrue(log.contains("sdcache") && log.contains("com.example.gone") && !log.contains("old.apk"));
    }

    @Test
    public void emptyStorageGivesEmptyResult() throws Exception {
        final JunkEngineImpl engine = JunkEngineImpl.getInstance();
        run(() -> engine.startScan(EngineStartMode.MODE_NORMAL));
        assertTrue(events.items.isEmpty());
        assertEquals(0, events.total);
    }

    @Test
    public void stoppedScanReportsNoEnd() throws Exception {
        write(new File(root, "Android/data/com.example.gone/x.dat"), 10);
        final JunkEngineImpl engine = JunkEngineImpl.getInstance();
        run(() -> {
            engine.startScan(EngineStartMode.MODE_NORMAL);
            engine.stop();
        });
        assertEquals(null, events.items);
        assertFalse(engine.isRunning());
    }

    @Test
    public void routeRulesNameLeftoversAndAdJunkAndIgnoreListIsLeftAlone() throws Exception {
        File dbFile = RuntimeEnvironment.getApplication().getDatabasePath(DatabaseNames.getInstance().getDatabaseName(1));
        dbFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        db.execSQL("create table regexrouteinquery (regexroute text, routeid integer, regexpackages text)");
        db.execSQL("create table routeinquery (routeid integer, resulttype integer, cleartype integer, filetype integer,"
                + " media_clean_type integer, langdesc text, debug integer, subroutes text, dir2 blob)");
        db.execSQL("create table langnamedesc (_id integer, desc text)");
        db.execSQL("insert into regexrouteinquery values ('(?i)tencent', 1, 'com.tencent.mm'), ('\\.adcache', 2, null),"
                + " ('installedapp', 3, 'com.example.installed')");
        db.execSQL("insert into routeinquery (routeid, resulttype, langdesc) values (1, 1, 'en:5,6|'), (3, 1, null)");
        // the ad route is complete only when its sub-route is found
        db.execSQL("insert into routeinquery (routeid, resulttype, subroutes, dir2) values (2, 1, '4', null), (4, 1, null, x'6164')");
        db.execSQL("insert into langnamedesc values (5, 'WeChat files')");
        db.close();
        SQLiteDatabase rules = CleanPathCacheProvider.getInstance().getWritableDatabase();
        rules.execSQL("insert into ignorelist (fixpath, isfile) values ('Download/keep.apk', 1)");
        write(new File(root, "Tencent/MicroMsg/a.dat"), 40);
        write(new File(root, ".adcache/b.dat"), 30);
        write(new File(root, "InstalledApp/c.dat"), 20);
        write(new File(root, "Music/song.mp3"), 10);
        write(new File(root, "Download/keep.apk"), 10);
        final JunkEngineImpl engine = JunkEngineImpl.getInstance();
        try {
            run(() -> engine.startScan(EngineStartMode.MODE_NORMAL));
        } finally {
            rules.execSQL("delete from ignorelist");
        }

        assertEquals(2, events.items.size());
        JunkGroupModel residual = ofType(JunkGroupModel.TYPE_RESIDUAL);
        assertEquals("WeChat files", residual.getMultiPathJunk().getTitle());
        assertEquals(40, residual.getSize());
        assertEquals(30, ofType(JunkGroupModel.TYPE_AD).getSize());
    }
}
