/*
 * Classifies files for the big-file list by extension into a label string resource and an icon
 * drawable, and also formats sizes, sums, sorts and opens files. The static tables are filled once
 * in the static block and drive getFileIcon and getTypeLabel. Both read the extension through
 * getExtension and lower-case it before lookup, so "MP3" and "mp3" match. The ignore flag for the
 * big-file check lives in default shared preferences under one key, which isIgnoreChecked and
 * setIgnoreChecked share.
 */
package app.junk.bigfile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.Formatter;

import com.ralrobex.spaceplus.junk.R;

import appcontext.AppContextHolder;
import app.intent.ShareIntentFactory;
import app.ui.ActivityUtils;
import app.ui.ResourceUtils;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class BigFileHelper {
    public static final int CHECKED_ICON = R.drawable.base_checked;
    public static final int UNCHECKED_ICON = R.drawable.junk_uncheck;

    //maps ext to title
    private static final HashMap<String, Integer> extToLabel = new HashMap<>();
    //maps title to icon
    private static final HashMap<Integer, Integer> labelToIcon = new HashMap<>();

    static {
        // Each group binds its extensions to one label, then binds that label to one icon, so a
        // label id is the key that joins the two tables.
        int audio = R.string.junk_bigfile_audio;
        extToLabel.put("mp3", audio);
        extToLabel.put("ogg", audio);
        extToLabel.put("flac", audio);
        extToLabel.put("rm", audio);
        extToLabel.put("wav", audio);
        extToLabel.put("wma", audio);
        extToLabel.put("asf", audio);
        extToLabel.put("ape", audio);
        labelToIcon.put(audio, R.drawable.junk_audio);

        int video = R.string.junk_bigfile_video;
        extToLabel.put("mp4", video);
        extToLabel.put("3gp", video);
        extToLabel.put("rmvb", video);
        extToLabel.put("mov", video);
        extToLabel.put("avi", video);
        extToLabel.put("flv", video);
        // This second put for "asf" replaces the audio entry made above, so asf files get the
        // video label and icon.
        extToLabel.put("asf", video);
        extToLabel.put("mkv", video);
        extToLabel.put("mpeg", video);
        extToLabel.put("wmv", video);
        extToLabel.put("swf", video);
        labelToIcon.put(video, R.drawable.junk_video);

        int apk = R.string.junk_bigfile_apk;
        extToLabel.put("apk", apk);
        labelToIcon.put(apk, R.drawable.junk_apk);

        int archive = R.string.junk_bigfile_archive;
        extToLabel.put("zip", archive);
        extToLabel.put("rar", archive);
        extToLabel.put("7z", archive);
        extToLabel.put("tar", archive);
        extToLabel.put("ace", archive);
        extToLabel.put("iso", archive);
        extToLabel.put("cbr", archive);
        labelToIcon.put(archive, R.drawable.junk_archive);

        int picture = R.string.junk_bigfile_picture;
        extToLabel.put("jpg", picture);
        extToLabel.put("jpeg", picture);
        extToLabel.put("gif", picture);
        extToLabel.put("png", picture);
        extToLabel.put("bmp", picture);
        extToLabel.put("wmf", picture);
        extToLabel.put("wbmp", picture);
        labelToIcon.put(picture, R.drawable.junk_picture);

        int book = R.string.junk_bigfile_book;
        extToLabel.put("txt", book);
        extToLabel.put("doc", book);
        extToLabel.put("docx", book);
        extToLabel.put("pdf", book);
        extToLabel.put("ppt", book);
        extToLabel.put("pptx", book);
        extToLabel.put("xls", book);
        extToLabel.put("html", book);
        extToLabel.put("log", book);
        extToLabel.put("chm", book);
        labelToIcon.put(book, R.drawable.junk_book);
    }

    // get file type icon resId
    public static int getFileIcon(File file) {
        // Directories return the folder drawable before any extension lookup. Files with no
        // extension, or with one missing from either table, fall back to the unknown icon.
        final int folder = R.drawable.junk_apk_file;
        final int unknown = R.drawable.junk_file_unknown;
        // check directory
        if (file.isDirectory()) {
            return folder;
        }
        final String ext = getExtension(file);
        // Example: "Song.MP3" gives the extension "MP3", which is looked up as "mp3" and yields
        // the audio label and then the audio icon.
        final Integer label = extToLabel.get(ext.toLowerCase());
        if (label == null) {
            //unknown file type icon
            return unknown;
        }
        final Integer icon = labelToIcon.get(label);
        if (icon == null) {
            //unknown file type icon
            return unknown;
        }
        return icon;
    }

    public static String getFileName(File file) {
        return file.getName();
    }

    public static String formatSize(long size) {
        // The text is formatted with the context held by AppContextHolder, so units and number
        // style follow that context's locale.
        return Formatter.formatFileSize(AppContextHolder.getContext(), size);
    }

    public static String getFormattedSize(File file) {
        return formatSize(file.length());
    }

    /**
     * Returns the text after the last dot, or empty when the name has no dot: "a.tar.gz" gives
     * "gz", "file." gives "" and ".nomedia" gives "nomedia".
     */
    private static String getExtension(File file) {
        String name = file.getName();
        int total = name.length();

        if (!name.contains(".")) {
            return "";
        }
        return file.getName().substring(name.lastIndexOf(".") + 1, total);
    }

    public static String getTotalSize(List<File> list) {
        long totalSize = 0;
        for (File file : list) {
            // Directories are skipped rather than measured, since File.length on a directory does
            // not report the size of its contents.
            if (file.isDirectory()) {
                continue;
            }
            totalSize += file.length();
        }
        return Formatter.formatFileSize(AppContextHolder.getContext(), totalSize);
    }

    /**
     * get file type label string
     *
     * @param file file
     * @return string file type label
     */
    public static String getTypeLabel(File file) {
        final int folder = R.string.junk_bigfile_folder;
        if (file.isDirectory()) {
            return ResourceUtils.getString2(folder);
        }
        String ext = getExtension(file);
        // A name with no extension gives the unknown-type string. A mapped extension gives its
        // group label. Any other extension is shown raw with a leading dot, so "data.xyz" shows
        // ".xyz".
        if (ext.trim().isEmpty()) {
            return ResourceUtils.getString2(R.string.junk_bigfile_type_unknown);
        }
        Integer label = extToLabel.get(ext.toLowerCase());
        if (label == null) {
            return "." + ext;
        } else {
            return ResourceUtils.getString2(label);
        }
    }

    public static boolean isIgnoreChecked(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns false until setIgnoreChecked has written the key.
        return sp.getBoolean("junk_bigfile_check_ignore", false);
    }

    public static void openFile(Context context, File file) {
        Intent mainIntent = ShareIntentFactory.createIntent(file.getAbsolutePath(), ShareIntentFactory.getMimeType(file.getName()));
        if (!ActivityUtils.startActivitySafely(context, mainIntent)) {
            mainIntent = ShareIntentFactory.createIntent(file.getAbsolutePath(), "*/*");
            ActivityUtils.startActivitySafely(context, mainIntent);
        }
    }

    public static void setIgnoreChecked(Context context, boolean ignore) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // isIgnoreChecked sees the new value immediately.
        sp.edit().putBoolean("junk_bigfile_check_ignore", ignore).apply();
    }

    public static void sortBySizeDesc(List<File> list) {
        // A null list or one with fewer than two entries is left unchanged. Otherwise the list is
        // sorted in place, largest first.
        if (list == null || list.size() < 2) {
            return;
        }
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // Comparing the lengths directly avoids casting a long difference to int, which
                // could overflow. Because Collections.sort is stable, files of equal size keep
                // their original order.
                if (o1.length() > o2.length()) {
                    return -1;
                }
                if (o2.length() > o1.length()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

}
