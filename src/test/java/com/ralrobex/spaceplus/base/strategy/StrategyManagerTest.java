package com.ralrobex.spaceplus.base.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

import app.config.DatabaseNames;
import app.dbdownload.DbDownloader;
import app.http.ScanRecords;
import app.junk.filter.RouteDirectory;
import app.junk.filter.ScanItemFactory;
import stubs.rules.RuleServer;

@RunWith(RobolectricTestRunner.class)
public class StrategyManagerTest {
    private RuleServer server;
    private final DatabaseNames names = DatabaseNames.getInstance();

    @Before
    public void setUp() throws Exception {
        server = RuleServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void update() throws Exception {
        StrategyManager.getInstance().load();
        for (int i = 0; i < 200 && DbDownloader.isDownloading(); i++) {
            Thread.sleep(50);
        }
        assertFalse(DbDownloader.isDownloading());
    }

    @Test
    public void downloadsUnpacksAndSwitchesToTheNewRuleDatabases() throws Exception {
        update();
        assertEquals("route_3.db", names.getDatabaseName(DatabaseNames.TYPE_ROUTE));
        assertEquals(3, names.getVersion(DatabaseNames.TYPE_ROUTE));
        assertEquals("namefilter_2.filter", names.getDatabaseName(DatabaseNames.TYPE_NAME_FILTER));
        assertTrue(new File(DbDownloader.dbDir, "namefilter_2.filter").isFile());
        // DbDownloader.dbDir is fixed when the class loads; Robolectric gives each test a new data dir
        File current = RuntimeEnvironment.getApplication().getDatabasePath("route_3.db");
        if (!current.getParent().equals(DbDownloader.dbDir)) {
            current.getParentFile().mkdirs();
            Files.copy(new File(DbDownloader.dbDir, "route_3.db").toPath(), current.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        List<ScanRecords.ScanEntry> entries = Arrays.asList(ScanItemFactory.createItem("PhotoStudio", null), ScanItemFactory.createItem("Music", null));
        RouteDirectory routes = new RouteDirectory();
        routes.setLanguage("en");
        routes.queryRoutes(0, entries);
        assertEquals(2, entries.get(0).status);
        assertEquals(Arrays.asList("com.example.photostudio"), entries.get(0).detail.packages);
        assertEquals("Photo Studio leftovers", entries.get(0).detail.extra.langName);
        assertNotEquals(2, entries.get(1).status);
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void theApplicationsStartDownloadsFromTheServerStartedBeforeIt() throws Exception {
        // setUp started the server, then the Application starts and asks it at once (BackgroundStarter)
        RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200 && names.getVersion(DatabaseNames.TYPE_ROUTE) != 3; i++) {
            Thread.sleep(50);
        }
        assertEquals("route_3.db", names.getDatabaseName(DatabaseNames.TYPE_ROUTE));
    }

    @Test
    public void aCorruptArchiveKeepsTheOldDatabaseAndCountsARetry() throws Exception {
        names.saveDbName(DatabaseNames.TYPE_ROUTE, "route_2.db");
        File old = new File(DbDownloader.dbDir, "route_2.db");
        old.getParentFile().mkdirs();
        old.createNewFile();
        try (RandomAccessFile archive = new RandomAccessFile(server.archive("route_3.db.7z"), "rw")) {
            archive.seek(40);
            archive.write(new byte[16]);
        }
        update();
        assertEquals("route_2.db", names.getDatabaseName(DatabaseNames.TYPE_ROUTE));
        assertTrue(old.exists());
        assertFalse(new File(DbDownloader.dbDir, "route_3.db").exists());
        Context context = RuntimeEnvironment.getApplication();
        String url = System.getProperty(RuleServer.HOST_SETTING) + "db/route_3.db.7z";
        assertEquals(1, context.getSharedPreferences("db_conn_sp_name", Context.MODE_PRIVATE).getInt(url + " 3", 0));
    }

    @Test
    public void anUnreachableServerLeavesEverythingAsItWas() throws Exception {
        server.stop();
        update();
        assertEquals(0, names.getVersion(DatabaseNames.TYPE_ROUTE));
        assertEquals("route.db", names.getDatabaseName(DatabaseNames.TYPE_ROUTE));
    }
}
