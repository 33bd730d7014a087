package util;

import android.os.Environment;
import android.os.StatFs;

import storage.StorageSizeBean;

/** Size of the device's data storage. */
public class StorageUtils {

    public static StorageSizeBean getStorageSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        StorageSizeBean bean = new StorageSizeBean();
        bean.totalSize = stat.getTotalBytes();
        bean.freeSize = stat.getAvailableBytes();
        return bean;
    }
}
