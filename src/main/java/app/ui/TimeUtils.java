package app.ui;

/** Time spans in hours and minutes. */
public class TimeUtils {

    /** Milliseconds as {hours, minutes of the hour}. */
    public static long[] toHourAndMinute(long millis) {
        long minutes = millis / 60000L;
        return new long[]{minutes / 60, minutes % 60};
    }
}
