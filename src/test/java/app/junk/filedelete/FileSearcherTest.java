package app.junk.filedelete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.http.RouteData;

@RunWith(RobolectricTestRunner.class)
public class FileSearcherTest {

    @Test
    public void followsOnePatternPerLevelAndStopsWhenCancelled() throws Exception {
        File root = RuntimeEnvironment.getApplication().getFilesDir();
        for (String path : new String[]{"app/cache1/a.log", "app/cache2/b.log", "app/cache2/c.tmp", "app/other/d.log"}) {
            File file = new File(root, path);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        new File(root, "app/cache3/e.log").mkdirs(); // a folder, not a file

        FileSearcher.HitCounter counter = new FileSearcher.HitCounter();
        List<File> found = FileSearcher.search(root, "app/cache\\d/.*\\.log", null, false, counter, null);
        assertEquals(2, found.size());
        assertEquals(new File(root, "app/cache2/b.log"), found.get(found.get(0).getName().equals("a.log") ? 1 : 0));
        // app, cache1..3, a.log, b.log
        assertEquals(6, counter.count);
        // the last level asks for folders
        assertEquals(1, FileSearcher.search(root, "app/cache\\d/.*\\.log", null, true, null, null).size());

        RouteData.CancelSignal cancelled = new RouteData.CancelSignal() {
            public boolean isCancelled() {
                return true;
            }
        };
        assertNull(FileSearcher.search(root, "app/cache\\d/.*\\.log", cancelled, false, null, null));
        assertNull(FileSearcher.search(root, "app/[", null, false, null, null));
    }
}
