package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Days as yyyy-MM-dd and times as yyyy-MM-dd HH:mm:ss, in the device's time zone. */
public class TimeUtil {
    private static final String DAY = "yyyy-MM-dd";

    public static String getToday() {
        return new SimpleDateFormat(DAY, Locale.US).format(new Date());
    }

    public static String getCurrentDate() {
        return getToday();
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Start of the day in epoch milliseconds. */
    public static long parseDate(String date) throws ParseException {
        return new SimpleDateFormat(DAY, Locale.US).parse(date).getTime();
    }

    /** 1 when a is a later day than b, -1 when earlier, 0 on the same day or a day not readable. */
    public static int compareDates(String a, String b) {
        try {
            return Long.signum(parseDate(a) - parseDate(b));
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The latest of the days, the one up to which records are pending. */
    public static String joinDates(List<String> dates) {
        String latest = null;
        for (String d : dates) {
            if (latest == null || compareDates(d, latest) > 0) {
                latest = d;
            }
        }
        return latest;
    }
}
