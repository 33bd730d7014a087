package junk.task;

import java.io.File;

import model.ScanOptions;

/** A file queued for analysis, with the options it is scanned under. */
public class ScanTask {
    private File file;
    private ScanOptions options;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setOptions(ScanOptions options) {
        this.options = options;
    }
}
