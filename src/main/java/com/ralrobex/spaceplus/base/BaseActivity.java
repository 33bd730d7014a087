/*
 * Wires each page into the report-entry, permission, fragment and language-refresh machinery. On
 * create it loads the page's Entrys from ReportUtils by class name, restoring them from saved
 * state when they come back empty. It also registers a receiver that recreates the page on the
 * translate broadcast. A back press, from the key or the toolbar home arrow, first asks registered
 * fragments and onBackKeyIntercept whether to stay, then reports the back event and finishes; if
 * that never happened, onDestroy reports it instead, and entryReported keeps it to one report.
 * Permission results clear pendingPermissionRequest, and onResume uses that field to refresh the
 * page.
 */
package com.ralrobex.spaceplus.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.ralrobex.base.R;
import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import a4.ReportState;
import a4.ReportUploader;
import report.ReportUtils;
import util2.Logger;
import thread.ThreadUtils;
import u2.AppContext;
import util.ToastUtils;
import xc.ViewInjector;
import app.util.DebugFlag;
import zc.PermissionCallback;
import zc.PermissionHelper;

public class BaseActivity extends AppCompatActivity {
	protected static final String TAG = "BaseActivity";
	public PermissionHelper permissionHelper;
	/**
	 * Non-empty while a permission request is outstanding. onResume checks whether it contains the
	 * helper's permission and clears it either way.
	 */
	protected String pendingPermissionRequest = "";
	protected PermissionCallback permissionCallback;
	protected Context activityContext;
	private View contentView;
	/**
	 * Fragments are keyed by their toString() and held weakly, so a fragment that has been
	 * collected is skipped rather than kept alive by its host.
	 */
	private Map<String, WeakReference<BaseFragment>> fragments;
	private long startTime;
	public Entrys entrys;
	/**
	 * Set in each onResume to the page most recently resumed; the weak reference lets a destroyed
	 * page be collected.
	 */
	private static WeakReference<BaseActivity> sCurrentActivity;
	//为了记录同上报的相同出入的用户，做去重
	private boolean entryReported;

	public void registerFragment(String key, BaseFragment fragment) {
		fragments.put(key, new WeakReference<BaseFragment>(fragment));
	}

	public ActionBar getActionBarCompat() {
		// findToolbar installs the toolbar as the support action bar, so it becomes the action bar
		// before getSupportActionBar reads it.
		if (toolbar == null) {
			findToolbar();
		}
		return getSupportActionBar();
	}

    private Toolbar toolbar;

	public ActionBar getTitleBar() {
		return getActionBarCompat();
	}

	public Toolbar getToolbar() {
		return findToolbar();
	}

	/** The toolbar's back arrow; a page that keeps the user (e.g. to confirm leaving) returns true. */
	public boolean onNavigationBack() {
		return handleBackOrExit();
	}

	/** Hides the page's loading view (id loading), if its layout has one. */
	public void hideLoadingView() {
		View loading = findViewById(R.id.loading);
		if (loading != null) {
			loading.setVisibility(View.GONE);
		}
	}

	/** Called when the page is left, before its back event is reported. */
	protected void onReportPageExit() {
	}

	public Toolbar findToolbar() {
		if (toolbar == null) {
			// The lookup result is cached in toolbar. A layout without R.id.toolbar leaves it
			// null, and the lookup repeats on the next call.
			toolbar = (Toolbar) findViewById(R.id.toolbar);
			if (toolbar != null) {
				setSupportActionBar(toolbar);
			}
		}

		return toolbar;
	}

	protected void onCreate(Bundle savedInstanceState) {
		// Must exist before any fragment attaches, since BaseFragment.onAttach calls
		// registerFragment on this map.
		fragments = new HashMap<String, WeakReference<BaseFragment>>();
		registerTranslateReceiver();
		this.entrys = ReportUtils.getEntrys(getClass().getName());
		// Restores only when ReportUtils has no pageEntry for this class and the saved bundle
		// holds one. For example, when the page is recreated from saved state, the entries written
		// by saveEntryToBundle are reread and put back into ReportUtils for later lookups.
		if ((TextUtils.isEmpty(entrys.pageEntry)) && savedInstanceState != null && savedInstanceState.containsKey("reportPageEntry")) {
			//如果传进来的entry是空，有可能是因为当前页面在被强退后恢复上报数据丢失了
			try {
				restoreEntrys(savedInstanceState);
				ReportUtils.putEntrys(getClass().getName(), entrys);
			} catch (Throwable tr) {
				// Any failure while restoring falls back to an Entrys built from three empty
				// strings.
				this.entrys = new Entrys("", "", "");
			}
		}
		super.onCreate(savedInstanceState);
		activityContext = this;
		AppContext.getInstance().addActivity(this);
	}

    protected void restoreReportEntry(Bundle savedInstanceState) {
        restoreEntrys(savedInstanceState);
    }

    protected void restoreEntrys(Bundle savedInstanceState) {
        // Missing keys default to "", which matches saveEntryToBundle skipping empty values.
        String reportPageEntry = savedInstanceState.getString("reportPageEntry", "");
        String reportFunEntry = savedInstanceState.getString("reportFunEntry", "");
        String reportBackKey = savedInstanceState.getString("reportBackKey", "");
        this.entrys = new Entrys(reportPageEntry, reportFunEntry, reportBackKey);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (DebugFlag.isDebug() && DebugFlag.isDebug())
            Logger.debug(TAG, "BaseActivity权限反馈结果" + requestCode + permissions);
        // Cleared on every result, whether or not a helper is waiting, so a later onResume sees no
        // pending request.
        pendingPermissionRequest = "";
        // Results are forwarded only while the helper is waiting for one.
        if (permissionHelper != null && permissionHelper.awaitingResult) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);//HANDLE结果
        }
    }

    public boolean handleBack() {
		if (fragments != null) {
			//判断fragment是否有阻塞'返回键'
			for (String key : fragments.keySet()) {
				WeakReference<BaseFragment> refBaseFragment = fragments.get(key);
				if (refBaseFragment != null) {
					BaseFragment baseFragment = refBaseFragment.get();
					if (baseFragment != null && baseFragment.isBlocking()) {
						// 阻塞返回
						return true;
					}
				}
			}
		}

		if (onBackKeyIntercept()) {
			return true;
		}

		// The back event is reported unless backKey is empty or equals "main_back_entry" in any
		// letter case. entryReported then stops onDestroy from reporting it again.
		if (!TextUtils.isEmpty(entrys.backKey) && !"main_back_entry".equalsIgnoreCase(entrys.backKey)) {
			ReportUtils.reportBack(this.entrys.backKey, this.entrys.backPageEntry, this.entrys.backFunEntry);
			this.entryReported = true;
		}
		// Every path through this method returns true, so callers such as onKeyDown never fall
		// through to the default back handling.
		finish();
		return true;
	}

	/** A page that keeps the user on back (e.g. to confirm leaving) returns true. */
	protected boolean onBackKeyIntercept() {
		return false;
	}

	protected boolean handleBackOrExit() {
		if (handleBack()) {
			return true;
		}

		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			if (onNavigationBack()) {
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled here. Repeats from a held key (repeat count above
		// zero) and all other keys go to the default handler.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {//判断是否有fragment block
			if (handleBack()) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A non-empty pendingPermissionRequest that contains the helper's permission clears the
		// helper's pending flag and asks the callback to refresh the page. Any other value is
		// simply discarded.
		if (!TextUtils.isEmpty(pendingPermissionRequest)) {
			if (DebugFlag.isDebug()) Logger.info(TAG, "onResume请求权限，刷新界面");
			if (permissionHelper != null && pendingPermissionRequest.contains(permissionHelper.getPermission())) {
				permissionHelper.setPending(false);
				if (permissionCallback != null) {
					permissionCallback.onRefresh();
				}
			}
			pendingPermissionRequest = "";
		}
		sCurrentActivity = new WeakReference<>(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		startTime = System.currentTimeMillis();
		// The worker clears the pending flag only after upload returns normally. If upload throws,
		// the exception is swallowed and the flag stays set, so a later onStart tries again.
		if (ReportState.getInstance().isPending() && !ReportState.started) {
			runDeferredInit();
		}
		if (DebugFlag.isDebug())
			Log.e(TAG, "base onStart花费" + (System.currentTimeMillis() - startTime) + "毫秒");
	}

	private void runDeferredInit() {
		ThreadUtils.execute(new Runnable() {
			@Override
			public void run() {
				try {
					ReportUploader.getInstance().upload("8");
					ReportState.getInstance().setPending(false);
				} catch (Exception tr) {
				}
			}
		});
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		startTime = System.currentTimeMillis();
		// Re-reads the entries from ReportUtils by class name, replacing whatever the page held
		// before.
		this.entrys = ReportUtils.getEntrys(getClass().getName());
	}

	protected void onStop() {
		super.onStop();
		onStopHook();
	}

	/**
	 * 在onStop中调用，供子类覆盖
	 */
	protected void onStopHook() {

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveEntryToBundle(outState);
	}

	private void saveEntryToBundle(Bundle outState) {
		// Only non-empty values are saved, so restoreEntrys gets "" for any entry that was empty.
		if (this.entrys != null) {
			//屏幕切换时，retain a copy
			if (!TextUtils.isEmpty(this.entrys.pageEntry)) {
				outState.putString("reportPageEntry", this.entrys.pageEntry);
			}
			if (!TextUtils.isEmpty(this.entrys.funEntry)) {
				outState.putString("reportFunEntry", this.entrys.funEntry);
			}
			if (!TextUtils.isEmpty(this.entrys.backKey)) {
				outState.putString("reportBackKey", this.entrys.backKey);
			}
		}

	}

	@Override
	public void setContentView(int layoutResId) {
		// Inflates without a parent and goes through setContentView(View), which gives the view
		// full-size layout params.
		this.setContentView(View.inflate(this, layoutResId, null));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.contentView = view;
		// Runs after super.setContentView, so the hierarchy is in place when
		// ViewInjector.inject(this) is called.
		ViewInjector.inject(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.contentView = view;
		ViewInjector.inject(this);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setActionBarTitle(@StringRes int stringRes) {
		getActionBarCompat().setTitle(stringRes);
	}

	public void setTitleText(@StringRes int stringRes) {
		setActionBarTitle(stringRes);
	}

	protected void onDestroy() {
		// This class's entries are removed from ReportUtils first, and onReportPageExit runs
		// before the fallback back report.
		ReportUtils.removeEntrys(this.getClass().getName());
		AppContext.getInstance().removeActivity(this);
		onReportPageExit();
		// Reports the back event only when handleBack did not already do so, using the same
		// backKey rules. For example, a page closed by a finish() call made outside handleBack is
		// reported here.
		if (!this.entryReported && !(TextUtils.isEmpty(this.entrys.backKey)) && !"main_back_entry".equalsIgnoreCase(this.entrys.backKey)) {
			ReportUtils.reportBack(this.entrys.backKey, this.entrys.backPageEntry, this.entrys.backFunEntry);
		}
		super.onDestroy();
		// Paired with registerTranslateReceiver in onCreate.
		unregisterTranslateReceiver();
	}

	@Override
	public void finish() {
		try {
			// Exceptions thrown by the framework's finish are printed and swallowed rather than
			// propagated.
			super.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String notifyTranslateAction = "notify_translate_page";
	BroadcastReceiver translateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context,
		                      Intent intent) {
			String action = intent.getAction();
			// Any matching broadcast recreates the page through the normal destroy and create
			// lifecycle.
			if (action.equals(notifyTranslateAction)) {
				recreateActivity();
			}
		}
	};

	private void recreateActivity() {
		recreate();
	}

	public void registerTranslateReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(notifyTranslateAction);
		// RECEIVER_NOT_EXPORTED means broadcasts sent by other apps are not delivered to this
		// receiver.
		ContextCompat.registerReceiver(this, translateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	public void unregisterTranslateReceiver() {
		unregisterSafely(translateReceiver);
	}

	public void resetStartTime() {
		this.startTime = System.currentTimeMillis();
	}

	public void unregisterSafely(BroadcastReceiver receiver) {
		try {
			// unregisterReceiver throws when the receiver is not registered; that exception is
			// ignored, so repeated or early calls pass quietly.
			unregisterReceiver(receiver);
		} catch (Exception e) {
		}
	}

	public void showToastById(int resId) {
		CharSequence text = getText(resId);
		showToast(text);
	}

	public void showToast(CharSequence text) {
		// text must be non-null, since toString() is called on it.
		ToastUtils.show(text.toString());
	}
}
