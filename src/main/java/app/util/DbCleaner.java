/*
 * Deletes outdated database files from the download folder. It lists the .db and .filter files
 * there, then for each known database type marks files whose names start with that type's base
 * name but equal neither its full name nor its copied name. Finally it deletes the marked files,
 * logging each result when debugging.
 */
package app.util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

import app.config.DatabaseNames;
import app.dbdownload.DbDownloader;
import util2.Logger;

public class DbCleaner {
    public final static String TAG = "c";

    public static void deleteOldDbFiles() throws Exception {
        String dstFolderName = DbDownloader.dbDir;

        // 删除老版本数据库文件
        if (DebugFlag.isDebug()) {
            Logger.debug(TAG, "deleteOldVersionDBFiles dstFolderName = %s", dstFolderName);
        }

        File folder = new File(dstFolderName);
        File[] dbFiles = folder.listFiles(new FilenameFilter() {    // db后缀名的文件
            @Override
            public boolean accept(File dir, String name) {
                return (name.endsWith(".db") || name.endsWith(".filter"));  // 磁盘中可以有filter文件
            }   // boolean accept
        });

        // listFiles returns null when the folder is missing or unreadable; either way there is
        // nothing to delete.
        if (dbFiles == null || dbFiles.length == 0) {
            return;
        }

        int[] array = DatabaseNames.types;
        ArrayList<File> toRemove = new ArrayList<File>();
        DatabaseNames names = DatabaseNames.getInstance();

        for (int element : array) {
            String fileNameBase = names.getBaseName(element);
            String fileNameFull = names.getFullName(element);
            String fileNameCopiedFull = names.getCopiedName(element);

            for (File file : dbFiles) {
                if (file.isFile()) {    // 凡是目录， 就忽略
                    String fileName = file.getName();

                    // Example: with base name "x" and full name "x_2.db", a file "x_1.db" is
                    // marked and "x_2.db" is kept.
                    if (fileName.startsWith(fileNameBase)) {    // 这个数据库类型只可以是这个名字开头
                        if (!fileName.equals(fileNameFull)      // 排除最新版
                         && !fileName.equals(fileNameCopiedFull)) {
                            toRemove.add(file);
                        }
                    }
                }   // if file.isFile()
            }   // each file
        }   // each database_type

        if (toRemove.size() > 0) {
            for (File removeMe : toRemove) {
                if (DebugFlag.isDebug()) {
                    Logger.debug(TAG, "need to delete db file = %s", removeMe);
                }

                // A file matching two types' base names is added twice; the exists check skips the
                // second delete, and a failed delete is only logged.
                if (removeMe != null && removeMe.exists()) {
                    boolean result = removeMe.delete();

                    if (DebugFlag.isDebug()) {
                        Logger.debug(TAG, "delete file %s, %b", removeMe, result);
                    }
                }
            }
        }
    }
}
