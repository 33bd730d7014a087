package app.ui;

import android.content.ContentResolver;
import android.provider.MediaStore;

import java.io.File;

/** Deletes a file through the media store, for files the app may not delete directly. */
public class ResolverFileDeleter {
    private final ContentResolver resolver;
    private final File file;

    public ResolverFileDeleter(ContentResolver resolver, File file) {
        this.resolver = resolver;
        this.file = file;
    }

    /** True when the media store removed the file. */
    public boolean delete() {
        resolver.delete(MediaStore.Files.getContentUri("external"), MediaStore.MediaColumns.DATA + "=?",
                new String[]{file.getAbsolutePath()});
        return !file.exists();
    }
}
