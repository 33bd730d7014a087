/*
 * Runs a big-file scan and swaps fragments in one container to show progress, an empty state or
 * the result list. onCreate starts the scan. The scanner's finish callback posts the next fragment
 * to the main thread after a minimum display time, and onDestroy cancels a scanner that is still
 * running. A receiver callback is registered with JunkReceiverHelper between onResume and onPause.
 */
package com.ralrobex.spaceplus.junk;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.ralrobex.spaceplus.base.BaseActivity;

import app.junk.bigfile.BigFileScanner;
import util.JunkReceiverHelper;
import app.ui.ResourceUtils;

import java.io.File;
import java.util.List;

import fragment.BigFileResultFragment;
import fragment.ProgressFragment;

public class BigFileActivity extends BaseActivity {

    private BigFileScanner fileScanner;
    /**
     * Empty callback, registered in onResume and removed in onPause, so the registration lasts
     * only while the screen is in the foreground.
     */
    private JunkReceiverHelper.JunkReceiverCallback storageListener = new JunkReceiverHelper.JunkReceiverCallback() {

    };

    /**
     * Stops the first ProgressFragment found among the attached fragments before the container is
     * replaced. Any exception from the fragment manager is caught and ignored.
     */
    private void refreshFragment() {
        try {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof ProgressFragment) {
                    ((ProgressFragment) fragment).stop();
                    return;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the progress fragment with status 1. It cancels any previous scanner, so only the
     * newest scan reports, then starts a fresh one.
     */
    private void startScan() {
        //开始扫描
        showFragment(1);
        final long startTime = System.currentTimeMillis();
        if (fileScanner != null) {
            fileScanner.cancel();
        }
        fileScanner = new BigFileScanner();
        fileScanner.start(new BigFileScanner.ScanListener() {
            @Override
            public void onFile(File f) {
            }

            @Override
            public void onFinished(final List<File> files) {
                // Pads short scans so the progress view stays up for at least 1600 ms. A scan that
                // took 600 ms gets a delay of 1000 ms, and a scan that took 2000 ms gets no delay.
                long diff = System.currentTimeMillis() - startTime;
                long delay = 0l;
                //不足1.6秒一定等到1.6秒再通知
                if(diff > 1600){
                    delay = 0;
                }else{
                    delay = 1600 - diff;
                }
                // A null or empty result shows the progress fragment with status 2 instead of a
                // result list.
                if (files == null || files.isEmpty()) {//无大文件
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed run can arrive after the activity has begun finishing,
                            // so it returns early rather than touching the fragment manager.
                            if(isFinishing()){
                                return;
                            }
                            refreshFragment();
                            showFragment(2);
                        }
                    }, delay);
                } else {
                    //扫描完成
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isFinishing()){
                                return;
                            }
                            refreshFragment();
                            try {
                                BigFileResultFragment resultFragment = BigFileResultFragment.newInstance(files);
                                // commitAllowingStateLoss lets the replace go through even if the
                                // activity saved its state while the delay was pending.
                                getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, resultFragment).commitAllowingStateLoss();
                            } catch (Exception e) {
                            }
                        }
                    }, delay);
                }
            }
        });
    }

    @Override
    protected boolean handleBackOrExit() {
        //返回键
        skipTitle = false;
        return super.handleBackOrExit();
    }

    private boolean skipTitle = true;

    /**
     * Replaces the container with a new ProgressFragment for the given status. Does nothing once
     * the activity is finishing.
     */
    public void showFragment(int showStatus) {
        if(isFinishing()){
            return;
        }
        ProgressFragment progress = ProgressFragment.newInstance(showStatus);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, progress).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_activity_junk_bigfile);
        //设置返回键
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        getActionBarCompat().setHomeButtonEnabled(true);
        getActionBarCompat().setTitle(ResourceUtils.getString2(R.string.junk_label_junk_bigfile_clean));
        startScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a scan still in progress when the screen is destroyed, so no new scan result is
        // started for it.
        if (fileScanner != null) {
            fileScanner.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        JunkReceiverHelper.getInstance().unregister(storageListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        JunkReceiverHelper.getInstance().register(storageListener);
    }
}
