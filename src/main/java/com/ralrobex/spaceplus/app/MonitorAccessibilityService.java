/*
 * Automates two flows through accessibility events. In a force-stop session, each queued package's
 * app-details screen is opened in Settings, and its stop and confirm buttons are clicked. In
 * auto-uninstall mode, installer windows go to a helper that clicks the uninstall button. Intent
 * commands in onStart set the static mode and the package queue, and onAccessibilityEvent routes
 * each event by that mode. Force-stop steps run on a worker looper through WorkHandler, while
 * ForceStopTimerHandler moves the queue on when Settings stays quiet for over two seconds. Both
 * handlers are built in onCreate, which must run before any command or event is handled.
 */
package com.ralrobex.spaceplus.app;

import android.accessibilityservice.AccessibilityService;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import accessibility.executor.AccessibilityHandler;
import accessibility.executor.ControllerRegistry;
import tip.TipTextProvider;
import util2.Logger;
import app.util.DebugFlag;
import app.process.AccessibilityHelper;
import appcontext.AppContextHolder;
import context.WorkerThread;

public class MonitorAccessibilityService extends AccessibilityService {
	public static final String TAG = MonitorAccessibilityService.class.getSimpleName();
	private static final int MSG_PROCESS_PACKAGE = 1;
	private static final int MSG_FORCESTOP_PACKAGE = 2;
	/**
	 * What value the timer message carries in its what field; ForceStopTimerHandler acts only on
	 * this value.
	 */
	private static final int MSG_FORCESTOP_TIMER = 3;// 定时检测用户操作超时(超过2秒未操作)的Timer
	private static final int DELAY_2SECONDS = 2000;	//2s
	private static final int DELAY_1SECOND = 1000;
	/**
	 * Modes of the state machine kept in mMode. dispatchByMode picks the event handler from it,
	 * and both handlers drop force-stop work unless it equals MODE_FORCE_STOP.
	 */
	public static final int MODE_IDLE = 0;
	public static final int MODE_AUTO_UNINSTALL = 1;
	public static final int MODE_FORCE_STOP = 2;

	// 单例 辅助功能服务
	private static MonitorAccessibilityService sInstance;

	/**
	 * The looper belongs to the worker thread started in onCreate, and onDestroy quits it.
	 */
	private volatile Looper workerLooper;
	private volatile WorkHandler workHandler;
	private volatile ForceStopTimerHandler timerHandler;
	/**
	 * The field is static and volatile because the binder event thread writes it while the worker
	 * and timer handlers read it.
	 */
	private volatile static int mMode = MODE_IDLE;// 交互逻辑状态机
	private List<AccessibilityHandler> listeners = new ArrayList<AccessibilityHandler>();

	/**
	 * Holds the list taken from the force_stop intent. startNextForceStop removes packages from
	 * its front, so its size is the number still waiting.
	 */
	private volatile List<String> pendingPackages;//需要加速的应用包名list
	/**
	 * When lastPackage equals currentPackage, the stop button was already clicked for the current
	 * package. clickForceStopButton uses this to tell a return visit from the first one.
	 */
	private volatile String currentPackage;//当前加速的应用包名
	private volatile String lastPackage;//上一次处理的应用包名
	/**
	 * Wall-clock milliseconds from Calendar. It is refreshed on each matching Settings screen and
	 * each launch, and the timer compares against it to detect a stall.
	 */
	private volatile long lastActionTime = 0;//上一次用户操作时间
	private volatile boolean forceStopPending = false;
	private volatile boolean cancelled = false;//是否强制停止了
	/**
	 * Records every package taken off the queue; resetState empties it.
	 */
	private List<String> forceStoppedPackages = new ArrayList<String>();//已经开始加速的应用
	private int totalCount;//需要加速的总个数
	private int currentIndex;//当前加速个数
	/**
	 * The "from" extra of the last force_stop command. The value "bstFrom" makes the worker open
	 * details through TipTextProvider and not by its own intent.
	 */
	private String launchSource;//来源
	/**
	 * 卸载界面显示时间
	 */
	private long uninstallViewShownTime;
	/**
	 * 标记卸载次数
	 */
	private int handledCount;

	//同一应用连续出现次数
	private int sameAppCount = 0;
	/**
	 * Starts empty so that the first cancel click in processPendingApp always counts as a new
	 * package.
	 */
	private String lastSeenPackage = "";
	/**
	 * 记录最近一次事件发生事件
	 */
	private long lastHandledTime = 0;

	// 获取单例 辅助功能服务
	public static MonitorAccessibilityService getInstance() {
		return sInstance;
	}

	//隐藏自动卸载界面
	private void hideUninstallViewIfExpired() {
		// A value of zero means the uninstall view was never shown, so nothing expires.
		if (uninstallViewShownTime > 0) {
			long diff = System.currentTimeMillis() - uninstallViewShownTime;
			// Because && binds tighter than ||, this reads (over 10 s and none handled) or over 60
			// s. At 12 s with one uninstall handled, the view stays; at 12 s with none, or at 61 s
			// in any case, it is hidden.
			if (diff > DELAY_2SECONDS * 5 && handledCount < 1 || diff > 60 * 1000) {// 超过10秒一个应用都没卸载掉，或者触发后超过1分钟，隐藏卸载界面
				dismissUninstallView();
				TipTextProvider.onUninstallViewExpired(this);
			}
		}
	}

	/**
	 * Returns to MODE_IDLE and empties the queue, the counters and the package markers. It leaves
	 * lastActionTime, launchSource and cancelled untouched.
	 */
	private void resetState() {
		totalCount = 0;
		currentIndex = 0;
		lastPackage = null;
		currentPackage = null;
		mMode = MODE_IDLE;
		if (pendingPackages != null) {
			pendingPackages.clear();
			pendingPackages = null;
		}
		forceStoppedPackages.clear();
	}

	private void endForceStopSession(boolean showResultToast) {
		resetState();
		TipTextProvider.finishForceStop(showResultToast);
		forceStopPending = false;
	}

	/**
	 * Marks pkg as finished through lastPackage and advances the counter, capped at totalCount.
	 * With totalCount 3, a fourth call still reports 3 of 3.
	 */
	private void updateProgress(String pkg) {
		lastPackage = pkg;
		currentIndex++;
		if (currentIndex > totalCount) {
			currentIndex = totalCount;
		}
		TipTextProvider.updateProgress(pkg, totalCount, currentIndex);
	}

	//发Message 启动定时检测
	private void scheduleTimerCheck(long delay) {
		// Removing any earlier timer message first keeps at most one check pending.
		timerHandler.removeMessages(MSG_FORCESTOP_TIMER);
		Message msg = timerHandler.obtainMessage(MSG_FORCESTOP_TIMER);
		timerHandler.sendMessageDelayed(msg, delay);
	}

	private void dismissUninstallView() {
		dismissUninstallViewAfter(100);
	}

	private void dismissUninstallViewAfter(int delay) {
		TipTextProvider.hideUninstallView(delay);
	}


	/**
	 * The caller must make sure pendingPackages is non-null and non-empty, because remove(0)
	 * throws otherwise; every shown caller checks this first. Any pending timer and launch
	 * messages are cancelled before the next package is posted.
	 */
	private void startNextForceStop() {
		timerHandler.removeMessages(MSG_FORCESTOP_TIMER);
		workHandler.removeMessages(MSG_FORCESTOP_PACKAGE);
		Message msg = workHandler.obtainMessage(MSG_FORCESTOP_PACKAGE);
		currentPackage = pendingPackages.remove(0);
		forceStoppedPackages.add(currentPackage);
		msg.obj = currentPackage;
		workHandler.sendMessage(msg);
	}

	/**
	 * Exceptions are swallowed so that a failed cleanup never stops event processing.
	 */
	private void safeCleanup() {
		try {
			TipTextProvider.clear();
		} catch (Exception ex) {
		}
	}


	//状态栏手势 也算在辅助功能中
	private void handleStatusBarEvent(AccessibilityEvent event) {
		try {
			// 展开的状态栏事件
			if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
					&& "com.android.systemui".equals(event.getPackageName())) {
				// Any of these window classes from the system UI package counts as the status bar
				// being expanded. The plain FrameLayout case matches any system UI window of that
				// class.
				if ("com.android.systemui.statusbar.phone.PhoneStatusBa\u200c\u200br$ExpandedDialog".equals(event.getClassName())
						|| "android.widget.FrameLayout".equals(event.getClassName())
						|| "com.android.systemui.statusbar.StatusBarSe\u200c\u200brvice$ExpandedDialog".equals(event.getClassName())) {
					TipTextProvider.onStatusBarExpanded();
				}
			}
		} catch (Exception e) {
			if (DebugFlag.isDebug()) {
				Logger.logException(e);
			}
		}
	}

	/**
	 * Acts only on Settings events that have a source node and arrive while a force-stop session
	 * runs.
	 */
	private void handleSettingsEvent(AccessibilityEvent event) {
		if (DebugFlag.isDebug()) {
			Logger.logEvent("doForceStopApp", event.toString());
		}
		if (!"com.android.settings".equals(event.getPackageName())) {
			return;
		}

		AccessibilityNodeInfo rootNode = event.getSource();
		if (rootNode == null) {
			return;
		}
		if (event.getPackageName() == null) {
			return;
		}
		if(mMode != MODE_FORCE_STOP){
			return ;
		}
		// 进入应用详情界面，点击强行停止按钮
		if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
				|| event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
			CharSequence className = event.getClassName();
			// On the app-details screen, refreshing lastActionTime before clicking stops the timer
			// from skipping the package while the screen is in use.
			if ("com.android.settings.applications.InstalledAppDetailsTop".equals(className)) {
				lastActionTime = Calendar.getInstance().getTimeInMillis();
				clickForceStopButton(rootNode);
			} else if ("android.app.AlertDialog".equals(className)
					|| "com.htc.widget.HtcAlertDialog".equals(className)
					|| "com.yulong.android.view.dialog.AlertDialog".equals(className)
					|| "com.oneplus.app.OPAlertDialog".equals(className)) {
				lastActionTime = Calendar.getInstance().getTimeInMillis();
				clickConfirmButton(rootNode);
			}
		}
	}

	/**
	 * Hands the node off to the worker thread, which recycles it once processed. Without a node or
	 * a package name, the code only checks whether the view has expired.
	 */
	private void handleUninstallEvent(AccessibilityEvent event) {
		// 无法读取NodeInfo时，超时后自行隐藏提示框。
		AccessibilityNodeInfo nodeInfo = event.getSource();
		if (nodeInfo == null || event.getPackageName() == null) {
			hideUninstallViewIfExpired();
			return;
		}
		Message msg = workHandler.obtainMessage(MSG_PROCESS_PACKAGE);
		PendingEvent e = new PendingEvent();
		e.packageName = event.getPackageName().toString();
		e.nodeInfo = nodeInfo;
		msg.obj = e;
		msg.sendToTarget();
	}

	static class PendingEvent {
		public String packageName;
		public AccessibilityNodeInfo nodeInfo;
	}

	/**
	 * find button by button ids.
	 */
	public static AccessibilityNodeInfo findButtonById(AccessibilityNodeInfo rootNode, String[] ids) {
		// Tries the ids in the given order. For each id it scans the matches from the last one
		// back and returns the first node whose class is Button; it returns null when nothing
		// matches.
		if (rootNode == null)
			return null;

		if (ids == null)
			return null;

		if (ids.length == 0)
			return null;

		for (String id : ids) {
			List<AccessibilityNodeInfo> nodeList = rootNode.findAccessibilityNodeInfosByViewId(id);
			if (nodeList != null) {
				int size = nodeList.size();
				for (int i = size - 1; i >= 0; i--) {
					if ("android.widget.Button".equals(nodeList.get(i).getClassName())) {
						return nodeList.get(i);
					}
				}
			}
		}

		return null;
	}


	/**
	 * find button by button text.
	 */
	public static AccessibilityNodeInfo findButtonByText(Context context, AccessibilityNodeInfo rootNode, String[] names) {
		// Each name is resolved through AccessibilityHelper into text from the Settings package,
		// and names that resolve to null are skipped. The matches are scanned from the end, as in
		// findButtonById.
		if (rootNode == null)
			return null;

		if (names == null)
			return null;

		if (names.length == 0)
			return null;

		for (String name : names) {
			String text = AccessibilityHelper.getRemoteString(context, name, "com.android.settings");
			if (text != null) {
				List<AccessibilityNodeInfo> nodeList = rootNode.findAccessibilityNodeInfosByText(text);
				if (nodeList != null && nodeList.size() > 0) {
					int size = nodeList.size();
					for (int i = size - 1; i >= 0; i--) {
						if ("android.widget.Button".equals(nodeList.get(i).getClassName())) {
							return nodeList.get(i);
						}
					}
				}
			}
		}

		return null;
	}


	/**
	 * 点击系统设置中应用信息界面的“强行停止”按钮
	 */
	private void clickForceStopButton(AccessibilityNodeInfo rootNode) {
		// Two visits are needed per package. On the first, lastPackage differs, so the code
		// records the package and clicks stop. On a later details event with lastPackage equal to
		// the current package, it counts the package and moves on. If no button is found, the
		// timer advances after two seconds.
		if (rootNode == null) return;

		AccessibilityNodeInfo button = findButtonByText(this, rootNode, new String[]{"force_stop", "common_force_stop", "finish_application",});

		if (button != null) {
			if (button.isEnabled() && button.isClickable()) {
				if (lastPackage != null && lastPackage.equals(currentPackage)) {//已点击过同一应用
					//完成了一个应用加速完成后
					updateProgress(currentPackage);//更新进度
					if (pendingPackages == null || pendingPackages.size() == 0) {
						//最后一个完成后
						endForceStopSession(true);
					} else {
						//切换下一个加速
						startNextForceStop();
					}
				} else {//加速不同应用 或 初次进入
					lastPackage = currentPackage;
					try {
						button.performAction(AccessibilityNodeInfo.ACTION_CLICK);
					} catch (Throwable e) {
					}
					try {
						button.recycle();
					} catch (Throwable e) {
					}
				}
			} else {
				// Stop button disabled, current app can't be stop.
				updateProgress(currentPackage);
				if (pendingPackages == null || pendingPackages.size() == 0) {
					if (DebugFlag.isDebug()) {
						Logger.logMessage(TAG, "\u8d85\u7ea7\u52a0\u901f\u6740\u5e94\u7528Finish3");
					}
					endForceStopSession(false);
				} else {
					startNextForceStop();
				}
			}
		}
	}


	/**
	 * 点击confirm button
	 */
	public void clickConfirmButton(AccessibilityNodeInfo rootNode) {
		// android:id/button1 is the platform's positive AlertDialog button, and dlg_ok is tried
		// after it.
		if (rootNode == null) return;
		final String[] ids = {"android:id/button1",
				"dlg_ok",};
		AccessibilityNodeInfo button = findButtonById(rootNode, ids);

		if (button != null) {
			if (button.isEnabled() && button.isClickable()) {
				try {
					button.performAction(AccessibilityNodeInfo.ACTION_CLICK);
				} catch (Throwable e) {
				}
				try {
					button.recycle();
				} catch (Throwable e) {
				}
			}
		}
	}

	private void dispatchByMode(AccessibilityEvent event) {
		switch (mMode) {
		case MODE_FORCE_STOP:
			handleSettingsEvent(event);
			break;
		case MODE_AUTO_UNINSTALL:
			handleUninstallEvent(event);
			break;
		case MODE_IDLE:
			break;
		}
	}

	/**
	 * 创建启动当前应用详情页的Intent
	 * @param packageName 前应用包名
	 */
	public static Intent buildAppDetailsIntent(String packageName) {
		// Builds a URI of the form package:com.example.app, aimed at the app-details action of the
		// Settings package.
		Intent intent = new Intent();
		intent.setPackage("com.android.settings");
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.fromParts("package", packageName, null));
		return intent;
	}

	private void processPendingApp(Message msg) {
		// Events arriving within 100 ms of a successful uninstall click are dropped, measured on
		// the uptime clock.
		if (SystemClock.uptimeMillis() - lastHandledTime < 100) {
			return;
		}
		if (msg.obj == null) {
			return;
		}
		PendingEvent event = (PendingEvent) msg.obj;
		String packageName = event.packageName;
		AccessibilityNodeInfo nodeInfo = event.nodeInfo;
		if (AccessibilityHelper.isInstallerPackage(packageName)) {
			if (AccessibilityHelper.clickUninstallButton(this, packageName, nodeInfo)) {
				handledCount++;
				lastHandledTime = SystemClock.uptimeMillis();
			}
		} else if (AccessibilityHelper.isSystemUiPackage(packageName) || packageName.equals(AppContextHolder.getContext().getPackageName())) {
			// do nothing
		} else {
			// Other apps get their cancel button clicked. A run of the same package counts up from
			// zero at its first event, so the seventh consecutive event reaches six, which exceeds
			// five and triggers cleanup.
			if(AccessibilityHelper.clickCancelButton(nodeInfo)){
				if(packageName.equals(lastSeenPackage)){//同一应用连续出现
					sameAppCount++;
					if(sameAppCount > 5){
						safeCleanup();
					}
				}else{
					sameAppCount = 0;
					lastSeenPackage = packageName;
				}
			}else{
				// When no cancel button was clicked, the code cleans up and returns before
				// recycling the node or checking expiry.
				safeCleanup();
				return;
			}
		}
		nodeInfo.recycle();
		hideUninstallViewIfExpired();
	}

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		if (event == null) {
			return;
		}
		// Registered handlers see every event first, then the mode handler runs, and finally the
		// status-bar check.
		for (AccessibilityHandler l : listeners) {
			l.onAccessibilityEvent(event);
		}
		dispatchByMode(event);
		handleStatusBarEvent(event);//状态栏手势 也算在辅助功能中
	}


	@Override
	public void onCreate() {
		super.onCreate();
		WorkerThread thread = new WorkerThread("access-mnt");
		thread.start();
		workerLooper = thread.getLooper();
		workHandler = new WorkHandler(workerLooper);//工作线程
		timerHandler = new ForceStopTimerHandler();//背后计时
		sInstance = this;

		// Fills listeners from the registry, and each one is then handed this service.
		ControllerRegistry.getInstance().copyTo(listeners);

		for (AccessibilityHandler l : listeners) {
			l.onServiceConnected(this);
		}
		if (DebugFlag.isDebug()) {
			Log.i(TAG, "Access onCreate");
		}
	}


	@Override
	public void onDestroy() {
		// Quitting the worker looper discards its pending messages, so queued launches and
		// uninstall events are dropped.
		workerLooper.quit();
		sInstance = null;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	@Override
	public void onServiceConnected() {
		for (AccessibilityHandler l : listeners) {
			l.onInterrupt();
		}

		// Exceptions from init and onConnected are swallowed so that connecting the service never
		// fails; they are logged only in debug builds.
		try {
			TipTextProvider.init();
			TipTextProvider.onConnected(this);
		} catch (Exception e) {
			if (DebugFlag.isDebug()) {
				Logger.logException(e);
			}
		}
	}

	@Override
	public void onInterrupt() {
	}

	@Override
	public void onStart(Intent intent, int startId) {
		if (intent == null)
			return;

		String command = intent.getStringExtra("command");
		// An absent or empty list leaves the current state as it is. The mode is set before
		// startNextForceStop because the worker ignores launch messages outside MODE_FORCE_STOP.
		if ("force_stop".equals(command)) {
			List<String> array = intent.getStringArrayListExtra("extra_string_values");
			launchSource = intent.getStringExtra("from");
			if (array == null || array.size() == 0) {
				return;
			}
			forceStopPending = false;
			cancelled = false;
			resetState();
			lastActionTime = Calendar.getInstance().getTimeInMillis();
			mMode = MODE_FORCE_STOP;
			pendingPackages = array;
			totalCount = pendingPackages.size();
			currentIndex = 0;
			startNextForceStop();
		} else if ("close_force_stop_app".equals(command)) {
			// Removing queued launch and timer messages before the reset stops any further details
			// screen from opening.
			workHandler.removeMessages(MSG_FORCESTOP_PACKAGE);
			timerHandler.removeMessages(MSG_FORCESTOP_TIMER);
			forceStopPending = false;
			cancelled = true;
			resetState();
			endForceStopSession(true);
		} else if ("show_uninstall_view".equals(command)) {
			mMode = MODE_AUTO_UNINSTALL;
			uninstallViewShownTime = System.currentTimeMillis();
			handledCount = 0;
			List<String> packages = intent.getStringArrayListExtra("extra_string_values");
			// 每个应用等待8秒后隐藏卸载界面
			int extraTime = 8000 * (packages != null ? packages.size() : 0);
			timerHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					dismissUninstallView();
				}
			}, extraTime);
		} else if ("hide_uninstall_view".equals(command) || "hide_force_stop_view".equals(command)) {
			// resetState also returns the mode to MODE_IDLE, so later Settings and installer
			// events are ignored.
			resetState();
		} else if ("access_uninstall_enable".equals(command)) {
			mMode = MODE_AUTO_UNINSTALL;
		} else if ("access_uninstall_disable".equals(command)) {
			mMode = MODE_IDLE;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		onStart(intent, startId);
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}


	/**
	 * this is called when the accessibility is stop.
	 */
	@Override
	public boolean onUnbind(Intent intent) {
		for (AccessibilityHandler l : listeners) {
			l.isActive();
		}
		// TipTextProvider is notified before the superclass unbind runs.
		TipTextProvider.onUnbind(this);
		return super.onUnbind(intent);
	}


	/**
	 * 工作线程，处理卸载界面事件和force stop
	 */
	final class WorkHandler extends Handler {
		public WorkHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_PROCESS_PACKAGE: {
					processPendingApp(msg);
					break;
				}
				case MSG_FORCESTOP_PACKAGE: {
					// Launch messages left over after a session ends or is cancelled are dropped
					// here.
					if (mMode != MODE_FORCE_STOP) return ;//判断下模式
					lastActionTime = Calendar.getInstance().getTimeInMillis();
					// The stall timer is armed 1 s before the details screen is launched, so a
					// launch that never produces an event still advances the queue.
					scheduleTimerCheck(DELAY_1SECOND);//发Message启动定时检测
					try {
						if ("bstFrom".equals(launchSource)) {
							TipTextProvider.showAppDetails(MonitorAccessibilityService.this, (String)msg.obj);
						} else {
							Intent intent = buildAppDetailsIntent((String)msg.obj);
							// NEW_TASK lets a service start an activity. NO_HISTORY and
							// EXCLUDE_FROM_RECENTS keep the details page out of the back stack and
							// recents.
							intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_USER_ACTION | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(intent);
						}
					} catch (Exception ex) {
						if (DebugFlag.isDebug()) {
							Logger.logException(ex);
						}
					}
				}
			}
		}
	}

	/**
	 * 定时检测用户操作超时(超过2秒未操作)的Timer
	 */
	final class ForceStopTimerHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == MSG_FORCESTOP_TIMER) {
				try {
					if (mMode != MODE_FORCE_STOP) return;//判断下模式

					long now = Calendar.getInstance().getTimeInMillis();
					// If the wall clock moved backwards, the baseline is reset and the check
					// retried, so no package is skipped.
					if ((now - lastActionTime) < 0) {
						lastActionTime = now;
						scheduleTimerCheck(DELAY_1SECOND);
						return;
					}

					// Checks happen each second, so with the last action at t the code reschedules
					// at t+1000 and t+2000, then advances at about t+3000. It first counts the
					// current package if clickForceStopButton had not counted it.
					if ((now - lastActionTime) > DELAY_2SECONDS) {
						if (currentPackage != null && !currentPackage.equals(lastPackage)) {
							updateProgress(currentPackage);//点击加速后，更新进度
						}

						if (pendingPackages == null || pendingPackages.size() == 0) {
							//最后一个完成后
							endForceStopSession(true);
						} else {
							lastActionTime = now;
							startNextForceStop();//启动下一个加速
							scheduleTimerCheck(DELAY_1SECOND);
						}
					} else {
						// The session is still active, so the code keeps polling every second.
						forceStopPending = true;
						scheduleTimerCheck(DELAY_1SECOND);
					}
				} catch (Exception e) {
					if (DebugFlag.isDebug()) {
						Logger.logException(e);
					}
					// Re-arming after an exception keeps the polling loop alive.
					scheduleTimerCheck(DELAY_1SECOND);
				}
			}
		}
	}

}
