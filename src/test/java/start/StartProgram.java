package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start in its host here, Robolectric: starts the Application, launches an activity
 * (-Dstart.activity=class name, or -Dstart.uri=route for an ACTION_VIEW intent, else the first
 * launcher), starts the stand-in servers whose port setting is given, prints the texts it shows and saves a screenshot under target/screenshots/.
 * The stand-ins start first, so that their settings are set before the Application starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // first: the rule server's SQLite starts the Application
        startReportStandIns();
        if (System.getProperty(stubs.gamezone.GameZoneServer.PORT_SETTING) != null) {
            System.out.println("Game-zone stand-in server on port " + stubs.gamezone.GameZoneServer.start().port());
        }
        if (System.getProperty("rules.api.port") != null) {
            stubs.rules.RuleServer.start();
            System.out.println("Rule stand-in server at " + System.getProperty(stubs.rules.RuleServer.HOST_SETTING));
        }
        android.content.Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = new Intent();
        String name = System.getProperty("start.activity", "");
        String uri = System.getProperty("start.uri", "");
        if (!uri.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) throw new IllegalStateException("no activity for " + uri);
            name = info.activityInfo.name;
        } else if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
            if (launchers.isEmpty()) {
                System.out.println("No launcher activity in the manifest yet.");
                return;
            }
            name = launchers.get(0).activityInfo.name;
            intent = main;
        }
        intent.setClassName(app, name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.getLong("start.wait", 2000)));
        Activity activity = controller.get();
        System.out.println("Activity: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        View root = activity.getWindow().getDecorView();
        printTexts(root, "  ");
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + cls.getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** The BI report and DataHub stand-ins, whose port setting is given; they keep what they get under target/stubs/. */
    static void startReportStandIns() throws Exception {
        File records = new File("target/stubs");
        if (System.getProperty("bi.api.port") != null) {
            records.mkdirs();
            int port = new stubs.bi.BiReportServer(Integer.getInteger("bi.api.port", 0), "/bi/", "YOUR_ENCRYPT_KEY", records).start().getPort();
            System.setProperty("spaceplus.bi.url", "http://127.0.0.1:" + port + "/bi/");
            System.out.println("BI report stand-in server at " + System.getProperty("spaceplus.bi.url") + ", reports in " + new File(records, "bi_reports.jsonl"));
        }
        if (System.getProperty("datahub.api.port") != null) {
            records.mkdirs();
            File data = new File(System.getProperty("stubs.data", "stubs/data"), "upload/config.json");
            JSONObject config = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
            int port = new stubs.upload.DataHubServer(Integer.getInteger("datahub.api.port", 0), "/datahub/", records, config).start().getPort();
            System.setProperty("spaceplus.datahub.url", "http://127.0.0.1:" + port + "/datahub/");
            System.out.println("DataHub stand-in server at " + System.getProperty("spaceplus.datahub.url") + ", records in " + new File(records, "datahub_records.jsonl"));
        }
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }
}
