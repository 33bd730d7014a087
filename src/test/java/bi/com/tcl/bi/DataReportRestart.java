package bi.com.tcl.bi;

import android.app.Application;

import java.lang.reflect.Field;

/** Runs DataReport's start again, as the Application does, in this test's Application: its statics outlive a test. */
public final class DataReportRestart {

    public static void restart(Application app) throws Exception {
        reset();
        DataReport.needsPreInit = true;
        DataReport.getBuilder(app).setOverseaChannel(true).start();
        Field initialized = DataReport.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        for (int i = 0; i < 100 && !initialized.getBoolean(null); i++) {
            Thread.sleep(50);
        }
    }

    /** DataReport's statics as a new process has them, for an Application that starts it. */
    public static void reset() throws Exception {
        set("initialized", false);
        set("reporter", null);
        set("reportManager", null);
    }

    private static void set(String name, Object value) throws Exception {
        Field f = DataReport.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
