package store;

import android.content.Context;

import app.cylazo.ReportDao;
import upload.ReportUploader;

/** The reporter of oversea builds: JSON reports, sent under the oversea report type. */
public class OverseaReporter extends DomesticReporter {

    public OverseaReporter(Context context, ReportDao dao, boolean debug) {
        super(dao, new ReportUploader(context, "", debug ? "oversea_test" : "oversea", null));
    }
}
