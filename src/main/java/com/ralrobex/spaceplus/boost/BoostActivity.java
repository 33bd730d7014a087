package com.ralrobex.spaceplus.boost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrobex.spaceplus.app.MonitorAccessibilityService;
import com.ralrobex.spaceplus.base.view.complete.CompleteViewNew;
import com.ralrobex.spaceplus.base.view.complete.ResultCompleteFragment;
import com.ralrobex.spaceplus.boost.engine.R;
import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

import java.util.ArrayList;
import java.util.List;

import app.boost.clean.CleanProtectHelper;
import app.boost.clean.CleanSettings;
import app.boost.clean.ProcessCleanTask;
import app.boost.scan.BatteryAwareScanTask;
import app.boost.scan.ScanTask;
import app.process.AccessibilityHelper;
import app.process.ProcessStopManager;
import app.process.StopWaitThread;
import app.process.whitelist.ProcessWhiteListManager;
import app.ui.SizeFormatter;
import recommend.RecommendManager;
import thread.ThreadUtils;

/**
 * Memory boost (route activity://boost/boost): scans the running apps with BatteryAwareScanTask
 * behind the boost animation, lists those that may be stopped, stops the checked ones and shows the
 * freed memory on the result page. "Keep" puts an app in the boost whitelist.
 */
public class BoostActivity extends AppCompatActivity {
    /** Whitelist type and scan-cache slot of the boost. */
    public static final int SCAN_MODE = 1;
    /** Result page of the boost (RecommendManager's scene and ad page). */
    static final int PAGE_BOOST = 3;

    private LinearLayout appList;
    private TextView prompt;
    private ProcessCleanTask task;
    private final List<ProcessModel> selected = new ArrayList<>();
    /** The accessibility service force-stops the checked apps (it is switched on). */
    private boolean serviceStops;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boost_activity);
        appList = findViewById(R.id.boost_app_list);
        prompt = findViewById(R.id.progress_prompt);
        findViewById(R.id.boost_button).setOnClickListener(v -> boost());
        BatteryAwareScanTask scanTask = newScanTask(this);
        ThreadUtils.execute(() -> scanTask.start(new ScanTask.Listener() {
            public void onStart() {
            }

            public void onProgress(Object progress) {
            }

            public void onResult(Object result) {
            }

            /** The scan's last call: the sorted list. */
            public void onError(Object result) {
                runOnUiThread(() -> showApps((ProcessCleanTask) result));
            }
        }));
    }

    /** The boost's scan of the running apps (the junk engine's running-apps rows come from it too). */
    public static BatteryAwareScanTask newScanTask(Context context) {
        CleanSettings settings = new CleanSettings();
        settings.enabled = true;
        BatteryAwareScanTask scanTask = new BatteryAwareScanTask(context, settings);
        scanTask.setScanMode(SCAN_MODE);
        return scanTask;
    }

    private void showApps(ProcessCleanTask result) {
        if (isFinishing()) {
            return;
        }
        task = result;
        List<ProcessModel> models = result == null ? new ArrayList<>() : result.getProcessList();
        LayoutInflater inflater = LayoutInflater.from(this);
        int shown = 0;
        for (ProcessModel model : models) {
            if (model.ignored) {
                continue;
            }
            shown++;
            View row = inflater.inflate(R.layout.boost_app_item, appList, false);
            CheckBox check = row.findViewById(R.id.boost_app_check);
            check.setText(model.getLabel() != null ? model.getLabel() : model.getPkgName());
            check.setChecked(model.isSafeToKill());
            if (model.isSafeToKill()) {
                selected.add(model);
            }
            check.setOnCheckedChangeListener((b, checked) -> {
                if (checked) {
                    selected.add(model);
                } else {
                    selected.remove(model);
                }
            });
            String[] size = new String[2];
            SizeFormatter.getFormattedString(model.getMemorySize(), size);
            ((TextView) row.findViewById(R.id.boost_app_size)).setText(size[0] + " " + size[1]);
            row.findViewById(R.id.boost_app_keep).setOnClickListener(v -> {
                ProcessWhiteListManager.getInstance().addToWhiteList(SCAN_MODE, model);
                selected.remove(model);
                appList.removeView(row);
            });
            appList.addView(row);
        }
        prompt.setText(shown == 0 ? getString(R.string.boost_nothing) : getString(R.string.boost_running_apps, shown));
    }

    /**
     * Stops the checked apps one after the other, then shows the result. With the accessibility
     * service on, it force-stops them in turn (command force_stop) and each app's processes are waited for.
     */
    private void boost() {
        findViewById(R.id.boost_button).setEnabled(false);
        serviceStops = AccessibilityHelper.isAccessibilityServiceEnabled(this, getPackageName(), MonitorAccessibilityService.class.getName());
        if (serviceStops) {
            ArrayList<String> packages = new ArrayList<>();
            for (ProcessModel model : selected) {
                packages.add(model.getPkgName());
            }
            startService(new Intent(this, MonitorAccessibilityService.class).putExtra("command", "force_stop")
                    .putStringArrayListExtra("extra_string_values", packages).putExtra("from", BoostActivity.class.getName()));
        }
        stopNext(new ArrayList<>(selected), 0L);
    }

    private void stopNext(List<ProcessModel> left, long freed) {
        if (left.isEmpty()) {
            if (task != null) {
                CleanProtectHelper.onPostClean(SCAN_MODE, task);
            }
            showResult(freed);
            return;
        }
        ProcessModel model = left.remove(0);
        StopWaitThread.Callback next = () -> {
            if (task != null) {
                task.onProcessCleaned(model.getPkgName());
            }
            stopNext(left, freed + model.getMemorySize());
        };
        if (serviceStops) {
            new StopWaitThread(this, model.getPkgName(), next).start();
        } else {
            ProcessStopManager.getInstance().stopProcess(model.getPkgName(), BoostActivity.class, next);
        }
    }

    private void showResult(long freed) {
        if (isFinishing()) {
            return;
        }
        findViewById(R.id.boost_scan_layout).setVisibility(View.GONE);
        CompleteViewNew complete = findViewById(R.id.boost_complete);
        complete.setVisibility(View.VISIBLE);
        String[] size = new String[2];
        SizeFormatter.getFormattedString(freed, size);
        complete.setmCleanedValue(size[0]);
        complete.setmCleanedUnit(size[1]);
        complete.setCleanFlags(false, false);
        complete.setmCommands(RecommendManager.getInstance().getDisplayRecommendList(PAGE_BOOST, null));
        complete.showResultView(getSupportFragmentManager(), ResultCompleteFragment.newInstance(PAGE_BOOST), 2, false, 0, false);
    }
}
