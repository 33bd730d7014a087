package processfilter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProcessFilterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static ProcessModel.ProcessRecord record(String pkg, int importance) {
        ProcessModel.ProcessRecord record = new ProcessModel.ProcessRecord();
        record.packageNames.add(pkg);
        record.importance = importance;
        return record;
    }

    @Test
    public void launcherAndInputMethodAreNeverOffered() {
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.home", "com.home.Home"));
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.home", "com.home.Home"), home);
        ResolveInfo ime = new ResolveInfo();
        ime.serviceInfo = new ServiceInfo();
        ime.serviceInfo.packageName = "com.keyboard";
        ime.serviceInfo.name = "com.keyboard.Ime";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("android.view.InputMethod"), ime);

        PackageFilter filter = new PackageFilter(context);
        ProcessModel.ProcessRecord launcher = record("com.home", 200);
        ProcessModel.ProcessRecord keyboard = record("com.keyboard", 200);
        ProcessModel.ProcessRecord game = record("com.game", 400);
        filter.evaluate(launcher);
        filter.evaluate(keyboard);
        filter.evaluate(game);
        assertEquals(2, launcher.level);
        assertEquals(2, keyboard.level);
        assertEquals(0, game.level);
    }

    @Test
    public void keepAdviceAndLastAppAdviseKeepingWithoutOverridingHidden() {
        ProcessModel.ProcessRecord clock = record("com.vendor.Clock", 400);
        new KeepAdviceFilter(context).evaluate(clock);
        assertEquals(1, clock.level);
        assertEquals("AdviceKeep", clock.advices.get(0).adviceId);
        assertEquals(3, clock.advices.get(0).priority);

        ProcessModel.ProcessRecord visible = record("com.game", 100);
        new LastAppFilter(context).evaluate(visible);
        assertEquals(1, visible.level);

        ProcessModel.ProcessRecord hidden = record("com.weather", 100);
        hidden.level = 2;
        new KeepAdviceFilter(context).evaluate(hidden);
        new LastAppFilter(context).evaluate(hidden);
        assertEquals(2, hidden.level);
    }
}
