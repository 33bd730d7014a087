/*
 * Stand-in for com.hu.andun7z.AndUn7z (a native 7z unpacker, not served): unpacks with
 * org.apache.commons:commons-compress, which reads 7z archives for real. Like the native call it
 * answers whether unpacking failed.
 */
package com.hu.andun7z;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AndUn7z {
    /**
     * Unpacks the 7z archive at archivePath into outDir; true when it failed.
     */
    public static boolean b(String archivePath, String outDir) {
        File out = new File(outDir);
        try (SevenZFile archive = SevenZFile.builder().setFile(new File(archivePath)).get()) {
            byte[] buffer = new byte[8192];
            for (SevenZArchiveEntry entry = archive.getNextEntry(); entry != null; entry = archive.getNextEntry()) {
                File target = new File(out, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream stream = new FileOutputStream(target)) {
                    for (int n; (n = archive.read(buffer)) > 0; ) {
                        stream.write(buffer, 0, n);
                    }
                }
            }
            return false;
        } catch (IOException e) {
            return true;
        }
    }
}
