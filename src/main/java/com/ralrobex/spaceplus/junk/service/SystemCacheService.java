/*
 * Runs a system cache preload on the IntentService worker thread. startPreload returns early if
 * the service is already running. Otherwise it stores the strategy in a static field and sends an
 * explicit intent carrying the preload action. onHandleIntent drops null intents and empty
 * actions, then preloadSystemCache hands the stored strategy to SystemCacheManager. The strategy
 * travels only through that static field, not the intent, so it must be set before the intent is
 * sent.
 */
package com.ralrobex.spaceplus.junk.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralrobex.spaceplus.base.strategy.CacheStrategy;

import syscache.SystemCacheManager;

import services.ServiceUtils;

import app.util.DebugFlag;

import util2.Logger;

public class SystemCacheService extends IntentService {

  private final static String tag = SystemCacheService.class.getSimpleName();
  /**
   * Shared between the static starter and the running service; a later startPreload call
   * overwrites it.
   */
  private static CacheStrategy systemCache = null;

  public SystemCacheService() {
    super(tag);
  }

  private void preloadSystemCache(String action) {
    // Any other action is ignored. Every Throwable from the preload is swallowed and logged only
    // in debug builds, so a failed preload never crashes the worker.
    if (TextUtils.equals("action_preload_system_cache", action)) {
      try {
        SystemCacheManager.getInstance().preload(systemCache);
      } catch (Throwable e) {
        if (DebugFlag.isDebug()) {
          Logger.logException(e);
        }
      }
    }
  }

  public static void startPreload(Context context, CacheStrategy systemCache) {
    // skip when the service is already running
    if (ServiceUtils.isServiceRunning(context, "com.ralrobex.spaceplus.junk.service.SystemCacheService"))
      return;
    SystemCacheService.systemCache = systemCache;
    Intent startIntent = new Intent(context, SystemCacheService.class);
    startIntent.setAction("action_preload_system_cache");
    startIntent.setPackage(context.getPackageName());
    try {
      context.startService(startIntent);
    } catch (Exception e) {
      //ignore
    }
  }

  @Override public void onCreate() {
    super.onCreate();
  }

  @Override protected void onHandleIntent(Intent intent) {
    if (intent == null)
      return;
    String action = intent.getAction();
    if (TextUtils.isEmpty(action)) {
      return;
    }
    try {
      preloadSystemCache(action);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
