package app.junk.filedelete;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.CRC32;

@RunWith(RobolectricTestRunner.class)
public class IndexFileReaderTest {

    private static String write(int crcDelta) throws Exception {
        ByteBuffer buf = ByteBuffer.allocate(36).order(ByteOrder.LITTLE_ENDIAN);
        buf.put(0, (byte) 1).putInt(4, 7).putInt(8, 20);
        buf.putInt(16, 3).putInt(20, 100).putInt(24, 2).putInt(28, 40).putInt(32, 60);
        CRC32 crc = new CRC32();
        crc.update(buf.array(), 16, 20);
        buf.putInt(12, (int) crc.getValue() + crcDelta);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "index" + crcDelta);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(buf.array());
        }
        return file.getPath();
    }

    @Test
    public void readsHeaderAndEntriesOnlyWhenTheChecksumHolds() throws Exception {
        IndexFileReader.IndexData data = IndexFileReader.readIndex(write(0));
        assertEquals(7, data.version);
        assertEquals(3, data.header.flags);
        assertEquals(100, data.header.dataSize);
        assertArrayEquals(new int[]{40, 60}, data.header.entries);
        assertNull(IndexFileReader.readIndexFile(write(0), false).header.entries);

        assertNull(IndexFileReader.readIndex(write(1)));
        assertNull(IndexFileReader.readIndex(write(0) + "-missing"));
    }
}
