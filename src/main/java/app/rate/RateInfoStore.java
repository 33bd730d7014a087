/*
 * Keeps rating-related counters and clean-up sizes in one preference group, named by
 * RATE_INF_NAME. Reads go through readRate and writes through writeRate, and both pass a type code
 * on to PrefsUtils. Type code 4 is used with the integer counters, 2 with long sizes and 1 with
 * the string size.
 */
package app.rate;

import app.ui.PrefsUtils;

public class RateInfoStore {
	
	private static final String RATE_INF_NAME = "rate_inf";
	private static final String EXCLUDE_MEM_CLEAN = "sz_exclude_mm";
	private static final String MEM_CLEAN_SIZE = "mm_sz";
	private static final String SIZE_CLEAN = "sz_cln";
	private static final String CLEAR_JUNK_TRIGGER = "junk_trig";
	private static final String FIRST_TIME_TRIGGER = "first_trig";

	public static int getJunkTrigger() {
		Object junkTrigger = readRate(CLEAR_JUNK_TRIGGER, 0, 4);
		// A missing counter reads as 0, both through the default passed to readRate and through
		// this null check.
		if (junkTrigger != null)
			return (Integer) junkTrigger;

		return 0;
	}

	public static int getFirstTrigger() {
		Object firstTrigger = readRate(FIRST_TIME_TRIGGER, 0, 4);
		if (firstTrigger != null)
			return (Integer) firstTrigger;

		return 0;
	}

	private static Object readRate(String name, Object obj, int type) {
		return PrefsUtils.getPreference(RATE_INF_NAME, name, obj, type);
	}

	public static void setMmSize(long size) {
		writeRate(MEM_CLEAN_SIZE, size, 2);
	}

	public static void setSzCln(String size) {
		writeRate(SIZE_CLEAN, size, 1);
	}

	public static void setSzExclude(long size) {
		writeRate(EXCLUDE_MEM_CLEAN, Long.valueOf(size), 2);
	}

	/**
	 * Increments by reading through the getter and then writing, so a counter that was never
	 * written goes from 0 to 1 on the first call.
	 */
	public static void incJunkTrigger() {
		int trigger = getJunkTrigger();
		writeRate(CLEAR_JUNK_TRIGGER, trigger + 1, 4);
	}

	public static void incFirstTrigger() {
		int trigger = getFirstTrigger();
		writeRate(FIRST_TIME_TRIGGER, trigger + 1, 4);
	}

	private static void writeRate(String obj, Object size, int type) {
		PrefsUtils.setPreference(RATE_INF_NAME, obj, size, type);
	}

}
