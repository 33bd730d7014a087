package app.junk.util;

/** Shared values of the junk code. */
public class JunkUtils {
    public static final String TAG = "JunkUtils";
}
