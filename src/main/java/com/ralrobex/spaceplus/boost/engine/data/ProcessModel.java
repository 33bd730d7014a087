package com.ralrobex.spaceplus.boost.engine.data;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.List;

/**
 * A running app as the memory clean lists it and the boost engine sees it: its package and
 * processes, the memory they hold, and whether it may be stopped (safeToKill) or is not offered at
 * all (ignored).
 */
public class ProcessModel {

    /** What stopping the app takes. */
    public enum KILL_LEVEL {
        NORMAL, WITH_ROOT
    }

    /** 2 user app, 4 system app. */
    public int type;
    /** Not offered in the boost list. */
    public boolean ignored;
    public boolean inWhiteList;
    public boolean checked;

    private String pkgName;
    private String label;
    private int uid;
    private final List<Integer> pids = new ArrayList<>();
    private int oomAdj;
    private boolean safeToKill = true;
    private int cleanLevel;
    private boolean userVisible = true;
    private int appFlags;
    private int flags;
    private int mark;
    private long memorySize;
    private int suggestType;
    private boolean cleanSuggested = true;
    private boolean memoryConsuming;
    private int serviceCount;
    private long lastActivityTime;
    private final List<ComponentName> services = new ArrayList<>();
    private KILL_LEVEL killLevel = KILL_LEVEL.NORMAL;
    private int batteryPercent;
    private boolean account;
    private int accountValue;
    private boolean unusedService;
    private boolean abnormalMem;
    private boolean cloudCtrl;
    private int adviceKeep;
    private int socialProc;
    private boolean dependUid;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPackageName() {
        return pkgName;
    }

    public void setPackageName(String packageName) {
        this.pkgName = packageName;
    }

    /** The whitelist stores name the package of a model its process name. */
    public String getProcessName() {
        return pkgName;
    }

    public void setProcessName(String processName) {
        this.pkgName = processName;
    }

    /** The app's name, shown in the whitelist: the label. */
    public String getAppName() {
        return label;
    }

    public void setAppName(String appName) {
        this.label = appName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** The name shown for the app, as kept in the whitelist. */
    public String getTitle() {
        return label;
    }

    public void setTitle(String title) {
        this.label = title;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /** Adds a process of the app; the model holds every pid set. */
    public void setPid(int pid) {
        if (!pids.contains(pid)) {
            pids.add(pid);
        }
    }

    public int[] getPids() {
        int[] out = new int[pids.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = pids.get(i);
        }
        return out;
    }

    public void setOomAdj(int oomAdj) {
        this.oomAdj = oomAdj;
    }

    public boolean isSafeToKill() {
        return safeToKill;
    }

    public void setSafeToKill(boolean safeToKill) {
        this.safeToKill = safeToKill;
    }

    /** Kept by a protected rescan: the app is not to be stopped. */
    public boolean isLocked() {
        return !safeToKill;
    }

    public void setCleanLevel(int cleanLevel) {
        this.cleanLevel = cleanLevel;
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    public void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
    }

    public void setAppFlags(int appFlags) {
        this.appFlags = appFlags;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    /** Memory held by the app's processes, in bytes. */
    public long getMemorySize() {
        return memorySize;
    }

    public void setTotalPss(long totalPss) {
        this.memorySize = totalPss;
    }

    public int getSuggestType() {
        return suggestType;
    }

    public boolean isCleanSuggested() {
        return cleanSuggested;
    }

    public boolean isMemoryConsuming() {
        return memoryConsuming;
    }

    public void setServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }

    public void setLastActivityTime(long lastActivityTime) {
        this.lastActivityTime = lastActivityTime;
    }

    public void addService(ComponentName service) {
        services.add(service);
    }

    public void setKillLevel(KILL_LEVEL killLevel) {
        this.killLevel = killLevel;
    }

    public void setBatteryPercent(int batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    public void setAccount(boolean account, int value) {
        this.account = account;
        this.accountValue = value;
    }

    public void setUnusedService(boolean unusedService) {
        this.unusedService = unusedService;
    }

    public void setAbnormalMem(boolean abnormalMem) {
        this.abnormalMem = abnormalMem;
    }

    public void setCloudCtrl(boolean cloudCtrl) {
        this.cloudCtrl = cloudCtrl;
    }

    public void setAdviceKeep(int adviceKeep) {
        this.adviceKeep = adviceKeep;
    }

    public void setSocialProc(int socialProc) {
        this.socialProc = socialProc;
    }

    public void setDependUid(boolean dependUid) {
        this.dependUid = dependUid;
    }

    /** Advice a process filter gives on a process: keep it, with a priority. */
    public static class Advice {
        public String adviceId;
        public int priority;
    }

    /**
     * A running process as the filters see it. level: 0 may be stopped, 1 advised to keep,
     * 2 not offered.
     */
    public static class ProcessEntry {
        public int pid;
        public int importance;
        public final ArrayList<String> pkgNames = new ArrayList<>();
        public int level;
        public final ArrayList<Advice> advices = new ArrayList<>();
    }

    /** A named mark on a process record (e.g. "DependUid" 1). */
    public static class ProcessTag {
        public String name;
        public int value;
    }

    /** A running process while the scan groups it into models. */
    public static class ProcessRecord extends ProcessEntry {
        public int uid;
        public String processName;
        public int oomAdj;
        public final ArrayList<String> packageNames = pkgNames;
        public int cleanLevel;
        public final ArrayList<ProcessTag> tags = new ArrayList<>();
    }
}
