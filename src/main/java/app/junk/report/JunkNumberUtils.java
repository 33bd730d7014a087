/*
 * Covers two jobs. The first keeps counters in the private preferences file "JUNK_NUMBER_SP": the
 * total cleaned size, a times count, and a don't-ask flag with its timestamp, which shouldAsk
 * combines into a once-per-24-hours prompt rule. The second turns scan results (JunkGroupModel)
 * into display rows (JunkGroup, with JunkChild entries for residual junk) and attaches each row to
 * a JunkCategory section found by its type through findGroupByType. groupJunkItems picks the
 * section and the bean to read from the model type, fills the row, and then sorts and refreshes
 * every section. setItemTitleAndIcon supplies the summary and icon for media rows.
 */
package app.junk.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;
import com.ralrobex.spaceplus.junk.R;
import com.ralrobex.spaceplus.junk.engine.bean.APKModel;
import com.ralrobex.spaceplus.junk.engine.bean.AppJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.MultiPathJunkBean;

import appcontext.AppContextHolder;
import app.junk.util.JunkUtils;
import util2.Logger;
import app.ui.AppNameResolver;
import app.ui.PrefsUtils;
import app.ui.ResourceUtils;
import app.ui.SizeFormatter;
import app.util.DebugFlag;
import app.process.KeepAdviceResolver;
import app.process.ProcessFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import model.JunkCategory;
import model.JunkChild;
import model.JunkGroup;
import app.junk.model.JunkGroupModel;

public class JunkNumberUtils {

    /**
     * With needAdd the size is added to the stored total; without it the size replaces the total.
     * Example: stored 100, size 40 gives 140 with needAdd and 40 without.
     */
    public static void setTotalSize(Context context, long size, boolean needAdd) {
        SharedPreferences sp = context.getSharedPreferences("JUNK_NUMBER_SP", Context.MODE_PRIVATE);
        // With no preferences object, the method returns without writing.
        if (sp == null) return;
        long ret = size;
        if (needAdd) {
            ret += sp.getLong("JUNK_NUMBER_SP_TOTAL_SIZE", 0);
        }
        PrefsUtils.applyEditor(sp.edit().putLong("JUNK_NUMBER_SP_TOTAL_SIZE", ret));
    }

    /**
     * Returns 0 when no total has been stored yet.
     */
    public static long getTotalSize(Context context) {
        SharedPreferences sp = context.getSharedPreferences("JUNK_NUMBER_SP", Context.MODE_PRIVATE);
        if (sp == null) return 0;
        return sp.getLong("JUNK_NUMBER_SP_TOTAL_SIZE", 0);
    }

    /**
     * Adds or overwrites in the same way as setTotalSize. When the stored total is 0 it is read
     * again through getTotalSize, which uses the same file and key.
     */
    public static void addTotalSize(Context context, long size, boolean needAdd) {
        SharedPreferences sp = context.getSharedPreferences("JUNK_NUMBER_SP", Context.MODE_PRIVATE);
        if (sp == null) return;
        long ret = size;
        if (needAdd) {
            long totalJunkSize = sp.getLong("JUNK_NUMBER_SP_TOTAL_SIZE", 0);
            if (0 == totalJunkSize) {
                totalJunkSize = getTotalSize(context);
            }
            ret += totalJunkSize;
        }
        PrefsUtils.applyEditor(sp.edit().putLong("JUNK_NUMBER_SP_TOTAL_SIZE", ret));
    }

    /**
     * Same add-or-replace rule as setTotalSize, applied to the separate times counter.
     */
    public static void setTotalTimes(Context context, long times, boolean needAdd) {
        SharedPreferences sp = context.getSharedPreferences("JUNK_NUMBER_SP", Context.MODE_PRIVATE);
        if (sp == null) return;
        long ret = times;
        if (needAdd) {
            ret += sp.getLong("JUNK_NUMBER_SP_TOTAL_TIMES", 0);
        }
        PrefsUtils.applyEditor(sp.edit().putLong("JUNK_NUMBER_SP_TOTAL_TIMES", ret));
    }

    /**
     * Stamps the current time; shouldAsk measures its 24-hour wait from this value.
     */
    public static void setDontAskTime(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("JUNK_NUMBER_SP", Context.MODE_PRIVATE);
        if (sp == null) return;
        PrefsUtils.applyEditor(sp.edit().putLong("JUNK_NUMBER_SP_DONT_ASK_TIME", System.currentTimeMillis()));
    }

    /**
     * Returns 0 when no time has been stamped, so shouldAsk then sees a very large gap.
     */
    public static long getDontAskTime(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("JUNK_NUMBER_SP", Context.MODE_PRIVATE);
        if (sp == null) return 0;
        return sp.getLong("JUNK_NUMBER_SP_DONT_ASK_TIME", 0);
    }

    /**
     * The argument is stored as the don't-ask flag, so passing true makes isDontAsk return true.
     */
    public static void setDontAsk(Context mContext, boolean isAsk) {
        SharedPreferences sp = mContext.getSharedPreferences("JUNK_NUMBER_SP", Context.MODE_PRIVATE);
        if (sp == null) return;
        PrefsUtils.applyEditor(sp.edit().putBoolean("JUNK_NUMBER_SP_IS_DONT_ASK", isAsk));
    }

    public static boolean isDontAsk(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("JUNK_NUMBER_SP", Context.MODE_PRIVATE);
        // Returns true with no preferences object and false when the flag was never written.
        if (sp == null) return true;
        return sp.getBoolean("JUNK_NUMBER_SP_IS_DONT_ASK", false);
    }

    /**
     * 是否需要再次询问
     */
    public static boolean shouldAsk(Context mContext) {
        long difftime = System.currentTimeMillis() - getDontAskTime(mContext);
        // Asks when the flag is off, or when at least 86,400,000 ms have passed since
        // setDontAskTime. Example: flag on and stamped 2 h ago gives 7,200,000, so the result is
        // false. With no stamp stored the gap equals the current time, so the result is true.
        return (!JunkNumberUtils.isDontAsk(mContext) || (difftime >= (24 * 60 * 60 * 1000)));
    }

    /**
     * Returns the first category whose type matches, or null if none does. groups must not be
     * null.
     */
    public static JunkCategory findGroupByType(List<JunkCategory> groups,
                                               int type) {
        for (JunkCategory g : groups) {
            if (g.type == type) {
                return g;
            }
        }
        return null;
    }

    /**
     * Nothing happens when junkList is null or empty, including the final sort. Model types map to
     * category types as follows: 2 to 0, 3 to 1, 4, 6 and 34 to 2, 1 and 17 to 4, 7 to 3, 12 to 5,
     * 5 to 7, and 35 to 8. Any other type is skipped, as is a model whose target category is
     * missing from groups.
     */
    public static void groupJunkItems(List<JunkGroupModel> junkList,
                                      List<JunkCategory> groups, int groupType) {

        JunkCategory cacheGroup;
        JunkCategory residualGroup;
        JunkCategory swdlGroup;
        JunkCategory nullFileGroup;
        JunkCategory apkGroup;
        JunkCategory processGroup;
        JunkCategory mediaGroup;
        JunkCategory imageCacheGroup;
        JunkCategory videoAdGroup;

        if (junkList != null && junkList.size() > 0) {
            // Iteration holds the lock on junkList itself, so writers that lock the same list
            // cannot change it mid-loop.
            synchronized (junkList) {
                Iterator<JunkGroupModel> junkModelIt = junkList.iterator();
                while (junkModelIt.hasNext()) {
                    JunkGroupModel junkModel = junkModelIt.next();
                    if (junkModel == null) {
                        continue;
                    }
                    // Residual junk: one row per app, with one child per path that has a positive
                    // size.
                    if (junkModel.getType() == 2) {//residual junk
                        if (junkModel.getSize() <= 0) {
                            continue;
                        }
                        AppJunkBean appJunk = junkModel.getAppJunk();

                        residualGroup = findGroupByType(groups, 0);
                        if (null == residualGroup) {
                            continue;
                        }
                        JunkGroup item = new JunkGroup(residualGroup);
                        item.packageName = appJunk.getPackageName();
                        // The title is set only when the app name is non-empty.
                        if (!TextUtils.isEmpty(appJunk.getAppName())) {
                            item.title = appJunk.getAppName();
                        }
                        item.sizeText = SizeFormatter.formatSize(junkModel.getSize());
                        item.size = junkModel.getSize();
                        item.summary = ResourceUtils.getString2(R.string.junk_suggest_clean);
                        item.checked = appJunk.isChecked();
                        item.type = junkModel.getType();
                        item.junkModel = junkModel;

                        List<AppJunkBean> paths = junkModel.getAppJunkList();

                        if (paths != null && paths.size() > 0) {
                            for (AppJunkBean path : paths) {
                                // Null paths and paths of zero or negative size get no child row.
                                if (path == null || (path.getSize() <= 0)) {
                                    continue;
                                }
                                JunkChild child = new JunkChild(item);
                                child.name = path.getItemName();
                                child.sizeText = SizeFormatter.formatSize(path.getSize());
                                if (!TextUtils.isEmpty(path.getDescription())) {
                                    child.description = path.getDescription();
                                } else {
                                    child.description = "";
                                }
                                child.info = path.getInfo();
                                // Every child takes its checked state from the app-level bean, not
                                // from its own path bean.
                                child.checked = appJunk.isChecked();
                                child.packageName = path.getPackageName();
                                child.appJunk = path;
                                child.size = path.getSize();
                                child.type = junkModel.getType();
                                child.junkModel = junkModel;
                                item.addChild(child);
                            }

                            // Children are sorted by their own natural ordering before the row is
                            // added.
                            Collections.sort(item.getChildList());

                        }
                        residualGroup.addGroup(item);
                    } else if (junkModel.getType() == 3) {//swdl 删除
                        MultiPathJunkBean swdlJunk = junkModel.getMultiPathJunk();
                        // For this type the size is read from the multi-path bean, not from the
                        // model.
                        if (swdlJunk.getSize() <= 0) {
                            continue;
                        }
                        swdlGroup = findGroupByType(groups, 1);

                        if (null == swdlGroup) {
                            continue;
                        }
                        JunkGroup item = new JunkGroup(swdlGroup);
                        item.iconId = R.drawable.junk_apk_file;
                        if (!TextUtils.isEmpty(swdlJunk.getTitle())) {
                            item.title = swdlJunk.getTitle();
                        }
                        item.sizeText = SizeFormatter.formatSize(swdlJunk.getSize());
                        item.size = swdlJunk.getSize();
                        item.summary = ResourceUtils.getString2(R.string.junk_suggest_clean);
                        item.checked = swdlJunk.isChecked();
                        item.type = junkModel.getType();
                        item.junkModel = junkModel;

                        // A position is applied only when the category has positions and returns a
                        // value above 0. A result of 0 or less leaves the row's default in place.
                        if (swdlGroup.hasPosition()) {
                            int position = swdlGroup.getPosition(item);
                            if (position > 0) {
                                item.setPosition(position);
                            }
                        }
                        swdlGroup.addGroup(item);
                    } else if (junkModel.getType() == 4
                            || junkModel.getType() == 6
                            || junkModel.getType() == 34) {
                        MultiPathJunkBean nullFileJunk = junkModel.getMultiPathJunk();
                        if (junkModel.getSize() <= 0) {
                            continue;
                        }
                        nullFileGroup = findGroupByType(groups, 2);
                        if (null == nullFileGroup) {
                            continue;
                        }
                        // The bean is checked for null only after the size and category checks. A
                        // null bean or an empty title drops the row.
                        if (null == nullFileJunk || TextUtils.isEmpty(nullFileJunk.getTitle())) {
                            continue;
                        }
                        JunkGroup item = new JunkGroup(nullFileGroup);
                        // The icon depends on the model type: 4 gets the temp-file icon, 6 the ad
                        // logo and 34 the log-file icon.
                        if (junkModel.getType() == 4) {
                            item.iconId = R.drawable.junk_tempfile;
                        } else if (junkModel.getType() == 6) {
                            item.iconId = R.drawable.base_ad_logo;
                        } else if (junkModel.getType() == 34) {
                            item.iconId = R.drawable.junk_logfile;
                        }
                        item.title = nullFileJunk.getTitle();
                        item.sizeText = SizeFormatter.formatSize(junkModel.getSize());
                        item.size = junkModel.getSize();
                        item.summary = ResourceUtils.getString2(R.string.junk_suggest_clean);
                        item.checked = nullFileJunk.isChecked();
                        if (DebugFlag.isDebug()) {
                            Logger.debug(JunkUtils.TAG,
                                    "临时文件或者广告文件 isChildChecked = " + nullFileJunk.isChecked());
                        }
                        item.type = junkModel.getType();
                        item.junkModel = junkModel;

                        if (nullFileGroup.hasPosition()) {
                            int position = nullFileGroup.getPosition(item);
                            if (position > 0) {
                                item.setPosition(position);
                            }
                        }
                        nullFileGroup.addGroup(item);
                    } else if (junkModel.getType() == 1) {
                        // Cache junk gives one row per package path. The list is copied before the
                        // loop, so getAppJunkList must not return null here.
                        List<AppJunkBean> paths = new ArrayList<AppJunkBean>(junkModel.getAppJunkList());
                        cacheGroup = findGroupByType(groups, 4);
                        if (null == cacheGroup) {
                            continue;
                        }
                        for (AppJunkBean path : paths) {
                            if (path.getSize() <= 0) {
                                continue;
                            }
                            JunkGroup item = new JunkGroup(cacheGroup);
                            item.packageName = path.getPackageName();
                            // The row title is the app name resolved from the package through the
                            // application context.
                            item.title = AppNameResolver.getAppName(
                                    AppContextHolder.getContext(), path.getPackageName());
                            item.sizeText = SizeFormatter.formatSize(path.getSize());
                            item.size = path.getSize();
                            item.summary = ResourceUtils.getString2(R.string.junk_suggest_clean);
                            item.checked = path.isChecked();
                            item.type = junkModel.getType();
                            item.junkModel = junkModel;
                            item.appJunk = path;
                            cacheGroup.addGroup(item);
                        }
                    } else if (junkModel.getType() == 17) {
                        List<AppJunkBean> paths = new ArrayList<AppJunkBean>(junkModel.getAppJunkList());
                        // Type 17 rows share category 4 with the cache rows, but take their title
                        // from the item name and use the APK file icon.
                        videoAdGroup = findGroupByType(groups, 4);
                        if (null == videoAdGroup) {
                            continue;
                        }
                        for (AppJunkBean path : paths) {
                            if (path.getSize() <= 0) {
                                continue;
                            }
                            JunkGroup item = new JunkGroup(videoAdGroup);
                            item.title = path.getItemName();
                            item.iconId = R.drawable.junk_apk_file;
                            item.sizeText = SizeFormatter.formatSize(path.getSize());
                            item.size = path.getSize();
                            item.summary = ResourceUtils.getString2(R.string.junk_suggest_clean);
                            item.checked = path.isChecked();
                            item.type = junkModel.getType();
                            item.junkModel = junkModel;
                            item.appJunk = path;
                            videoAdGroup.addGroup(item);
                        }
                    } else if (junkModel.getType() == 7) {
                        // apk
                        APKModel apkJunk = junkModel.getApkModel();
                        if (apkJunk.getSize() <= 0) {
                            continue;
                        }
                        // APK rows get a summary of the form "[tag]" followed by the author
                        // description when one exists.
                        apkGroup = findGroupByType(groups, 3);
                        if (null == apkGroup) {
                            continue;
                        }
                        JunkGroup item = new JunkGroup(apkGroup);
                        item.iconId = R.drawable.base_junk_useless_apk;
                        item.title = apkJunk.getAppLabel();
                        item.sizeText = SizeFormatter.formatSize(apkJunk.getSize());
                        item.size = apkJunk.getSize();
                        int apkTypeId = 0;

                        String authorDesc = apkJunk.getAuthorDesc();

                        // apkType 1 gives the backup tag and apkType 4 the fonts tag. Otherwise
                        // installType 4 gives the new-download or not-installed tag, and
                        // installType 2 chooses by getVersionCompare: 2 gives new, 1 gives
                        // installed, anything else gives old. Any other installType leaves
                        // apkTypeId at 0.
                        switch (apkJunk.getApkType()) {
                            case 1:
                                apkTypeId = R.string.junk_tag_junk_apk_backup;
                                break;
                            case 4:
                                apkTypeId = R.string.junk_tag_junk_apk_fonts;
                                break;
                            default:
                                if (apkJunk.installType == 4) {
                                    if (apkJunk.isNewDownload()) {
                                        apkTypeId = R.string.junk_tag_junk_apk_new_download;
                                    } else {
                                        apkTypeId = R.string.junk_tag_fm_list_apk_type_not_installed;
                                    }
                                }
                                if (2 == apkJunk.installType) {
                                    if (2 == apkJunk.getVersionCompare()) {
                                        apkTypeId = R.string.junk_fm_list_apk_item_summary_new;
                                    } else if (1 == apkJunk.getVersionCompare()) {
                                        apkTypeId = R.string.junk_tag_fm_list_apk_type_installed;
                                    } else {
                                        apkTypeId = R.string.junk_fm_list_apk_item_summary_old;
                                    }
                                }
                                break;
                        }

                        // Example: apkType 0, installType 2, versionCompare 1 and author "X" give
                        // "[installed tag]X".
                        if ((authorDesc != null) && (!authorDesc.isEmpty())) {
                            item.summary = "[" + ResourceUtils.getString2(apkTypeId) + "]" + authorDesc;
                        } else {
                            item.summary = "[" + ResourceUtils.getString2(apkTypeId) + "]";
                        }

                        item.checked = apkJunk.isChecked();
                        item.type = junkModel.getType();
                        item.junkModel = junkModel;

                        if (apkGroup.hasPosition()) {
                            int position = apkGroup.getPosition(item);
                            if (position > 0) {
                                item.setPosition(position);
                            }
                        }
                        apkGroup.addGroup(item);

                    } else if (junkModel.getType() == 12) {
                        // Process rows have no size check, so a process reporting 0 memory still
                        // gets a row.
                        ProcessModel procJunk = junkModel.getProcessModel();
                        processGroup = findGroupByType(groups, 5);
                        if (null == processGroup) {
                            continue;
                        }
                        JunkGroup item = new JunkGroup(processGroup);

                        if (!TextUtils.isEmpty(procJunk.getPkgName())) {
                            item.packageName = procJunk.getPkgName();
                        }
                        item.title = procJunk.getLabel();
                        item.sizeText = SizeFormatter.formatSize(procJunk.getMemorySize());
                        item.size = procJunk.getMemorySize();

                        int apkTypeId = R.string.junk_suggest_clean;
                        // The default summary suggests cleaning. It changes only for a process
                        // that is not suggested for cleaning and whose flags pass
                        // ProcessFlags.hasLowBits. A memory-consuming process then gets the memory
                        // text, a non-zero suggest type gets the social-process tip, and anything
                        // else gets KeepAdviceResolver's advice.
                        if (!procJunk.isCleanSuggested() && ProcessFlags.hasLowBits(procJunk.getFlags())) {
                            if (procJunk.isMemoryConsuming()) {
                                apkTypeId = R.string.junk_boost_pm_item_mc;
                            } else if (procJunk.getSuggestType() != 0) {
                                apkTypeId = R.string.junk_boost_kill_social_proc_tips;
                            } else {
                                apkTypeId = KeepAdviceResolver.getKeepAdvice(procJunk);
                            }
                        }

                        item.summary = ResourceUtils.getString2(apkTypeId);
                        // For process rows the checked state comes from the model, not from the
                        // ProcessModel.
                        item.checked = junkModel.isChecked();

                        item.type = junkModel.getType();
                        item.junkModel = junkModel;

                        item.processModel = procJunk;
                        processGroup.addGroup(item);
                    } else if (junkModel.getType() == 5) {
                        MultiPathJunkBean mediaJunk = junkModel.getMultiPathJunk();
                        // The size check reads the model, but the shown size is taken from the
                        // media bean.
                        if (junkModel.getSize() <= 0) {
                            continue;
                        }
                        mediaGroup = findGroupByType(groups, 7);
                        if (null == mediaGroup || mediaJunk == null) {
                            continue;
                        }
                        JunkGroup item = new JunkGroup(mediaGroup);
                        // Sets the summary and the file-type icon first, so a non-empty bean title
                        // can then replace the default title.
                        setItemTitleAndIcon(item, junkModel);

                        if (!TextUtils.isEmpty(mediaJunk.getTitle())) {
                            item.title = mediaJunk.getTitle();
                        }
                        item.sizeText = SizeFormatter.formatSize(mediaJunk.getSize());
                        item.size = mediaJunk.getSize();
                        item.checked = mediaJunk.isChecked();
                        item.type = junkModel.getType();
                        item.junkModel = junkModel;

                        if (mediaGroup.hasPosition()) {
                            int position = mediaGroup.getPosition(item);
                            if (position > 0) {
                                item.setPosition(position);
                            }
                        }
                        mediaGroup.addGroup(item);
                    } else if (junkModel.getType() == 35) {

                        MultiPathJunkBean cacheJunk = junkModel.getMultiPathJunk();

                        if (junkModel.getSize() <= 0) {
                            continue;
                        }
                        imageCacheGroup = findGroupByType(groups, 8);

                        if (null == imageCacheGroup || cacheJunk == null) {
                            continue;
                        }
                        JunkGroup item = new JunkGroup(imageCacheGroup);

                        // Image-cache rows show an empty summary and the bean's display name.
                        item.summary = "";
                        item.iconId = R.drawable.junk_picture;
                        item.title = cacheJunk.getDisplayName();
                        item.sizeText = SizeFormatter.formatSize(cacheJunk.getSize());
                        item.size = cacheJunk.getSize();
                        item.checked = cacheJunk.isChecked();
                        item.type = junkModel.getType();
                        item.junkModel = junkModel;

                        imageCacheGroup.addGroup(item);
                    } else {
                        continue;
                    }
                }
            }
            JunkGroup.GroupComparator comparator = new JunkGroup.GroupComparator();

            // Sorting holds the lock on groups. Each category's row list is sorted with
            // JunkGroup.GroupComparator and then refreshed, in that order.
            synchronized (groups) {
                for (int i = 0; i < groups.size(); i++) {
                    // Sets the standard library's system property that selects the legacy merge
                    // sort for object sorting. The setting is process-wide and stays in place
                    // after this method returns.
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                    Collections.sort(groups.get(i).getGroupList(), comparator);
                    groups.get(i).refresh();
                }
            }
        }
    }

    /**
     * 根据junkModel设置 JunkGroup 的图标和标题.
     */
    public static void setItemTitleAndIcon(JunkGroup junkGroup, JunkGroupModel junkModel) {

        // With no model, or with no multi-path bean, only the summary is cleared; the icon is left
        // as it is.
        if (junkModel == null) {
            junkGroup.summary = "";
            return;
        }

        MultiPathJunkBean systemJunk = junkModel.getMultiPathJunk();

        if (systemJunk == null) {
            junkGroup.summary = "";
            return;
        }

        int type = systemJunk.getFileType();

        int typeId = 0;
        int iconId = 0;
        // File types map to labels and icons: 7 APK, 3 picture, 2 audio, 4 video, 5 book, 1
        // archive, 8 game data. Any other type leaves both ids at 0.
        switch (type) {
            case 7:
                typeId = R.string.junk_apk;
                iconId = R.drawable.junk_apk;
                break;
            case 3:
                typeId = R.string.junk_picture;
                iconId = R.drawable.junk_picture;
                break;
            case 2:
                typeId = R.string.junk_audio;
                iconId = R.drawable.junk_audio;
                break;
            case 4:
                typeId = R.string.junk_video;
                iconId = R.drawable.junk_video;
                break;
            case 5:
                typeId = R.string.junk_book;
                iconId = R.drawable.junk_book;
                break;
            case 1:
                typeId = R.string.junk_archive;
                iconId = R.drawable.junk_archive;
                break;
            case 8:
                typeId = R.string.junk_gamedata;
                iconId = R.drawable.junk_gamedata;
                break;
            default:
                break;
        }

        // The summary is the type prefix string followed by the type label. The icon id is written
        // even when it is 0.
        junkGroup.summary = ResourceUtils.getString2(R.string.junk_type) + ResourceUtils.getString2(typeId);
        junkGroup.iconId = iconId;
    }
}
