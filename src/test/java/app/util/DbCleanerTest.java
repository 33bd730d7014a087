package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.TreeSet;

import app.config.DatabaseNames;
import app.dbdownload.DbDownloader;

@RunWith(RobolectricTestRunner.class)
public class DbCleanerTest {
    @Test
    public void removesOlderVersionsAndKeepsCurrentAndBundledFiles() throws Exception {
        DatabaseNames.getInstance().saveDbName(DatabaseNames.TYPE_ROUTE, "route_3.db");
        File dir = new File(DbDownloader.dbDir);
        dir.mkdirs();
        for (String name : new String[]{"route_1.db", "route_3.db", "route.db", "namefilter_1.filter", "namefilter.filter", "other.db"}) {
            new File(dir, name).createNewFile();
        }
        new File(dir, "route_2.db.7z").createNewFile();
        DbCleaner.deleteOldDbFiles();
        // Only the files made here: the app's own databases (e.g. the BI store) may be created meanwhile.
        TreeSet<String> left = new TreeSet<>(Arrays.asList(dir.list()));
        left.retainAll(Arrays.asList("route_1.db", "route_3.db", "route.db", "namefilter_1.filter", "namefilter.filter", "other.db", "route_2.db.7z"));
        assertEquals(new TreeSet<>(Arrays.asList("route_3.db", "route.db", "namefilter.filter", "other.db", "route_2.db.7z")), left);
    }
}
