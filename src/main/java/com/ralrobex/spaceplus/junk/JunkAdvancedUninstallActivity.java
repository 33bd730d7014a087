/*
 * Lists installed apps for selection and uninstall, and offers a popup menu on some devices that
 * switches between plain and accessibility-driven uninstall. onCreate binds the views, builds that
 * menu and wires the adapter to installedPackages. It then starts an UninstallManager load or
 * restores a saved list, and registers the event listener, receivers and module delegate calls
 * that onDestroy later undoes. Tapping uninstall copies the adapter's selection into the static
 * uninstallApps and markedApps. onResume and type-2 app-manager events call
 * checkShowUninstallDialog, which one second later hands markedApps to the module delegate and
 * resets both lists. The static lists are shared by every instance and are emptied by
 * clearMarkedRunnable three seconds after scheduleStateReset.
 */
package com.ralrobex.spaceplus.junk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.spaceplus.app.MonitorAccessibilityService;
import com.ralrobex.spaceplus.appmgr.appmanager.bean.InstalledPackageInfo;
import com.ralrobex.spaceplus.base.BaseActivity;

import app.process.AccessibilityHelper;
import adapter.UninstallAppAdapter;
import bus.EventCenter;
import bus.EventListener;
import delegate.DelegateManager;
import delegate.ModuleDelegate;
import event.AppMgrEvent;
import guard.TouchBlocker;
import util2.Logger;
import manager.AppChangeListener;
import manager.UninstallManager;
import scan.AppScanner;
import app.util.DebugFlag;
import app.util.DeviceModelChecker;
import app.util.TipWindow;
import app.ui.DeviceUtils;
import util.JunkReceiverHelper;
import app.ui.ResourceUtils;
import app.ui.SizeFormatter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class JunkAdvancedUninstallActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Grows with every uninstall click. After the dialog is shown it is replaced by a new list
	 * rather than cleared, so clearMarkedRunnable always clears whichever list is current.
	 */
	private static List<InstalledPackageInfo> markedApps = new LinkedList<InstalledPackageInfo>();
	/**
	 * Holds the apps picked on the latest click. checkShowUninstallDialog shows the dialog only
	 * while this is null or empty.
	 */
	private static List<InstalledPackageInfo> uninstallApps = null; 
	/**
	 * Static, so the removeCallbacks call in the uninstall click listener cancels the same
	 * instance that scheduleStateReset posted.
	 */
	private static Runnable clearMarkedRunnable = new Runnable() {		
		@Override
		public void run() {
			uninstallApps = null;
			markedApps.clear();	
		}		
	};
	
	private BroadcastReceiver scanReceiver;
	private BroadcastReceiver stateReceiver;
    private BroadcastReceiver cacheReceiver;

	private final String tag = JunkAdvancedUninstallActivity.class.getSimpleName();
	private UninstallAppAdapter uninstallAdapter;
	private final ArrayList<InstalledPackageInfo> installedPackages = new ArrayList<InstalledPackageInfo>();
	private final AppScanner appScanner = new AppScanner();

	private boolean uninstallTipShown = false;
	private boolean isResumed = false;
			
	/**
	 * Set to false by an uninstall click while the accessibility service is enabled and not
	 * closed; a type-2 app-manager event sets it back to true. The delayed dialog runs only while
	 * this is true.
	 */
	private boolean isAccessibilityUninstall = true;
	private boolean waitingAccessibilityReturn = false; //set when the accessibility settings were opened from the menu
	
	private PopupWindow accessibilityPopup;
	private TextView accessibilityMenuText;
	
	private int appNum = 0;
	private String appTotalSize = "";
	/**
	 * Only reset in onCreate and written to the saved state.
	 */
	private int currentLabelSelect = 0;

	RecyclerView uninstallRecyclerView;
	TextView appNumView;
	TextView appTotalSizeView;
	Button moveButton;
	Button uninstallButton;
	LinearLayout uninstallAndMoveLayout;
	RelativeLayout overScrollLayout;

	/**
	 * Registered with UninstallManager in onCreate and removed in onDestroy; both callbacks do
	 * nothing.
	 */
	AppChangeListener junkListener = new AppChangeListener() {
		@Override
		public void onApkInstalled(String packageName) {
			
		}

		@Override
		public void onApkRemoved(String packageName) {
					
		}
	};
			
	/**
	 * Built on the thread that creates the activity, so the delayed runnables posted here run on
	 * the UI thread.
	 */
	Handler mainHandler = new Handler();
	private AppMgrEventListener appMgrEventListener = new AppMgrEventListener();
	/**
	 * Registered in onResume and unregistered in onPause; all three callbacks are empty.
	 */
	JunkReceiverHelper.JunkReceiverCallback screenListener = new JunkReceiverHelper.JunkReceiverCallback() {
		@Override
		public void onOn(Context context) {

		}

		@Override
		public void onOff(Context context) {

		}

		@Override
		public void onLock(Context context) {

		}
	};
	
	/**
	 * Reacts only to the "event_appmgr" tag with a non-null event. Type 1 shows or hides the
	 * button bar; type 2 restores accessibility-uninstall mode and rechecks the dialog. Other
	 * types are ignored.
	 */
	class AppMgrEventListener implements EventListener<AppMgrEvent> {		
		@Override
		public void onEvent(String tag, AppMgrEvent hbAppmgr) {
			if(null!=tag&&"event_appmgr".equals(tag)){
				if(null!= hbAppmgr) {
					switch (hbAppmgr.type) {
						case 1:
							setUninstallTipVisible(hbAppmgr.visible);
							// Remembered so that onResume reapplies the same visibility after the
							// activity returns to the foreground.
							JunkAdvancedUninstallActivity.this.uninstallTipShown = hbAppmgr.visible;
							break;
						case 2:
							//recover uninstall button
							if (DebugFlag.isDebug())
								Logger.debug(JunkAdvancedUninstallActivity.this.tag, "end floatview");
							isAccessibilityUninstall = true;
							checkShowUninstallDialog();
							break;
					}
				}				
			}
		}		
	}
	private void scheduleStateReset() {
		// Three-second delay before both static lists are dropped. An uninstall click cancels it.
		mainHandler.postDelayed(clearMarkedRunnable, 3000);
	}
	/**
	 * Hides the move button, gives the uninstall button 45dp side margins and 6dp top and bottom
	 * margins, and returns uninstallAndMoveLayout itself.
	 */
	private LinearLayout adjustMoveButtonLayout() {
		LinearLayout layout = uninstallAndMoveLayout;
		moveButton.setVisibility(View.GONE);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) uninstallButton.getLayoutParams();
		params.setMargins(ResourceUtils.dpToPx(45),ResourceUtils.dpToPx(6),ResourceUtils.dpToPx(45), ResourceUtils.dpToPx(6));
		uninstallButton.setLayoutParams(params);
		return layout;
	}

	/**
	 * On models that DeviceModelChecker does not know, the popup and its label stay null. This is
	 * why onResume guards its use of accessibilityMenuText.
	 */
	private void initAccessibilityMenu() {
    	if(!DeviceModelChecker.isKnownModel()) {
    		return;
    	}
    	
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View menuView = layoutInflater.inflate(R.layout.junk_item_appmgr_menu, null, false);
        accessibilityMenuText = (TextView) menuView.findViewById(R.id.menu_text);
        accessibilityMenuText.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
				accessibilityPopup.dismiss();
				// The label text acts as the menu's state. "Enable" opens the accessibility
				// settings and marks that a return is awaited. "Disable" switches to plain
				// uninstall. "Use" switches back to fast uninstall and updates both labels.
				String text = accessibilityMenuText.getText().toString().trim();
				if(text.equals(ResourceUtils.getString2(R.string.junk_appmgr_enable_access))){
					AccessibilityHelper.setCloseEnabled(false);
					AccessibilityHelper.openAccessibilitySettingsWithTip(JunkAdvancedUninstallActivity.this);
					waitingAccessibilityReturn = true;
				}else if(text.equals(ResourceUtils.getString2(R.string.junk_appmgr_disable_access))){
					AccessibilityHelper.setCloseEnabled(true);
					accessibilityMenuText.setText(ResourceUtils.getString2(R.string.junk_appmgr_use_access));
					uninstallButton.setText(ResourceUtils.getString2(R.string.junk_appmgr_uninstall));
				}else if(text.equals(ResourceUtils.getString2(R.string.junk_appmgr_use_access))){
					AccessibilityHelper.setCloseEnabled(false);
					accessibilityMenuText.setText(ResourceUtils.getString2(R.string.junk_appmgr_disable_access));
					uninstallButton.setText(ResourceUtils.getString2(R.string.junk_appmgr_fast_uninstall));
				}
    		}
    	});
        
        // Focusable, with a transparent background and outside touches enabled, so a tap outside
        // the popup dismisses it.
        accessibilityPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        accessibilityPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        accessibilityPopup.setOutsideTouchable(true);
        
        // Labels are set here only when the service is enabled; otherwise onResume sets the
        // "enable" label.
        if(AccessibilityHelper.isAccessibilityServiceEnabled(this, getPackageName(), MonitorAccessibilityService.class.getName())){
        	if(AccessibilityHelper.isCloseEnabled()){
        		accessibilityMenuText.setText(ResourceUtils.getString2(R.string.junk_appmgr_use_access));
        		uninstallButton.setText(ResourceUtils.getString2(R.string.junk_appmgr_uninstall));
        	}else{
        		accessibilityMenuText.setText(ResourceUtils.getString2(R.string.junk_appmgr_disable_access));
        		uninstallButton.setText(ResourceUtils.getString2(R.string.junk_appmgr_fast_uninstall));
        	}
        }
    }
    
    private void bindViews(){
    	appNumView = (TextView)findViewById(R.id.app_num);
    	appTotalSizeView = (TextView)findViewById(R.id.app_total_size);
    	uninstallRecyclerView = (RecyclerView)findViewById(R.id.recycler_view_uninstall_app);
    	moveButton = (Button)findViewById(R.id.btn_move_move);
    	uninstallButton = (Button)findViewById(R.id.btn_move_uninstall);
    	uninstallAndMoveLayout = (LinearLayout)findViewById(R.id.lay_uninstall_and_move);
    	overScrollLayout = (RelativeLayout)findViewById(R.id.over_scroll_layout);
    }

    /**
     * Always finishes and returns true, whatever the argument.
     */
    private boolean finishActivity(boolean byBackKey){
    	finish();
    	return true;
    }
    
    /**
     * Returns early when the bar is already in the requested state, so the repeated calls from
     * onResume do not shrink overScrollLayout twice.
     */
    private void setUninstallTipVisible(boolean visible){
    	LinearLayout visibleLayout = adjustMoveButtonLayout();
    	if(visible){
			if(visibleLayout.getVisibility()==View.VISIBLE)
				return;
			if(uninstallAndMoveLayout.getVisibility()==View.VISIBLE){
				uninstallAndMoveLayout.setVisibility(View.GONE);
			}
			visibleLayout.setVisibility(View.VISIBLE);
			overScrollLayout.invalidate();
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) overScrollLayout.getLayoutParams();
			// Measures the bar with overScrollLayout's current width as an upper bound and an
			// unbounded height. The list area then loses that height: for example, 1200px minus a
			// 150px bar leaves 1050px.
			visibleLayout.measure(View.MeasureSpec.makeMeasureSpec(overScrollLayout.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			int measuredHeight = visibleLayout.getMeasuredHeight();
			layoutParams.height = overScrollLayout.getHeight() - measuredHeight;
			overScrollLayout.setLayoutParams(layoutParams);
			overScrollLayout.invalidate();
		} else {
			if(visibleLayout.getVisibility()==View.GONE)
				return;
			if(uninstallAndMoveLayout.getVisibility()==View.VISIBLE) {
				uninstallAndMoveLayout.setVisibility(View.GONE);
			}
			overScrollLayout.invalidate();
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) overScrollLayout.getLayoutParams();
			// Hiding hands overScrollLayout back to wrap-content before the bar is hidden.
			layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			overScrollLayout.setLayoutParams(layoutParams);
			visibleLayout.setVisibility(View.GONE);
			overScrollLayout.invalidate();
		}
    }
    
    private void checkShowUninstallDialog() {
    	// The one-second delay lets resume or the end of the floating view settle before the
    	// checks run. The checks happen inside the runnable, so the state at run time is what
    	// counts.
    	mainHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(JunkAdvancedUninstallActivity.this.isFinishing())
					return;
				if (DebugFlag.isDebug())
					Logger.debug(tag, "isResume: %b, isAccessibilityUinstall: %b", isResumed, isAccessibilityUninstall);
				if(!isResumed) {
					return;
				}
				if(!isAccessibilityUninstall) {
					return;
				}
				if(markedApps==null||markedApps.isEmpty()) {
					if (DebugFlag.isDebug())
						Logger.debug(tag, " dialog marklist is null");
					return;
				}
				
				if(uninstallApps==null||uninstallApps.isEmpty()) {
					if (DebugFlag.isDebug())
						Logger.debug(tag, "show dialog");
					Bundle args = new Bundle();
					args.putString("tag", "UninstallTipDialogFragment");
					args.putString("entry", "");
					// Hands markedApps and the fragment manager to the app-manager module with
					// code 4, under the dialog tag.
					DelegateManager.getInstance().call("com.ralrobex.spaceplus.module.appmgr", 4, args, null, markedApps, getFragmentManager());
					uninstallApps = null;
					// A fresh list is assigned instead of clearing the old one, so the list just
					// given to the delegate keeps its contents.
					markedApps = new LinkedList<InstalledPackageInfo>();
				} else {
					if (DebugFlag.isDebug())
						Logger.debug(tag, " dialog uninstallApps is not null");
				}
			}
		}, 1000);
    }
    
    public String getEntryTag(){
    	return entrys.entryTag;
    }
    
    @Override
    public boolean handleBack() {
    	finishActivity(true);
		entrys.sourceTag = getEntryTag();
    	return super.handleBack();
    }
 
    @Override
    protected boolean handleBackOrExit() {
    	return finishActivity(false);
    }
    
    @Override
    protected void onStopHook() {
    	super.onStopHook();
    }
    
    @Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
    	// Consuming ACTION_DOWN while TouchBlocker is blocking stops the whole gesture from
    	// reaching any view.
    	if (ev.getAction() == MotionEvent.ACTION_DOWN && TouchBlocker.isBlocking()) {
            return true;
        }
    	return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk_activity_junk_advanced_uninstall);
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        getActionBarCompat().setHomeButtonEnabled(true);

        bindViews();
        initAccessibilityMenu();

		uninstallAdapter = new UninstallAppAdapter(activityContext, installedPackages);
		uninstallAdapter.setEntry(entrys);
		uninstallRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
		uninstallRecyclerView.setAdapter(uninstallAdapter);

	    currentLabelSelect = 0;
	    
	    appScanner.init();
	    
		// A fresh start posts the load so it runs after onCreate returns; a specific device model
		// loads with true. installedPackages is always empty at this point, so a restore always
		// takes the second branch.
		if(null == savedInstanceState) {
			mainHandler.post(new Runnable() {
		        @Override
		        public void run() {
					if(DeviceUtils.isTclS720T())
		        		UninstallManager.getInstance().load(true);
					else 
						UninstallManager.getInstance().load(false);
		        }
		    });
		} else if(installedPackages.isEmpty()) {
			// The list is present only if UninstallManager had data when state was saved;
			// otherwise a new load is started.
			ArrayList<InstalledPackageInfo> packageInfos = savedInstanceState.getParcelableArrayList("package_infos");
			if(null==packageInfos||packageInfos.isEmpty()) {
				UninstallManager.getInstance().load(false);
			} else {
				installedPackages.addAll(packageInfos);
				appNumView.setText(""+savedInstanceState.getInt("app_num"));
				appTotalSizeView.setText(savedInstanceState.getString("app_total_size"));
			}
		}

		UninstallManager.getInstance().addListener(junkListener);
		// The scan result replaces the list and counters only while UninstallManager has no data.
		// The app count is passed on in every case.
		appScanner.setCallback(new AppScanner.Callback() {
			
			@Override
			public void onUpdateFinish(List<InstalledPackageInfo> packageInfos, int num, long size) {
				if(!UninstallManager.getInstance().hasData()) {
					installedPackages.clear();
					installedPackages.addAll(packageInfos);
					appNum = num;
					appTotalSize = SizeFormatter.formatSize(size);
					appNumView.setText(appNum+"");
					appTotalSizeView.setText(appTotalSize);
					uninstallAdapter.retainListed();
				}
				UninstallManager.getInstance().setAppCount(num);
			}
		});
		View.OnClickListener uninstallClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				boolean isServiceEnabled = AccessibilityHelper.isAccessibilityServiceEnabled(activityContext, getPackageName(), MonitorAccessibilityService.class.getName());
				boolean isUseAccess = !AccessibilityHelper.isCloseEnabled();
				
				// Cancels any pending reset so the lists about to be filled survive.
				mainHandler.removeCallbacks(clearMarkedRunnable);
				if (isServiceEnabled && isUseAccess) {
					isAccessibilityUninstall = false;
				}
				refreshUninstallAdapter();
				// uninstallApps is rebuilt on each click, while markedApps keeps earlier
				// selections and adds the current one.
				uninstallApps = new ArrayList<InstalledPackageInfo>();
				for (int i=0; i<uninstallAdapter.getSelectedApps().size(); i++) {
					uninstallApps.add((InstalledPackageInfo) uninstallAdapter.getSelectedApps().get(i));
					markedApps.add((InstalledPackageInfo) uninstallAdapter.getSelectedApps().get(i));
				}
			}
		};
		uninstallButton.setOnClickListener(uninstallClickListener);
		moveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		moveButton.setBackgroundResource(R.drawable.junk_selector_green_button_click);
		moveButton.setTextColor(ResourceUtils.getColor2(R.drawable.junk_text_green));
		
		EventCenter.getInstance().register("event_appmgr", appMgrEventListener);

		scanReceiver = UninstallManager.getInstance().registerScanReceiver(JunkAdvancedUninstallActivity.this);

        stateReceiver = UninstallManager.getInstance().registerStateReceiver(JunkAdvancedUninstallActivity.this);
    	
    	// Code 7 answers with a blacklist. Only a first result that is an ArrayList is used, and
    	// it is treated as strings.
    	DelegateManager.getInstance().call("com.ralrobex.spaceplus.module.appmgr", 7, null, new ModuleDelegate.Callback() {
			
			@Override
			public void onResult(Object... object) {
				if(object!=null&&object.length>0&&object[0] instanceof ArrayList) {
					@SuppressWarnings("unchecked")
					ArrayList<String> array = (ArrayList<String>)object[0];
					uninstallAdapter.setBlacklist(array);
				}
			}
		}, JunkAdvancedUninstallActivity.this);

		setActionBarTitle(R.string.junk_deptch_clean_uninstall_software);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public void onDestroy() {
    	// Nulling the listener after unregistering means a second onDestroy skips it.
    	if(null!=appMgrEventListener){
    		EventCenter.getInstance().unregister("event_appmgr", appMgrEventListener);
    		appMgrEventListener = null;
    	}
    	if(null!=scanReceiver) {
        	unregisterSafely(scanReceiver);
		}
    	
    	if(null!=stateReceiver) {
        	unregisterSafely(stateReceiver);
        }
		
    	if(null!=cacheReceiver){
	    	unregisterSafely(cacheReceiver);
	    	cacheReceiver=null;
    	}
    	if(null != accessibilityPopup){
    		if(accessibilityPopup.isShowing()){
    			accessibilityPopup.dismiss();
    		}
    		accessibilityPopup = null;
    	}
		DelegateManager.getInstance().call("com.ralrobex.spaceplus.module.appmgr", 5, null, null);

    	super.onDestroy();

        // These run after super.onDestroy: the adapter's selection is emptied and UninstallManager
        // is released before its listener is removed.
        uninstallAdapter.getSelectedApps().clear();
        UninstallManager.getInstance().release();
		UninstallManager.getInstance().removeListener(junkListener);
    	DelegateManager.getInstance().call("com.ralrobex.spaceplus.module.appmgr", 3, null, null);
   	}
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	return super.onOptionsItemSelected(item);
    }
    
    @Override
    protected void onPause() {
		super.onPause();
		isResumed = false;
		JunkReceiverHelper.getInstance().unregister(screenListener);
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }
    
    @Override
	protected void onResume() {
		super.onResume();	
		JunkReceiverHelper.getInstance().register(screenListener);
		isResumed = true;
		DelegateManager.getInstance().call("com.ralrobex.spaceplus.module.appmgr", 2, null, null);

		// Reapplies the tip state last reported by a type-1 event, since layout changes may be
		// lost while the activity is away.
		if(uninstallTipShown) {
    		setUninstallTipVisible(true);
    	} else {
    		setUninstallTipVisible(false);
    	}
		
    	// Coming back from the accessibility settings opened by the menu dismisses the tip window
    	// shown with them.
    	if(waitingAccessibilityReturn){
    		TipWindow.getInstance().dismiss();
    		waitingAccessibilityReturn = false;
    	}
    	
    	// Syncs the labels with the service state. When the service is off, or on but closed, the
    	// marked lists are scheduled for clearing; in fast mode they are kept.
    	if(AccessibilityHelper.isAccessibilityServiceEnabled(this, getPackageName(), MonitorAccessibilityService.class.getName())){
        	if(AccessibilityHelper.isCloseEnabled()){
        		scheduleStateReset();
        	}else{
        		if (null != accessibilityMenuText)
					accessibilityMenuText.setText(ResourceUtils.getString2(R.string.junk_appmgr_disable_access));
        		uninstallButton.setText(ResourceUtils.getString2(R.string.junk_appmgr_fast_uninstall));
        	}
    	} else {
    		if (DeviceModelChecker.isKnownModel())
				accessibilityMenuText.setText(ResourceUtils.getString2(R.string.junk_appmgr_enable_access));
    		uninstallButton.setText(ResourceUtils.getString2(R.string.junk_appmgr_uninstall));
    		scheduleStateReset();
    	}
    	
    	// Runs on every resume, so a return from the system uninstaller can bring up the dialog
    	// for the marked apps.
    	checkShowUninstallDialog();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
        // State is saved only when UninstallManager has data, which is why onCreate falls back to
        // a fresh load when the list is missing.
        if(UninstallManager.getInstance().hasData()) {
	        outState.putParcelableArrayList("package_infos", installedPackages);
	        outState.putInt("app_num", appNum);
	        outState.putString("app_total_size", appTotalSize);
	        outState.putInt("current_label_select", currentLabelSelect);
        }
	}
    
    @Override
    protected void onStop() {
		super.onStop();

    }
 
    public void refreshUninstallAdapter() {
		// Guarded because this method is public and may be called before onCreate has built the
		// adapter.
		if(uninstallAdapter != null){
			uninstallAdapter.refresh();
		}
	}

	@Override
	public void onClick(View view) {
	}

}
