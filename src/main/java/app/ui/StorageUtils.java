/*
 * Reports whether primary external storage is currently mounted with read and write access.
 */
package app.ui;

import android.os.Environment;

/**
 * 存储相关辅助类
 *
 */

public class StorageUtils {
    /**
     * 判断SD卡是否可用
     *
     * @return 是否可用
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

}
