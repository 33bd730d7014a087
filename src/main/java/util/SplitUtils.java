package util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Cuts an upload file into parts of at most blockSize bytes, listed one path a line. */
public class SplitUtils {

    /** Parts go to datahub/split/{date}/ as {name}.0, {name}.1, ...; returns the list. */
    public static String splitFile(Context context, String date, String filePath, int blockSize) throws IOException {
        File src = new File(filePath);
        File dir = new File(FileUtils.getUploadCacheDir(context) + "split/" + date);
        if (!FileUtils.createDir(dir.getPath())) {
            throw new IOException("can't create " + dir);
        }
        StringBuilder list = new StringBuilder();
        byte[] buf = new byte[blockSize];
        try (InputStream in = new FileInputStream(src)) {
            int part = 0;
            int n;
            while ((n = in.readNBytes(buf, 0, blockSize)) > 0) {
                File out = new File(dir, src.getName() + "." + part++);
                try (FileOutputStream os = new FileOutputStream(out)) {
                    os.write(buf, 0, n);
                }
                list.append(out.getAbsolutePath()).append('\n');
            }
        }
        return list.toString();
    }

    /** The part paths of a list; IOException when a part is missing. */
    public static List<String> parseFileList(String list) throws IOException {
        List<String> paths = new ArrayList<>();
        for (String line : list.split("\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (!new File(line).isFile()) {
                throw new IOException("missing part " + line);
            }
            paths.add(line);
        }
        return paths;
    }
}
