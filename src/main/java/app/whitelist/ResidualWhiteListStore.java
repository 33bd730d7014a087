/*
 * Reads and writes the ResidualFileWhiteList table in the shared ProcessListDatabase, mapping rows
 * to ProviderProcessModel by the columns process_name, title and checked. Failures are swallowed:
 * exists returns false and getAll returns null, and errors are logged only in debug builds.
 */
package app.whitelist;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import appcontext.AppContextHolder;
import storage.AppDatabaseBase;
import util2.Logger;
import app.ui.FileCloser;
import app.util.DebugFlag;
import processmodel.ProcessListDatabase;
import processmodel.ProviderProcessModel;

import java.util.ArrayList;
import java.util.List;

/**
* 白名单本地存放
*/
public class ResidualWhiteListStore {
	private ProcessListDatabase database;

	/**
	 * Package-private, so the manager creates it.
	 */
	ResidualWhiteListStore() {
		database = ProcessListDatabase.getInstance(AppContextHolder.getContext());
	}

	private ContentValues toContentValues(ProviderProcessModel model) {
		ContentValues cv = new ContentValues();
		cv.put("process_name", model.getProcessName());
		cv.put("title", model.getTitle());
		// The id is not written, so the database assigns it on insert.
		cv.put("checked", Integer.valueOf(model.checked));
		return cv;
	}

	private List<ProviderProcessModel> toModels(Cursor cs) {
		// A null cursor gives null, not an empty list, and getAll passes that null on.
		if (null == cs) {
			return null;
		}
		List<ProviderProcessModel> list = new ArrayList<ProviderProcessModel>();
		while (cs.moveToNext()) {
			ProviderProcessModel model = new ProviderProcessModel();
			int index = cs.getColumnIndex("id");
			// A column missing from the result set is skipped, so its model field keeps its
			// default.
			if (index > -1) {
				model.setId(cs.getInt(index));
			}

			index = cs.getColumnIndex("process_name");
			if (index > -1) {
				model.setProcessName(cs.getString(index));
			}

			index = cs.getColumnIndex("title");
			if (index > -1) {
				model.setTitle(cs.getString(index));
			}

			index = cs.getColumnIndex("checked");
			if (index > -1) {
				model.checked = cs.getInt(index);
			}
			list.add(model);
		}
		// Closes the cursor it was given, so the caller must not read it again.
		cs.close();
		return list;
	}

	protected boolean insert(ProviderProcessModel model) {
		if (null == model || TextUtils.isEmpty(model.getProcessName()))
			return false;
		// insert returns the new row id, or -1 on failure, so any positive id means success.
		return (database.insert("ResidualFileWhiteList", null,
				toContentValues(model)) > 0);
	}

	/**
	 * 白名单移除
	 */
	public boolean remove(String processName){
		if(TextUtils.isEmpty(processName))
			return false;
		// True only when at least one row with this name was deleted.
		return (database.delete("ResidualFileWhiteList","process_name"+"=?", new String[]{processName})>0);
	}

	public ProcessListDatabase getDatabase(){
		return database;
	}


	/**
	 * 判断程序是否存在
	 */
	public boolean exists(String packageName) {
		AppDatabaseBase db = getDatabase();
		if (db== null){
			return false;
		}

		boolean result = false;
		Cursor cursor = null;
		try {
			String sql1 = String.format("select %s from %s where %s = ?",
					"process_name",
					"ResidualFileWhiteList",
					"process_name");
			// String.valueOf turns a null name into the text "null", so a null argument matches
			// only a row stored under that exact text.
			cursor = db.rawQuery(sql1,new String[]{String.valueOf(packageName)});

			// Any matching row at all makes the result true.
			if (null != cursor && cursor.getCount() != 0) {
				cursor.close();
				result = true;
			}
		} catch(Exception e) {
			if (DebugFlag.isDebug()) {
				Logger.error(e);
			}
		} finally {
			// close failures are only logged in debug builds
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					if (DebugFlag.isDebug()) {
						Logger.error(e);
					}
				} catch (Error e) {
					if (DebugFlag.isDebug()) {
						Logger.error(e);
					}
				}
			}
		}

		return result;
	}

	/**
	 * 获取全部白名单
	 */
	public List<ProviderProcessModel> getAll(){
		Cursor cursor = null;
		try {
			String sql = String.format("select * from %s", "ResidualFileWhiteList");
			// A query with no where clause takes no bind arguments, hence null.
			cursor =database.rawQuery(sql, null);
			List<ProviderProcessModel> list = toModels(cursor);
			return list;
		} catch (Exception e) {
			if (DebugFlag.isDebug()) {
				Logger.error(e);
			}
		} finally {
			// Runs on every path, which also covers a cursor left open when toModels threw before
			// reaching its own close.
			FileCloser.closeQuietly(cursor);
		}
		// Reached only after an exception, so a failed read returns null while an empty table
		// returns an empty list.
		return null;
	}

}
