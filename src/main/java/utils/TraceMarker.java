package utils;

import android.os.Trace;

/** Puts a named mark into the system trace, to see where a step begins when tracing the app. */
public class TraceMarker {

    public static void mark(String name) {
        Trace.beginSection(name);
        Trace.endSection();
    }
}
