/*
 * Reads and writes rows of the process_white_list table, keyed by package name and type, and keeps
 * an in-memory map of entries for each type. loadCache fills that map for a type from the table.
 * save and remove update the map only when the type is already cached, then write to the table.
 * getMark reads only the map, while queryByType goes straight to the table and keeps only rows
 * that pass ProcessFlags.isKeepProcess.
 */
package app.process.whitelist;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.SparseArray;

import app.process.ProcessFlags;
import app.ui.FileCloser;
import app.util.DebugFlag;

import util2.Logger;

import processmodel.ProcessListDatabase;
import database.WhiteListEntry;

import appcontext.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessWhiteListDao {
    private ProcessListDatabase db;
    /**
     * Maps package name to entry for each type; a type gets a map only after loadCache has read at
     * least one row for it.
     */
    private SparseArray<Map<String, WhiteListEntry>> cache = new SparseArray<>();

    public ProcessWhiteListDao() {
        db = ProcessListDatabase.getInstance(AppContextHolder.getContext());
    }

    public int remove(int type, String pkgName) {
        Map<String, WhiteListEntry> temp = cache.get(type);
        if (temp != null) temp.remove(pkgName);
        // Returns the delete's row count; the cached entry has already been dropped before the
        // table is touched.
        int size = db.delete("process_white_list", "pkgname = ? and type = ?", new String[]{
                pkgName, type + ""
        });
        return size;
    }

    public List<WhiteListEntry> queryByType(int type) {
        String sql = String.format("select * from %s where type = %s", "process_white_list", type);
        Cursor c = null;
        List<WhiteListEntry> out = new ArrayList<>();
        try {
            c = db.rawQuery(sql, null);
            // No cursor or no rows returns null rather than an empty list, so callers must check
            // for both.
            if (c != null && c.getCount() != 0) {
                List<WhiteListEntry> list = new ArrayList<>();
                while (c.moveToNext()) {
                    WhiteListEntry item = new WhiteListEntry();
                    item.mark = c.getInt(c.getColumnIndex("mark"));
                    item.pkgName = c.getString(c.getColumnIndex("pkgname"));
                    item.title = (c.getString(c.getColumnIndex("title")));
                    list.add(item);
                }
                // Filtering runs only after every row is read, so if reading fails partway nothing
                // reaches out and an empty list is returned.
                for (WhiteListEntry item : list) {
                    if (ProcessFlags.isKeepProcess(item.mark)) {
                        out.add(item);
                    }
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                Logger.error(e);
            }
        } finally {
            FileCloser.closeQuietly(c);
        }
        return out;
    }

    public void save(int type, String pkgName, String title, int mark) {
        WhiteListEntry vo = new WhiteListEntry(mark, pkgName, title);
        // The map is changed before the database write and stays changed even if that write
        // throws.
        Map<String, WhiteListEntry> temp = cache.get(type);
        if (temp != null) {
            temp.put(pkgName, vo);
        }
        String sql = String.format("select %s from %s where %s = ? and type = ?", "pkgname", "process_white_list", "pkgname");
        Cursor c = null;
        try {
            c = db.rawQuery(sql, new String[]{pkgName, type + ""});
            ContentValues values = new ContentValues();
            values.put("mark", vo.mark);
            values.put("pkgname", vo.pkgName);
            values.put("title", vo.title);
            values.put("type", type);
            // The select on pkgname and type picks insert or update, so this path keeps one row
            // per package and type pair.
            if (c == null || c.getCount() == 0) {
                db.insert("process_white_list", null, values);
            } else {
                db.update("process_white_list", values, "pkgname = ? and type = ?", new String[]{pkgName, type + ""});
            }
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                Logger.error(e);
            }
        } finally {
            FileCloser.closeQuietly(c);
        }
    }

    public void loadCache(int type) {
        String sql = String.format("select * from %s where type = %d", "process_white_list", type);
        Cursor c = null;
        List<WhiteListEntry> list = new ArrayList<>();
        try {
            c = db.rawQuery(sql, null);
            // Returning here creates no map, so the type stays uncached and getMark keeps giving 0
            // for it.
            if (c == null || c.getCount() == 0) return;
            while (c.moveToNext()) {
                WhiteListEntry obj = new WhiteListEntry();
                obj.mark = c.getInt(c.getColumnIndex("mark"));
                obj.pkgName = c.getString(c.getColumnIndex(("pkgname")));
                obj.title = c.getString(c.getColumnIndex("title"));
                list.add(obj);
            }
        } catch (Exception e) {
            // entries read before the failure still go into the cache
            if (DebugFlag.isDebug()) {
                Logger.error(e);
            }
        } finally {
            FileCloser.closeQuietly(c);
        }
        // New rows are merged into any existing map for the type: earlier entries stay, and
        // entries with the same package name are overwritten.
        Map<String, WhiteListEntry> temp = cache.get(type);
        if (temp == null) {
            temp = new HashMap<>();
        }
        cache.put(type, temp);
        for (WhiteListEntry obj : list) {
            temp.put(obj.getPkgName(), obj);
        }
    }

    /**
     * Reads only the cache; 0 means no cached entry, either because the package is absent or
     * because the type was never loaded.
     */
    public int getMark(int type, String pkgName) {
        Map<String, WhiteListEntry> temp = cache.get(type);
        if (temp != null) {
            WhiteListEntry entry = temp.get(pkgName);
            if (entry != null) return entry.mark;
        }
        return 0;
    }
}
