/*
 * Tests Build.MODEL in two ways: whether it contains a two-letter pattern in any of three casings,
 * and whether it equals, ignoring case, one of a fixed list of model names.
 */
package app.util;

import android.os.Build;
import android.text.TextUtils;

public class DeviceModelChecker {
	// 已知机型列表，直接写死
	private static final String[] knownModels = new String[] {
		"XT1085",
		"A520L",
		"6043D",
		"TCL-P688L",
		"Orange Roya",
		"5050A",
		"HUAWEI P7-L09",
		"HUAWEI NXT-AL10",
		"OPPO R7s",
		"SM-N9006",
		"HTC D820u",
		"Nexus 5X",
	    "Lenovo K50-t3s",
	};
	
	private static String getModel() {
		return Build.MODEL;
	}
	
	/**
	 * 判断是否小米手机
	 */
	public static boolean isXiaomi() {
		final String model = getModel();
		// This is a substring test, so "Redmi Note" matches through "mi"; an empty or null model
		// gives false.
		return !TextUtils.isEmpty(model) && (model.contains("MI") || model.contains("Mi") || model.contains("mi")) ? true : false;
	}
	
	/**
	 * 判断当前机型是否在已知机型列表中
	 */
	public static boolean isKnownModel() {
		boolean result = false;
		
		final String model = getModel();
		
		if (TextUtils.isEmpty(model)) return false;

		final int length = knownModels.length;
		for (int i = 0; i < length; i++) {
			if (model.equalsIgnoreCase(knownModels[i])) {
				result = true;
				break;
			}
		}
		
		return result;
	}
}
