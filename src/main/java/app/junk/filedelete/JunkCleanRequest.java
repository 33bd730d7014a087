package app.junk.filedelete;

import java.util.ArrayList;
import java.util.List;

/** The paths one clean deletes, with the count of files and folders deleted and the bytes freed. */
public class JunkCleanRequest {
    public List<String> paths = new ArrayList<>();
    public int fileCount;
    public int dirCount;
    public int extraCount;
    public long totalSize;
}
