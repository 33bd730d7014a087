package com.ralrobex.spaceplus.cpucool.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.result.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import cpu.CpuTemperatureUtils;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolActivityTest {

    @Test
    public void readsTheTemperatureCoolsForFourSecondsThenShowsTheResult() throws Exception {
        // The kernel's thermal zones, in millidegrees: the hottest one is the CPU's temperature.
        File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "thermal");
        for (String[] zone : new String[][]{{"thermal_zone0", "38000"}, {"thermal_zone1", "42000"}}) {
            new File(root, zone[0]).mkdirs();
            Files.write(new File(root, zone[0] + "/temp").toPath(), zone[1].getBytes());
        }
        Field thermalRoot = CpuTemperatureUtils.class.getDeclaredField("thermalRoot");
        thermalRoot.setAccessible(true);
        thermalRoot.set(null, root.getPath());
        CpuCoolActivity activity = Robolectric.buildActivity(CpuCoolActivity.class,
                new Intent().putExtra("filesFlags", 201)).setup().get();
        View result = activity.findViewById(R.id.cpu_cool_result_layout);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cpu_anim_layout).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(View.GONE, result.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cpu_anim_layout).getVisibility());
        assertEquals("Cooled down to 42℃", ((TextView) activity.findViewById(R.id.cpu_cooled_down)).getText().toString());
    }
}
