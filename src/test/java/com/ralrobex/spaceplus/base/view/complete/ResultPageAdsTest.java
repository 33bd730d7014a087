package com.ralrobex.spaceplus.base.view.complete;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrobex.result.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;

import app.recommend.RecommendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultPageAdsTest {
    @Test
    public void cleanResultAsksForItsInterstitialGetsNoFillAndShowsNoAd() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CompleteViewNew view = new CompleteViewNew(activity);
        view.setId(View.generateViewId());
        activity.setContentView(view);
        view.setScanInfoBean(new RecommendState());
        view.setmCleanedValue("12.5");
        view.setmCleanedUnit("MB");
        view.setmCommands(new ArrayList<>());
        view.showCompleteView(activity.getSupportFragmentManager(), ResultCompleteFragment.newInstance(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("onAdFailed:") && l.msg.contains("No fill")));
        assertEquals(0, ((ViewGroup) view.findViewById(R.id.cyvevo_result_complete)).getChildCount());
    }
}
