package start;

import static tct.gpdatahub.sdk.gpupload.DataHubTestEnv.await;

import android.app.Activity;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.analytics.EventReporter;
import app.report.ReportManager;
import bi.com.tcl.bi.DataReportRestart;
import setting.ServerConfig;
import tct.gpdatahub.sdk.gpupload.DataHubTestEnv;
import tct.gpdatahub.sdk.gpupload.DataUploadManager;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartProgramTest {

    @After
    public void tearDown() {
        for (String name : new String[]{"bi.api.port", "datahub.api.port", "spaceplus.bi.url", "spaceplus.datahub.url"}) {
            System.clearProperty(name);
        }
    }

    private static String after(File file, long from) {
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            return new String(bytes, (int) from, bytes.length - (int) from, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void theApplicationsLoginReportAndEventsReachTheStandInsTheStartRuns() throws Exception {
        File reports = new File("target/stubs/bi_reports.jsonl"), records = new File("target/stubs/datahub_records.jsonl");
        long reportsBefore = reports.length(), recordsBefore = records.length();
        // the start's process is new: the BI and DataHub statics that earlier tests' Applications left go
        DataReportRestart.reset();
        DataHubTestEnv.reset();
        Field manager = ReportManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
        System.setProperty("bi.api.port", "0"); // as build/start.sh sets them
        System.setProperty("datahub.api.port", "0");
        StartProgram.startReportStandIns();
        // as ServerConfig reads it when the start's Application loads it first
        ServerConfig.baseUrl = System.getProperty("spaceplus.bi.url", "http://127.0.0.1:18081/bi/");
        RuntimeEnvironment.getApplication();
        await(() -> after(reports, reportsBefore).contains("1000000005"), "the login report");
        // the DataHub config request goes out 10 s after the start; a pause sends the events
        SystemClock.sleep(11_000);
        await(() -> DataUploadManager.serverConfigInit, "the DataHub config");
        EventReporter.reportTitleCount(EventReporter.CLEAN_RESULT_SHOW);
        Robolectric.buildActivity(Activity.class).setup().pause();
        await(() -> after(records, recordsBefore).contains(EventReporter.CLEAN_RESULT_SHOW), "the uploaded event");
    }
}
