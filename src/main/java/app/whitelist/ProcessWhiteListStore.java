package app.whitelist;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.FileCloser;
import appcontext.AppContextHolder;
import processmodel.BackgroundProcessModel;
import processmodel.ProcessListDatabase;

/**
 * Local store of the background-process (APK) whitelist: table ProcessWhiteList of process_list.db.
 */
public class ProcessWhiteListStore {
    private final ProcessListDatabase database;

    ProcessWhiteListStore() {
        database = ProcessListDatabase.getInstance(AppContextHolder.getContext());
    }

    protected boolean insert(BackgroundProcessModel model) {
        ContentValues cv = new ContentValues();
        cv.put("process_name", model.getProcessName());
        cv.put("title", model.getTitle());
        return database.insert("ProcessWhiteList", null, cv) > 0;
    }

    public boolean remove(String processName) {
        if (TextUtils.isEmpty(processName)) {
            return false;
        }
        return database.delete("ProcessWhiteList", "process_name=?", new String[]{processName}) > 0;
    }

    public boolean exists(String processName) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select process_name from ProcessWhiteList where process_name = ?",
                    new String[]{String.valueOf(processName)});
            return cursor != null && cursor.getCount() != 0;
        } finally {
            FileCloser.closeQuietly(cursor);
        }
    }

    public List<BackgroundProcessModel> getAll() {
        List<BackgroundProcessModel> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select process_name, title from ProcessWhiteList", null);
            while (cursor != null && cursor.moveToNext()) {
                BackgroundProcessModel model = new BackgroundProcessModel();
                model.setProcessName(cursor.getString(0));
                model.setTitle(cursor.getString(1));
                list.add(model);
            }
        } finally {
            FileCloser.closeQuietly(cursor);
        }
        return list;
    }
}
