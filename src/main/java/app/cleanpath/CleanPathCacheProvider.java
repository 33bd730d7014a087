/*
 * Reads the ignore-list and system-user-app tables through a process-wide singleton database
 * wrapper, turning each row into a ScanOptions or SystemUserApp object. The singleton is created
 * lazily on the first getInstance call, which opens the database with the context from
 * AppContextHolder. Both query methods then run raw SQL through the inherited rawQuery.
 */
package app.cleanpath;

import android.content.Context;
import android.database.Cursor;

import app.util.DebugFlag;

import appcontext.AppContextHolder;

import storage.AppDatabaseBase;
import storage.DatabaseFactory;

import java.util.ArrayList;
import java.util.List;

import util2.Logger;

import model.ScanOptions;
import model.SystemUserApp;

public class CleanPathCacheProvider extends AppDatabaseBase {
  private static final String TAG = "e";
  private static CleanPathCacheProvider instance;

  private CleanPathCacheProvider(Context context) {
    if (DebugFlag.isDebug()) {
      Logger.debug(TAG, "CleanPathCacheProvider onCreate");
    }
    init(context, DatabaseFactory.createHelper(context, 12));
  }

  /**
   * Synchronized so that concurrent first calls build only one instance and initialise the
   * database once.
   */
  public synchronized static CleanPathCacheProvider getInstance() {
    if (instance == null) {
      instance = new CleanPathCacheProvider(AppContextHolder.getContext());
    }
    return instance;
  }

  /**
   * Returns null, not an empty list, when the table has no rows or the cursor is null. If an
   * exception is thrown midway, the rows read so far are still returned, and a non-null cursor is
   * closed in finally.
   */
  public List<ScanOptions> queryIgnoreList() {
    String sql = "select * from ignorelist";
    if (DebugFlag.isDebug()) {
      Logger.debug(TAG, "queryGenericWhites sql = " + sql);
    }
    List<ScanOptions> list = null;
    Cursor cursor = null;
    try {
      cursor = rawQuery(sql, null);
      if (cursor != null && cursor.getCount() > 0) {
        list = new ArrayList<>();
        while (cursor.moveToNext()) {
          ScanOptions whiteModel = new ScanOptions();
          whiteModel.type = cursor.getInt(cursor.getColumnIndex("type"));
          whiteModel.fixPath = cursor.getString(cursor.getColumnIndex("fixpath"));
          whiteModel.regPath = cursor.getString(cursor.getColumnIndex("regpath"));
          // Only a stored 1 maps to true; 0 or any other value gives false.
          whiteModel.isFile = cursor.getInt(cursor.getColumnIndex("isfile")) == 1;
          whiteModel.checkType = cursor.getInt(cursor.getColumnIndex("checktype"));
          whiteModel.displayType = cursor.getInt(cursor.getColumnIndex("displaytype"));
          list.add(whiteModel);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return list;
  }

  /**
   * Same contract as queryIgnoreList: null when there are no rows, and a partial list on an error
   * part way through.
   */
  public List<SystemUserApp> querySystemUserApps() {
    List<SystemUserApp> list = null;
    String sql = "select * from systemuserapps";
    if (DebugFlag.isDebug()) {
      Logger.debug(TAG, "queryGenericWhites sql = " + sql);
    }
    Cursor cursor = null;
    try {
      cursor = rawQuery(sql, null);
      if (cursor != null && cursor.getCount() > 0) {
        list = new ArrayList<>();
        while (cursor.moveToNext()) {
          SystemUserApp m = new SystemUserApp();
          m.type = cursor.getInt(cursor.getColumnIndex("type"));
          m.pkgName = cursor.getString(cursor.getColumnIndex("pkgname"));
          m.checkType = cursor.getInt(cursor.getColumnIndex("checktype"));
          list.add(m);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return list;
  }
}
