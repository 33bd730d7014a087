package app.net;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import tct.gpdatahub.sdk.common.utils.OrderedProperties;
import util.AppLogger;

/** Keeps the upload state (UploadRecord) in files/datahub_upload.properties, keys in set order. */
public class RecordStore {
    private static RecordStore instance;
    private final File file;
    private UploadRecord uploadRecord;

    private RecordStore(Context context) {
        file = new File(context.getFilesDir(), "datahub_upload.properties");
    }

    public static synchronized RecordStore getInstance(Context context) {
        if (instance == null) {
            instance = new RecordStore(context);
        }
        return instance;
    }

    public void setUploadRecord(UploadRecord record) {
        uploadRecord = record;
    }

    /** The stored values; empty before the first save. */
    Properties load() {
        Properties p = new OrderedProperties();
        if (file.isFile()) {
            try (FileInputStream in = new FileInputStream(file)) {
                p.load(in);
            } catch (IOException e) {
                AppLogger.error("RecordStore", e.toString());
            }
        }
        return p;
    }

    synchronized void store(Properties p) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            p.store(out, "DataHub upload state");
        } catch (IOException e) {
            AppLogger.error("RecordStore", e.toString());
        }
    }
}
