package support;

import android.os.Trace;

/** Marks in the system trace where a screen starts to be built. */
public class StartupTrace {

    public static void mark() {
        Trace.beginSection("startup");
        Trace.endSection();
    }
}
