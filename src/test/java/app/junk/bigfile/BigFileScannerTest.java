package app.junk.bigfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BigFileScannerTest {

    static File sized(String path, long size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(size);
        }
        return file;
    }

    @Test
    public void findsOnlyFilesOverTenMegabytesWithinDepth() throws Exception {
        File big = sized("Movies/big.mp4", 10 * 1024 * 1024 + 1);
        sized("Movies/exact.mp4", 10 * 1024 * 1024);
        sized("a/b/c/d/deep.bin", 20 * 1024 * 1024);
        final List<File>[] result = new List[1];
        new BigFileScanner().start(new BigFileScanner.ScanListener() {
            public void onFile(File file) {}
            public void onFinished(List<File> list) {
                result[0] = list;
            }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, result[0].size());
        assertEquals(big.getPath(), result[0].get(0).getPath());
    }
}
