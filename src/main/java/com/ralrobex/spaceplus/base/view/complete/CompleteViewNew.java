/*
 * Hosts a ResultCompleteFragment inside this FrameLayout and builds the HeaderItem that the
 * fragment shows at the top of its recommendation list. Callers first push data through the
 * setters: cleaned size, ROM/RAM text, scan state, standby time, typeFrom and commands. They then
 * call showCompleteView or showResultView. Either call replaces this view's container with the
 * fragment, picks one fill method by typeFrom, and posts the header and commands to the fragment.
 * showResultView also sets the fragment's result type and reports page-view and ad events through
 * EventReporter and AdEventTracker. Once the fragmentAdded flag is set, any later show call on the
 * same instance returns at once.
 */
package com.ralrobex.spaceplus.base.view.complete;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralrobex.result.R;
import com.ralrobex.spaceplus.setting.recommend.bean.RecommendDisplayBean;

import app.analytics.AdEventTracker;
import app.analytics.EventReporter;
import appcontext.AppContextHolder;
import app.util.DebugFlag;
import util2.Logger;
import network.NetworkUtils;
import app.recommend.RecommendState;
import app.result.ads.HeaderItem;
import app.ui.PrefsUtils;
import app.ui.ResourceUtils;
import app.ui.SizeFormatter;
import app.ui.TimeUtils;

import java.util.ArrayList;

/**
 * The header fill methods run synchronously inside the show methods, so a setter called after a
 * show call has no effect on the header. The exception is commands, which the posted runnable
 * reads only when it runs.
 */
public class CompleteViewNew extends FrameLayout {
    /**
     * Defaults to -1. That value matches none of 301, 201 or 401, so an unset value falls through
     * to the junk-clean header.
     */
    private int typeFrom = -1;
    private long saveStandbyTime = 0;
    private boolean isBestState = false;
    private boolean singalAnimator = false;
    /**
     * Together with needNotClean, selects one of three branches in fillJunkResult. The defaults
     * (true, false) select the cleaned-size title.
     */
    private boolean showCleanResult = true;
    private boolean needNotClean = false;
    /**
     * Never reset. It is set before the commit, so even a commit that throws blocks every later
     * show call on this instance.
     */
    private boolean fragmentAdded = false;
    private ResultCompleteFragment resultFragment;
    private ButtonClickListener buttonClickListener;
    /**
     * Must be non-null and non-empty whenever fillJunkResult takes its cleaned-size branch,
     * because its first character is read to place the colour span.
     */
    private String mCleanedValue;
    private String mCleanedUnit;
    private CleanCallback cleanCallback;
    /**
     * Its status, 0 to 3, decides which title and head icon the junk header gets. When it is null,
     * the title depends on the four ROM/RAM strings instead.
     */
    private RecommendState scanInfoBean;
    private String romValue;
    private String romUnit;
    private String ramValue;
    private String ramUnit;
    private String boostInfo;
    /**
     * Supplies the recommend count when the header is filled, and the list passed to the fragment
     * when the posted runnable runs.
     */
    private ArrayList<RecommendDisplayBean> commands;

    public CompleteViewNew(Context context) {
        this(context, null);
    }

    public CompleteViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public void setmCleanedValue(String mCleanedValue) {
        this.mCleanedValue = mCleanedValue;
    }

    public void setmCleanedUnit(String mCleanedUnit) {
        this.mCleanedUnit = mCleanedUnit;
    }

    public void setmCommands(ArrayList<RecommendDisplayBean> commands) {
        this.commands = commands;
    }

    public void setmCleanCallback(CleanCallback c) {
        this.cleanCallback = c;
    }

    public void setScanInfoBean(RecommendState scanInfoBean) {
        this.scanInfoBean = scanInfoBean;
    }

    public void setRomValue(String romValue) {
        this.romValue = romValue;
    }

    public void setRomUnit(String romUnit) {
        this.romUnit = romUnit;
    }

    public void setRamValue(String ramValue) {
        this.ramValue = ramValue;
    }

    public void setRamUnit(String ramUnit) {
        this.ramUnit = ramUnit;
    }

    public void setIsBestStater(boolean isBest) {
        isBestState = isBest;
    }

    public void setSaveStandbyTime(long saveStandbyTime) {
        this.saveStandbyTime = saveStandbyTime;
    }

    public void setTypeFrom(int typeFrom) {
        this.typeFrom = typeFrom;
    }

    public void setSingalAnimator(boolean singalAnimator) {
        this.singalAnimator = singalAnimator;
    }

    public void setBoostInfo(String boostInfo) {
        this.boostInfo = boostInfo;
    }

    public void setCleanFlags(boolean showCleanResult, boolean needNotClean) {
        this.showCleanResult = showCleanResult;
        this.needNotClean = needNotClean;
    }

    /**
     * Adds the fragment without result-type reporting. Apart from that it follows the same steps
     * as showResultView.
     */
    public void showCompleteView(FragmentManager manager, ResultCompleteFragment resultFragment) {
        if (fragmentAdded) {
            return;
        }
        // Returns before touching fragmentAdded, so a later call with a live manager can still add
        // the fragment.
        if (manager == null || manager.isDestroyed()) {
            if (DebugFlag.isDebug()) {
                Logger.debug("CompleteViewNew", "manager is destroyed");
            }
            return;
        }
        fragmentAdded = true;
        this.resultFragment = resultFragment;
        FragmentTransaction trans = manager.beginTransaction();
        // Uses this view's own id as the container, so the view must carry an id present in the
        // manager's host layout.
        trans.replace(getId(), this.resultFragment, ResultCompleteFragment.getLogTag());
        try {
            // commit() only schedules the transaction, and it throws IllegalStateException if the
            // host state is already saved. On failure the header and listener are skipped, but
            // fragmentAdded stays true.
            trans.commit();
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                Logger.printStackTrace(e);
            }
            return;
        }
        final HeaderItem headerItem = new HeaderItem();
        // Exactly one fill method writes into the fresh HeaderItem. For example, typeFrom 201
        // yields the notification-intercept header, and -1 or any unlisted value yields the junk
        // header.
        if (typeFrom == 301) {
            fillStandbyTimeResult(headerItem);
        } else if (typeFrom == 201) {
            fillNotifyInterceptResult(headerItem);
        } else if (typeFrom == 401) {
            fillAbnormalAppView(headerItem);
        } else {
            fillJunkResult(headerItem);
        }
        // When the fragment reports that it has loaded, the callback learns whether the fragment
        // is resumed at that moment. A null fragment counts as not resumed.
        resultFragment.setLoadedListener(new ResultCompleteFragment.LoadedListener() {
            @Override
            public void onLoaded() {
                if (cleanCallback != null) {
                    cleanCallback.onResumedChanged(CompleteViewNew.this.resultFragment != null && CompleteViewNew.this.resultFragment.isResumed());
                }
            }
        });
        // Deferring to the UI thread's queue lets the scheduled transaction go ahead of these
        // setup calls. Because commands is read here rather than at the call, it reflects its
        // value at run time.
        post(new Runnable() {
            @Override
            public void run() {
                resultFragment.setTopBannerShown(singalAnimator);
                resultFragment.setupRecommendList(headerItem, commands, typeFrom);
            }
        });
    }

    /**
     * Same steps as showCompleteView, plus result-type handling and reporting. A resultType of 2
     * gives the boost path and 1 gives the junk path. Any other value sets no result type and
     * reports nothing, though setSpecialEntry still receives isCloseToolBar.
     */
    public void showResultView(FragmentManager manager, ResultCompleteFragment resultFragment, int resultType, boolean needIcon, final int cleanType, final boolean isCloseToolBar) {
        if (fragmentAdded) {
            return;
        }
        if (manager == null || manager.isDestroyed()) {
            if (DebugFlag.isDebug()) {
                Logger.debug("CompleteViewNew", "manager is destroyed");
            }
            return;
        }
        fragmentAdded = true;
        this.resultFragment = resultFragment;
        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(getId(), this.resultFragment, ResultCompleteFragment.getLogTag());
        try {
            trans.commit();
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                Logger.printStackTrace(e);
            }
            return;
        }
        if (resultType == 2) {
            this.resultFragment.setResultType(2);
            reportBoostResult(needIcon, cleanType, isCloseToolBar);
        } else if (resultType == 1) {
            this.resultFragment.setResultType(1);
            reportJunkResult(needIcon, cleanType, isCloseToolBar);
        }
        this.resultFragment.setSpecialEntry(isCloseToolBar);
        final HeaderItem headerItem = new HeaderItem();
        if (typeFrom == 301) {
            fillStandbyTimeResult(headerItem);
        } else if (typeFrom == 201) {
            fillNotifyInterceptResult(headerItem);
        } else if (typeFrom == 401) {
            fillAbnormalAppView(headerItem);
        } else {
            fillJunkResult(headerItem);
        }
        resultFragment.setLoadedListener(new ResultCompleteFragment.LoadedListener() {
            @Override
            public void onLoaded() {
                if (cleanCallback != null) {
                    cleanCallback.onResumedChanged(CompleteViewNew.this.resultFragment != null && CompleteViewNew.this.resultFragment.isResumed());

                    // Asks the fragment for a refresh only when a clean callback is set, because
                    // this call sits inside the callback's null check.
                    if (CompleteViewNew.this.resultFragment != null) {
                        CompleteViewNew.this.resultFragment.markPendingRefresh();
                    }
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                resultFragment.setTopBannerShown(singalAnimator);
                resultFragment.setupRecommendList(headerItem, commands, typeFrom);
            }
        });
    }

    /**
     * Counts boost result page views and then ad page views. For example, with needIcon true and
     * cleanType 3122 it reports phoneboostCleanupByscanResultPv, then
     * phoneboostCleanupByscanResultToolbarPv, then phoneboostCleanupResultToolbarPv, then the ad
     * events. A cleanType outside 3121 to 3123 skips every cleanType-specific count.
     */
    private void reportBoostResult(boolean needIcon, int cleanType, boolean isCloseToolBar) {
        if (needIcon) {
            EventReporter.reportTitleCount(EventReporter.phoneboostCleanupByscanResultPv);
            if (3123 == cleanType) {
                EventReporter.reportTitleCount(EventReporter.phoneboostCleanupByscanResultIconPv);
            } else if (3121 == cleanType) {
                EventReporter.reportTitleCount(EventReporter.phoneboostCleanupByscanResultSidebarPv);
            } else if (3122 == cleanType) {
                EventReporter.reportTitleCount(EventReporter.phoneboostCleanupByscanResultToolbarPv);
            }
        }
        if (3123 == cleanType) {
            EventReporter.reportTitleCount(EventReporter.phoneboostCleanupResultIconPv);
        } else if (3121 == cleanType) {
            EventReporter.reportTitleCount(EventReporter.phoneboostCleanupResultSidebarPv);
        } else if (3122 == cleanType) {
            EventReporter.reportTitleCount(EventReporter.phoneboostCleanupResultToolbarPv);
        }
        // Read once here and used for every ad event below: "1" means connected and "2" means not
        // connected.
        boolean isNetConnect = NetworkUtils.isNetworkConnected();
        // A missing preference reads as 0, which takes the else branch and reports both boost ad
        // slots with a final "2".
        int boost_result_native = PrefsUtils.getIntFromContext(AppContextHolder.getContext(), "jrdcom.filemanager_boost_result", 0);
        if (boost_result_native == 1) {
            // The second argument is "3" when isCloseToolBar is set and "4" otherwise. The third
            // encodes the network state, and the last is "1" because this preference is 1.
            AdEventTracker.getInstance().reportAdPv(AdEventTracker.boostNa, (isCloseToolBar ? "3" : "4"), (isNetConnect ? "1" : "2"), "1");
            int boost_result_native_inl = PrefsUtils.getIntFromContext(AppContextHolder.getContext(), "jrdcom.filemanager_boost_result_inl_native", 0);
            // The inline ad is counted with "1" only when its own preference is also 1. The extra
            // net-open count is added only when connected.
            if (boost_result_native_inl == 1) {
                AdEventTracker.getInstance().reportAdPv(AdEventTracker.boostIn, (isCloseToolBar ? "3" : "4"), (isNetConnect ? "1" : "2"), "1");
                EventReporter.reportTitleCount(EventReporter.phoneboostCleanupResultInlPv);
                if (isNetConnect) {
                    EventReporter.reportTitleCount(EventReporter.phoneboostInlNetAdopenPv);
                }
            } else {
                AdEventTracker.getInstance().reportAdPv(AdEventTracker.boostIn, (isCloseToolBar ? "3" : "4"), (isNetConnect ? "1" : "2"), "2");
            }
        } else {
            AdEventTracker.getInstance().reportAdPv(AdEventTracker.boostNa, (isCloseToolBar ? "3" : "4"), (isNetConnect ? "1" : "2"), "2");
            AdEventTracker.getInstance().reportAdPv(AdEventTracker.boostIn, (isCloseToolBar ? "3" : "4"), (isNetConnect ? "1" : "2"), "2");
        }
    }

    /**
     * Mirrors reportBoostResult for junk results. It accepts cleanType 2121 to 2125 and 7001. For
     * example, with needIcon false and cleanType 7001, only junkcleanCleanupResultLauncherPv is
     * counted before the ad events.
     */
    private void reportJunkResult(boolean needIcon, int cleanType, boolean isCloseToolBar) {
        if (needIcon) {
            EventReporter.reportTitleCount(EventReporter.junkcleanCleanupResultPv);
            if (2123 == cleanType) {
                EventReporter.reportTitleCount(EventReporter.junkcleanCleanupByscanResultIconPv);
            } else if (2121 == cleanType) {
                EventReporter.reportTitleCount(EventReporter.junkcleanCleanupByscanResultSidebarPv);
            } else if (2122 == cleanType) {
                EventReporter.reportTitleCount(EventReporter.junkcleanCleanupByscanResultToolbarPv);
            } else if (2124 == cleanType) {
                EventReporter.reportTitleCount(EventReporter.junkcleanCleanupByscanResultNetPv);
            } else if (2125 == cleanType) {
                EventReporter.reportTitleCount(EventReporter.junkcleanCleanupByscanResultNoticePv);
            } else if (7001 == cleanType) {
                EventReporter.reportTitleCount(EventReporter.junkcleanCleanupByscanResultLauncherPv);
            }
        }
        if (2123 == cleanType) {
            EventReporter.reportTitleCount(EventReporter.junkcleanCleanupResultIconPv);
        } else if (2121 == cleanType) {
            EventReporter.reportTitleCount(EventReporter.junkcleanCleanupResultSidebarPv);
        } else if (2122 == cleanType) {
            EventReporter.reportTitleCount(EventReporter.junkcleanCleanupResultToolbarPv);
        } else if (2124 == cleanType) {
            EventReporter.reportTitleCount(EventReporter.junkcleanCleanupResultNetPv);
        } else if (2125 == cleanType) {
            EventReporter.reportTitleCount(EventReporter.junkcleanCleanupResultNoticePv);
        } else if (7001 == cleanType) {
            EventReporter.reportTitleCount(EventReporter.junkcleanCleanupResultLauncherPv);
        }
        boolean isNetConnect = NetworkUtils.isNetworkConnected();
        // A missing preference reads as 0, which reports both the cleanNa and junkIn slots with
        // "2".
        int junk_result_native = PrefsUtils.getIntFromContext(AppContextHolder.getContext(), "jrdcom.filemanager_junk_result", 0);
        if (junk_result_native == 1) {
            AdEventTracker.getInstance().reportAdPv(AdEventTracker.cleanNa, (isCloseToolBar ? "3" : "4"), (isNetConnect ? "1" : "2"), "1");
            int junk_result_native_inl = PrefsUtils.getIntFromContext(AppContextHolder.getContext(), "jrdcom.filemanager_junk_result_inl_native", 0);
            if (junk_result_native_inl == 1) {
                AdEventTracker.getInstance().reportAdPv(AdEventTracker.junkIn, (isCloseToolBar ? "3" : "4"), (isNetConnect ? "1" : "2"), "1");
                EventReporter.reportTitleCount(EventReporter.junkcleanCleanupResultInlPv);
                if (isNetConnect) {
                    EventReporter.reportTitleCount(EventReporter.junkcleanInlNetAdopenPv);
                }
            } else {
                AdEventTracker.getInstance().reportAdPv(AdEventTracker.junkIn, (isCloseToolBar ? "3" : "4"), (isNetConnect ? "1" : "2"), "2");
            }
        } else {
            AdEventTracker.getInstance().reportAdPv(AdEventTracker.cleanNa, (isCloseToolBar ? "3" : "4"), (isNetConnect ? "1" : "2"), "2");
            AdEventTracker.getInstance().reportAdPv(AdEventTracker.junkIn, (isCloseToolBar ? "3" : "4"), (isNetConnect ? "1" : "2"), "2");
        }
    }

    /**
     * Chooses the title from needNotClean first, then showCleanResult, then scanInfoBean status.
     * The icon, title colour and recommend count are set on every path, but the recommend count is
     * left unset when commands is null.
     */
    private void fillJunkResult(HeaderItem headerItem) {
        headerItem.setIcon(R.drawable.result_complete_icon);
        if (needNotClean) {
            headerItem.setDescription("");
            if (showCleanResult) {
                headerItem.setTitle(ResourceUtils.getString2(R.string.result_junk_clean_need_not));
            } else {
                headerItem.setTitle(ResourceUtils.getString2(R.string.result_junk_boost_best_state));
            }
        } else {
            if (showCleanResult) {
                // The formatted text is the base string that each spannable title below shows.
                String str = String.format(getContext().getString(R.string.result_junk_space_clean_all_size), mCleanedValue, mCleanedUnit);
                SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                ForegroundColorSpan gfcs = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                // Finds the first occurrence of the value's first character and spans as many
                // characters as the value has. For example, value "12.5" found at index 8 is
                // whitened over indices 8 to 12.
                int startTmp = str.indexOf(mCleanedValue.toCharArray()[0]);
                ssb.setSpan(gfcs, startTmp, startTmp + mCleanedValue.toCharArray().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // With no scan state, the cleaned-size title is set only when all four ROM/RAM
                // strings are non-empty. Otherwise the header keeps no title.
                if (scanInfoBean != null) {
                    switch (scanInfoBean.getStatus()) {
                        case 0: {
                            if (!TextUtils.isEmpty(romValue) && !TextUtils.isEmpty(romUnit) && !TextUtils.isEmpty(ramValue) && !TextUtils.isEmpty(ramUnit)) {
                                // the combined ROM/RAM text is formatted but not displayed
                                String.format(getContext().getString(R.string.result_junk_space_clean_ram_and_rom_size), romValue, romUnit, ramValue, ramUnit);
                            }
                            headerItem.setSpannableTitle(str, ssb);
                            headerItem.setHeadIcon(R.drawable.result_head_junk_good);
                            break;
                        }
                        // Same title as status 0, but no head icon is set.
                        case 1: {
                            if (!TextUtils.isEmpty(romValue) && !TextUtils.isEmpty(romUnit) && !TextUtils.isEmpty(ramValue) && !TextUtils.isEmpty(ramUnit)) {
                                String.format(getContext().getString(R.string.result_junk_space_clean_ram_and_rom_size), romValue, romUnit, ramValue, ramUnit);
                            }
                            headerItem.setSpannableTitle(str, ssb);
                            break;
                        }
                        // The size shown comes from the scan state's getLastShownTime value,
                        // formatted by SizeFormatter rather than taken from mCleanedValue.
                        case 2: {
                            headerItem.setHeadIcon(R.drawable.result_head_junk_good);
                            headerItem.setDescription(ResourceUtils.getString2(R.string.result_sys_cache));
                            // Slot 0 holds the size text and slot 1 the unit. Both start as "0"
                            // and "KB" before SizeFormatter fills them.
                            String[] showSizeAndUnitArr = new String[2];
                            showSizeAndUnitArr[0] = "0";
                            showSizeAndUnitArr[1] = "KB";
                            long lastCleanTime = scanInfoBean.getLastShownTime();
                            // fills size and unit into the array
                            SizeFormatter.getFormattedString(lastCleanTime, showSizeAndUnitArr);
                            String destStr = String.format(getContext().getString(R.string.result_junk_space_clean_all_size), showSizeAndUnitArr[0], showSizeAndUnitArr[1]);

                            SpannableStringBuilder sb = new SpannableStringBuilder(destStr);
                            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                            // Whitens only the size part, located by the first occurrence of its
                            // first character.
                            int start = destStr.indexOf(showSizeAndUnitArr[0].toCharArray()[0]);
                            sb.setSpan(span, start, start + showSizeAndUnitArr[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            headerItem.setSpannableTitle(destStr, sb);
                            break;
                        }
                        case 3: {
                            headerItem.setTitle(ResourceUtils.getString2(R.string.result_clean_just_now));
                            break;
                        }
                        // Any other status sets no title, leaving only the icon, title colour and
                        // count.
                        default:
                            break;
                    }
                } else {
                    if (!TextUtils.isEmpty(romValue) && !TextUtils.isEmpty(romUnit) && !TextUtils.isEmpty(ramValue) && !TextUtils.isEmpty(ramUnit)) {
                        String.format(getContext().getString(R.string.result_junk_space_clean_ram_and_rom_size), romValue, romUnit, ramValue, ramUnit);
                        headerItem.setSpannableTitle(str, ssb);
                    }
                }
            } else {
                // This branch shows released memory instead of cleaned space. The description
                // appears only when boostInfo is non-empty.
                if (!TextUtils.isEmpty(boostInfo)) {
                    headerItem.setDescription(boostInfo);
                }
                int whiteColor = ResourceUtils.getColor2(R.color.result_white);
                int recoilHint = Color.parseColor("#FEFDFF");
                // Builds an HTML title in which the label and unit use the result_white colour and
                // the value uses #FEFDFF. Html.fromHtml turns it into styled text.
                headerItem.setTitle(Html.fromHtml("<html><body>" + "<font color=" + whiteColor + ">" + ResourceUtils.getString2(R.string.result_boost_memory_release) + " </font>" + "<font color=" + recoilHint + ">" + mCleanedValue + "</font>" + "<font color=" + whiteColor + "> " + mCleanedUnit + "</font>" + "</body></html>"));
            }
        }
        headerItem.setTitleColor(R.color.result_main_title_color);
        if (commands != null) {
            headerItem.setRecommendCount(commands.size());
        }
    }

    private void fillStandbyTimeResult(HeaderItem headerItem) {
        // Slot 0 is the hour count and slot 1 the minute count. Minutes are zero-padded below, so
        // 5 becomes "05" while 12 stays "12".
        long[] hourAndMinutes = TimeUtils.toHourAndMinute(saveStandbyTime);
        String hour = String.valueOf(hourAndMinutes[0]);
        String minute = null;
        if (hourAndMinutes[1] > 9) {
            minute = String.valueOf(hourAndMinutes[1]);
        } else {
            minute = "0" + String.valueOf(hourAndMinutes[1]);
        }
        String desc = "";
        // In the best state the title is the can-save text with every ":" replaced by a line
        // break, and the description stays empty.
        if (isBestState) {
            String to_save_power = String.format(ResourceUtils.getString2(R.string.result_can_save_power), hour, minute);
            if (to_save_power != null && to_save_power.length() > 0 && to_save_power.contains(":")) {
                to_save_power = to_save_power.replace(":", "\n");
            }
            headerItem.setTitle(to_save_power);
        } else {
            String saved_power = String.format(ResourceUtils.getString2(R.string.result_standby_time), hour, minute);
            if (saved_power != null) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(saved_power);
                ForegroundColorSpan gfcs = new ForegroundColorSpan(ResourceUtils.getColor2(R.color.result_save_power_title_color));
                // The index of a string's own first character is always 0, so the span colours the
                // whole standby-time title.
                int startTmp = saved_power.indexOf(saved_power.toCharArray()[0]);
                ssb.setSpan(gfcs, startTmp, startTmp + saved_power.toCharArray().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                headerItem.setSpannableTitle(saved_power, ssb);
            } else {
                headerItem.setTitle("");
            }
            // Only the not-best branch gets a description. The best state keeps the empty string
            // set above.
            desc = ResourceUtils.getString2(R.string.result_added_standby_time);
        }
        headerItem.setDescription(desc);
        headerItem.setTitleColor(R.color.result_main_title_color);
        headerItem.setIcon(R.drawable.result_saved_power);
        headerItem.setHeadIcon(R.drawable.result_saved_power);
        // Unlike the junk and abnormal-app headers, this path writes 0 when commands is null.
        if (commands != null) {
            headerItem.setRecommendCount(commands.size());
        } else {
            headerItem.setRecommendCount(0);
        }
    }

    private void fillNotifyInterceptResult(HeaderItem headerItem) {
        headerItem.setTitle(ResourceUtils.getString2(R.string.result_notify_intercept_clean_text));
        headerItem.setDescription("");
        headerItem.setTitleColor(R.color.result_main_title_color);
        headerItem.setIcon(R.drawable.result_complete_icon);
        if (commands != null) {
            headerItem.setRecommendCount(commands.size());
        } else {
            headerItem.setRecommendCount(0);
        }
    }

    /**
     * A fixed title with no description. As in fillJunkResult, the recommend count is left unset
     * when commands is null.
     */
    private void fillAbnormalAppView(HeaderItem headerItem) {
        headerItem.setTitle(ResourceUtils.getString2(R.string.result_abnormal_app_none));
        headerItem.setDescription("");
        headerItem.setTitleColor(R.color.result_main_title_color);
        headerItem.setIcon(R.drawable.result_complete_icon);
        headerItem.setTitleColor(R.color.result_main_title_color);
        if (commands != null) {
            headerItem.setRecommendCount(commands.size());
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public interface ButtonClickListener {
    }

    /**
     * Called from the fragment's loaded listener with whether the fragment is resumed at that
     * moment.
     */
    public interface CleanCallback {
        public void onResumedChanged(boolean paramBoolean);
    }
}
