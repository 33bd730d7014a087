package com.ralrobex.spaceplus.base.view.complete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.result.R;
import com.ralrobex.spaceplus.cpucool.activity.CpuCoolActivity;
import com.ralrobex.spaceplus.setting.recommend.bean.RecommendDisplayBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import app.recommend.RecommendFactory;
import app.recommend.RecommendState;
import app.ui.PrefsUtils;
import recommend.RecommendManager;

@RunWith(RobolectricTestRunner.class)
public class ResultCompleteFragmentTest {
    private AppCompatActivity activity;
    private RecyclerView list;

    /** Shows the result of a clean of 12.5 MB with the cards given, as JunkActivity does. */
    private void showCleanResult(ArrayList<RecommendDisplayBean> cards) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CompleteViewNew view = new CompleteViewNew(activity);
        view.setId(View.generateViewId());
        activity.setContentView(view);
        view.setScanInfoBean(new RecommendState());
        view.setmCleanedValue("12.5");
        view.setmCleanedUnit("MB");
        view.setmCommands(cards);
        view.setCleanFlags(true, false);
        view.showCompleteView(activity.getSupportFragmentManager(), ResultCompleteFragment.newInstance(2));
        shadowOf(Looper.getMainLooper()).idle();
        list = view.findViewById(R.id.recycleView);
    }

    private void endHeadAnimation() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void headShowsTheFreedSizeThenTheCardsFollowAndTheCoolCardOpensTheCooler() {
        PrefsUtils.putBoolean2(RuntimeEnvironment.getApplication(), "filemananger_isshow_boost", true);
        // The save/cool card shows the cool card every fourth time.
        PrefsUtils.putJunkInt("result_layout_switch_new", 3);
        showCleanResult(RecommendManager.getInstance().getDisplayRecommendList(2, new RecommendState()));
        assertEquals("12.5 MB cleaned", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());

        endHeadAnimation();
        // The junk page's cards: the save-power/CPU card; the rate card goes while online and the
        // app-rate card always.
        assertEquals(2, list.getAdapter().getItemCount());
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(AdtmingItemView.class, card.getClass());
        card.findViewById(R.id.rootView).performClick();
        assertEquals(CpuCoolActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheCpuCardStartsTheCoolerAndACardWithoutScreenNothing() {
        ArrayList<RecommendDisplayBean> cards = new ArrayList<>();
        cards.add(RecommendFactory.cpuColdItem("60"));
        // The tree holds no antivirus screen.
        RecommendDisplayBean antivirus = RecommendFactory.virusItem("2");
        antivirus.sortOrder = 1;
        cards.add(antivirus);
        showCleanResult(cards);
        endHeadAnimation();

        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.main_layout).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.main_layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CpuCoolActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void offlineTheCardsTheRulesAllowFollowTheHead() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        showCleanResult(RecommendManager.getInstance().getDisplayRecommendList(2, new RecommendState()));
        endHeadAnimation();
        // Offline the rate card stays; the save-power card is off and the app-rate card never shows.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
