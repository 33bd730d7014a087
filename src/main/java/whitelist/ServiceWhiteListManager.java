package whitelist;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.FileCloser;
import appcontext.AppContextHolder;
import processmodel.ProcessListDatabase;
import processmodel.ServiceProcessModel;

/**
 * The app-cache whitelist (the whitelist screen's first group): packages whose caches the junk
 * scan leaves alone, kept in table ServiceWhiteList of process_list.db. Same rules as
 * app.whitelist.ResidualWhiteListManager.
 */
public class ServiceWhiteListManager {
    private static final String TABLE = "ServiceWhiteList";
    private static final ServiceWhiteListManager INSTANCE = new ServiceWhiteListManager();

    public static ServiceWhiteListManager getInstance() {
        return INSTANCE;
    }

    private ProcessListDatabase db() {
        return ProcessListDatabase.getInstance(AppContextHolder.getContext());
    }

    /** An entry already there counts as added. */
    public synchronized boolean add(ServiceProcessModel model) {
        if (model == null || TextUtils.isEmpty(model.getProcessName())) {
            return false;
        }
        if (exists(model.getProcessName())) {
            return true;
        }
        ContentValues cv = new ContentValues();
        cv.put("process_name", model.getProcessName());
        cv.put("title", model.getTitle());
        return db().insert(TABLE, null, cv) > 0;
    }

    public synchronized boolean remove(String processName) {
        return !TextUtils.isEmpty(processName)
                && db().delete(TABLE, "process_name=?", new String[]{processName}) > 0;
    }

    public synchronized boolean exists(String processName) {
        Cursor cursor = null;
        try {
            cursor = db().rawQuery("select process_name from " + TABLE + " where process_name = ?",
                    new String[]{String.valueOf(processName)});
            return cursor != null && cursor.getCount() != 0;
        } finally {
            FileCloser.closeQuietly(cursor);
        }
    }

    public synchronized List<ServiceProcessModel> getAll() {
        List<ServiceProcessModel> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db().rawQuery("select process_name, title from " + TABLE, null);
            while (cursor != null && cursor.moveToNext()) {
                ServiceProcessModel model = new ServiceProcessModel();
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
