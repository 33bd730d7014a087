package app.boost.clean;

import app.boost.scan.TaskConfig;

/**
 * 清理设置项。
 */
public class CleanSettings extends TaskConfig {
    /**
     * 清理结果扫描方式。
     */
    public int scanMode = 1;
    /**
     * 当前的搜索敏感程度。
     */
    public int level = 0;
    /**
     * 自动清理。
     */
    public boolean autoClean = false;
    /**
     * 是否显示通知栏。
     */
    public boolean showNotify = true;

    /**
     * Defaults to true.
     */
    public boolean enabled2 = true;
    /**
     * Processes that share a package all take the highest level of the group.
     */
    public boolean unifyRelatedLevels = false;
}
