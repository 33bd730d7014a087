/*
 * Decides when the game recommendation dialog appears, keeping its state in the "FileAttribute"
 * preferences and in one process-wide instance. checkAndShow is the entry point: it skips the
 * dialog until the guide has been shown and the first run is over, resets the per-day state, then
 * tries to show it at once or on every ON_RESUME of a given lifecycle, detaching on ON_DESTROY.
 * Showing goes through showDialogTask on the main-thread handler; if no game has been set yet it
 * raises pendingShow, and setGamesInfo reposts the task. A dismissal stores "IsShowing" false with
 * a timestamp, and on a later calendar day refreshShowState sets it back to true. A dialog still
 * open on detach is flagged so the next attempt shows it again.
 */
package com.ralsadex.gamezone.modules.recommendgame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ralsadex.common.statics.StatisticData;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;
import com.ralsadex.gamezone.report.StatisticUtils;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;

import app.prefs.DefaultPrefs;
import app.config.UserPrefs;

import appcontext.AppContextHolder;
import util2.Logger;

public class GameRecommendManager {

    /**
     * Set by init or lazily by initPreferences; isDialogShowing, refreshShowState and the other
     * preference readers need one of them to have run first.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor edit;
    /**
     * Kept only in memory; it is the fallback value when "StartTime" is missing, and stays 0 until
     * recordDismiss runs in this process.
     */
    private long lastDismissTime;

    /**
     * Loaded from "StartTime" by refreshShowState and compared with resumeTime in isSameDay.
     */
    public long startTime;
    private long resumeTime;

    /**
     * Holds at most one dialog; dismissDialog empties it and createDialog fills it only when it is
     * empty.
     */
    private final AtomicReference<RecommendDialog> dialogRef = new AtomicReference<>(null);
    /**
     * Set by init; the first cold-start attempt that may show the dialog clears it.
     */
    public boolean isColdStart = false;
    /**
     * Raised when the show task runs before any game is set, and consumed once by setGamesInfo.
     */
    private final AtomicBoolean pendingShow = new AtomicBoolean(false);

    /**
     * Bound to the main looper so dialog.show and the delayed tasks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showDialogTask = new Runnable() {
        @Override
        public void run() {
            Dialog dialog = dialogRef.get();
            // If the dialog was dismissed or detached before the delay expired, the task does
            // nothing.
            if (dialog != null) {
                if (gamesInfo != null ) {
                    dialog.show();
                    StatisticUtils.reportRecommendShow(gamesInfo);

                } else {
                    Logger.info("GameRecommendManager", "not set gamesInfo, later show gameRecommendDialog");
                    // The dialog stays created but unshown until setGamesInfo supplies a game and
                    // reposts this task.
                    pendingShow.set(true);
                }
            }
        }
    };

    @Nullable
    private MiniGamesInfo gamesInfo = null;
    /**
     * Kept on the singleton across dialogs; RecommendDialog reads it to set its initial checkbox
     * state.
     */
    public boolean noRemindChecked = false;
    @Nullable
    private static MiniGamesInfo cachedGamesInfo;

    private static class SingletonHolder {
        /**
         * The holder class is loaded on the first getInstance call, which creates the single
         * instance lazily and once.
         */
        public static final GameRecommendManager INSTANCE = new GameRecommendManager();
    }

    private void initPreferences(Context context) {
        // An existing preferences object is kept; only a missing one is created here, with a
        // warning logged.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("FileAttribute", Context.MODE_PRIVATE);
            edit = sharedPreferences.edit();
            Logger.warn("GameRecommendManager", "sharedPreferences is null");
        }
    }

    private void tryShowOnColdStart(Context context) {
        Logger.debug("GameRecommendManager", "isColdStart : " + isColdStart + ", isShowing : " + isDialogShowing());
        // "IsShowing" defaults to true, so a cold start with no stored dismissal shows the dialog
        // after one second.
        if (isColdStart && isDialogShowing()) {
            // Cleared before showing, so later resumes in the same process skip this branch and
            // can show the dialog only through recovery.
            isColdStart = false;
            createDialog(context);
            handler.postDelayed(showDialogTask, 1000);

        } else if (needRecoverDialog()) {
            Logger.debug("GameRecommendManager", "recover dialog");
            // The recovery flag and cached game are cleared before the dialog is rebuilt, so one
            // detach leads to at most one recovery.
            saveNeedRecoverDialog(false);
            createDialog(context);
            // A recovered dialog is shown on the next turn of the main loop, with no delay.
            handler.post(showDialogTask);
        }
    }

    private GameRecommendManager() {

    }

    public static GameRecommendManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void createDialog(Context context) {
        // Dismissing and clearing the reference first lets the compareAndSet at the end store the
        // new dialog.
        dismissDialog();
        RecommendDialog dialog = new RecommendDialog(context);
        dialog.setListener(new RecommendDialog.RecommendDialogListener() {
            @Override
            public void onPlayNow() {
                // Play Now always stores the dismissal, so the dialog stays hidden for the rest of
                // the calendar day.
                GameRecommendManager.this.recordDismiss();
                reportClick(StatisticData.CLICK_TYPE.PLAYNOW);
            }

            @Override
            public void onNoRemindChanged(boolean isNoRemind) {
                GameRecommendManager.this.noRemindChecked = isNoRemind;
                reportClick(StatisticData.CLICK_TYPE.NOREMINDER);
            }

            @Override
            public void onClose() {
                // Close stores the dismissal only when the "no remind" box is checked; otherwise
                // the dialog can appear again on the next cold start or recovery.
                if (GameRecommendManager.this.noRemindChecked) {
                    GameRecommendManager.this.recordDismiss();
                }
                reportClick(StatisticData.CLICK_TYPE.CANCEL);

            }
        });
        dialogRef.compareAndSet(null, dialog);
    }

    /**
     * 保存需要在恢复时展示弹窗，Game信息暂存
     * @param b 是否需要
     */
    private void saveNeedRecoverDialog(boolean b) {
        if (b) {
            // The current game is cached so that needRecoverDialog can restore it later.
            cachedGamesInfo = gamesInfo;
        } else {
            cachedGamesInfo = null;
        }

        edit.putBoolean("SP_KEY_NEED_RECOVER_DIALOG_BOOL", b);
        edit.apply();
    }

    private void reportClick(StatisticData.CLICK_TYPE playnow) {
        // Clicks are reported only while a game is set.
        if (gamesInfo != null) {
            StatisticUtils.reportRecommendClick(playnow, gamesInfo);
        }
    }

    public boolean isDialogShowing() {
        return sharedPreferences.getBoolean("IsShowing", true);
    }

    /**
     * 判断是否到了第二天，如果是则重新展示
     */
    public void refreshShowState() {
        // Reads the stored dismissal time; 0, or a missing key before any dismissal in this
        // process, means there is nothing to reset.
        startTime = sharedPreferences.getLong("StartTime", lastDismissTime);
        if (startTime != 0) {
            resumeTime = System.currentTimeMillis();
            //判断是第几天
            if (!isSameDay()) {
                edit.putBoolean("IsShowing", true);
                edit.apply();
            }
        }
    }

    public void dismissDialog() {
        // getAndSet hands the dialog to a single caller, so the same dialog is never dismissed
        // twice through this path.
        Dialog dialog = dialogRef.getAndSet(null);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Nullable
    public MiniGamesInfo getGamesInfo() {
        return gamesInfo;
    }

    public boolean needRecoverDialog() {
        Logger.debug("GameRecommendManager", "getNeedRecoverDialog : gamesInfoCache : " + (cachedGamesInfo == null) + " isNeed : " + sharedPreferences.getBoolean("SP_KEY_NEED_RECOVER_DIALOG_BOOL", false));
        // Recovery needs both the in-memory cached game and the stored flag.
        if (cachedGamesInfo == null) {
            return false;
        }
        boolean booleanCache = sharedPreferences.getBoolean("SP_KEY_NEED_RECOVER_DIALOG_BOOL", false);
        if (booleanCache) {
            // Side effect: the cached game becomes the current one, so the show task that follows
            // finds a game.
            this.gamesInfo = cachedGamesInfo;
        }
        return booleanCache;
    }

    public void init(Context context) {
        // Replaces any existing preferences object and marks the next attempt as a cold start.
        sharedPreferences = context.getSharedPreferences("FileAttribute", Context.MODE_PRIVATE);
        edit = sharedPreferences.edit();
        isColdStart = true;
    }

    /**
     * 判断是否在同一天
     *
     * @return 判断结果
     */
    public boolean isSameDay() {
        // Both calendars use the default time zone, and the year is compared too, so 31 December
        // and 1 January count as different days.
        Calendar lastDismiss = Calendar.getInstance();
        lastDismiss.setTimeInMillis(startTime);
        Calendar resumeDay = Calendar.getInstance();
        resumeDay.setTimeInMillis(resumeTime);
        boolean sameDay = lastDismiss.get(Calendar.YEAR) ==
                resumeDay.get(Calendar.YEAR) &&
                lastDismiss.get(Calendar.DAY_OF_YEAR) ==
                        resumeDay.get(Calendar.DAY_OF_YEAR);
        if (!sameDay) {
            // A different day also clears the stored dismissal time, so the next refreshShowState
            // finds 0 and skips the check.
            edit.putLong("StartTime", 0);
            edit.apply();
        }
        return sameDay;
    }

    /**
     * 记录“不再提醒”按钮信息，下次是否展示
     */
    public void recordDismiss() {
        // Stores "not showing" with the time of the dismissal; refreshShowState on a later
        // calendar day turns showing back on.
        lastDismissTime = System.currentTimeMillis();
        edit.putBoolean("IsShowing", false);
        edit.putLong("StartTime", lastDismissTime);
        edit.apply();
    }

    public void onDetach() {
        // Cancels every pending post on this handler, including delayed show tasks, so none fires
        // after detach.
        handler.removeCallbacksAndMessages(null);
        Dialog dialog = dialogRef.get();
        // Only a dialog that is on screen at this moment is flagged for recovery.
        if (dialog != null && dialog.isShowing()) {
            Logger.debug("GameRecommendManager", "setNeedRecoverDialog-true");
            saveNeedRecoverDialog(true);
        }
        dismissDialog();
    }

    public void setGamesInfo(@NonNull MiniGamesInfo gamesInfo) {
        this.gamesInfo = gamesInfo;
        // compareAndSet lets only the first call after a deferred show repost the task; later
        // calls only replace the game.
        if (pendingShow.compareAndSet(true, false)) {
            Logger.info("GameRecommendManager", "need show dialog");
            handler.postDelayed(showDialogTask, 1000);
        }
    }

    public void checkAndShow(Context context, @Nullable Lifecycle lifecycle) {
        initPreferences(context);
        if (!DefaultPrefs.getHasShowGuide()) {
            Logger.debug("GameRecommendManager","guide has not showed, not show RecommendDialog");
            return;
        }
        // Both gates return before any state changes, so no dialog is created until they pass.
        if(UserPrefs.getInstance(AppContextHolder.getContext()).isFirst()){
            Logger.debug("GameRecommendManager","is first run, not show RecommendDialog");
            return;
        }

        refreshShowState();
        Logger.debug("GameRecommendManager", "confirmReshow");
        if (lifecycle == null) {
            // Without a lifecycle there is a single attempt, with no observer and no cleanup on
            // destroy.
            tryShowOnColdStart(context);
        } else {
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // Runs on every resume, so a recovery flag set during a detach is acted on at
                    // the next resume.
                    if (event == Lifecycle.Event.ON_RESUME) {
                        tryShowOnColdStart(context);
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        // Saves a showing dialog for recovery and dismisses it, then unregisters
                        // so the destroyed lifecycle is not observed again.
                        GameRecommendManager.this.onDetach();
                        lifecycle.removeObserver(this);
                    }
                }
            });
        }
    }
}
