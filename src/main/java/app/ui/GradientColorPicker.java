/*
 * Maps a size in bytes to a colour band for junk-size display. The constructor loads the colours
 * from a resource array and pairs them with thresholds at 0, 200, 400 and 600 MB. It registers
 * this default configuration under "1". getColor looks up a configuration by action and returns
 * the colour of the highest threshold the size reaches.
 */
package app.ui;

import android.animation.ArgbEvaluator;

import appcontext.AppContextHolder;
import util2.Logger;
import app.model.GradientConfig;
import app.util.DebugFlag;

import com.ralrobex.spaceplus.junk.R;

import java.util.HashMap;
import java.util.Map;

public class GradientColorPicker {

    private static final String TAG = DimenUtils.class.getSimpleName();

    private ArgbEvaluator evaluator;

    private GradientConfig currentConfig;

    private Map<String, GradientConfig> configMap;

    public GradientColorPicker() {
        configMap = new HashMap<String, GradientConfig>();
        evaluator = new ArgbEvaluator();
        initDefaults();
    }

    private void initDefaults() {
        int[] colors = AppContextHolder.getContext().getResources().getIntArray(R.array.junk_gradient_colors);
        GradientConfig config = new GradientConfig();
        currentConfig = config;
        config.colors = colors;
        // Thresholds must be ascending and number at least four, since getColorForSize compares
        // only the last four; colors needs at least as many entries as thresholds.
        config.thresholds = new long[] {0, 200 * 1024 * 1024L, 400 * 1024 * 1024L, 600 * 1024 * 1024};

        configMap.put("1", config);
    }

    /**
     * 根据size所在区间返回对应颜色
     * <ul>
     * <li>若size 介于 [thresholds[i] ~ thresholds[i+1]) 之间，则返回colors[i]</li>
     * <li>若size >= thresholds[thresholds.length -1]时返回colors[thresholds.length - 1]</li>
     * </ul>
     * action用于从configMap中选择配置，未配置时使用默认配置
     *
     * @param isXiansu 未使用
     * @return 颜色值
     */
    public int getColor(long size, boolean isXiansu, String action) {
        return getColorForSize(size, isXiansu, action);
    }

    public int getColorForSize(long size, boolean isXiansu, String action) {
        if (size < 0 && DebugFlag.isDebug()) {
            Logger.info(TAG, "错误：值小于0");
        }
        // An unknown or null action falls back to the default configuration.
        GradientConfig config = configMap.get(action) != null ? configMap.get(action) : currentConfig;
        if (config.colors.length != config.thresholds.length && DebugFlag.isDebug()) {
            Logger.info(TAG, "错误：颜色数组和变化位置数组长度不一样");
        }
        // The checks run from the highest threshold down. With the defaults, 300 MB (314,572,800
        // bytes) fails 600 MB and 400 MB, meets 200 MB and returns colors[1]. A negative size
        // falls through to colors[0].
        if (size >= config.thresholds[config.thresholds.length - 1]) {
            return config.colors[config.thresholds.length - 1];
        } else if (size >= config.thresholds[config.thresholds.length - 2]) {
            return config.colors[config.thresholds.length - 2];
        } else if (size >= config.thresholds[config.thresholds.length - 3]) {
            return config.colors[config.thresholds.length - 3];
        } else {
            return config.colors[config.thresholds.length - 4];
        }
    }
}
