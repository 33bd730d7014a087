package com.ralrobex.spaceplus.junk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CleanAnimaFlameControllerTest {

    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // the view waits for its reveal on a thread of its own
            Thread.sleep(5);
        }
    }

    @Test
    public void systemCacheCleanEndsTheAnimationOnlyWhenTheCleanHasEnded() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        final List<String> heard = new ArrayList<>();
        CleanAnimaController controller = new CleanAnimaFlameController(activity, frame, 20L << 20, true);
        controller.setJunkSize(30L << 20);
        controller.setup(true, new ColorDrawable());
        controller.setAnimaListener(new CleanAnimaFlameView.CleanAnimaListener() {
            @Override
            public void onCleanCancel() {
                heard.add("cancel");
            }

            @Override
            public void onCleanAnimaFinish(long size) {
                heard.add("finished " + size);
            }

            @Override
            public void onCleanFinish() {
                heard.add("clean ended");
            }
        });
        controller.reset();
        controller.setAnimaType(CleanAnimaController.ANIMA_TYPE_QUEUED_ICONS);
        controller.start(1000);

        run(3000);
        assertTrue(controller.isAnimating());
        assertTrue(heard.isEmpty());

        controller.notifyCleanFinish();
        run(1000);

        assertEquals("[clean ended, finished " + (20L << 20) + "]", heard.toString());
        assertTrue(!controller.isAnimating() && controller.isCleanFinished());
    }
}
