/*
 * Shows the recently played mini games from the database helper in a vertical list, and reloads
 * that list whenever a game-info change event arrives. onCreate makes the system bars transparent,
 * inflates the layout, makes the title bar close the page, builds the list, registers the change
 * listener and reports a page view. Every load goes through refreshList, which posts the database
 * read and adapter update onto the RecyclerView's UI-thread queue. Memory callbacks pass the
 * pressure level to Glide's cache, and a critical level sets a flag that the adapter receives only
 * when it is constructed.
 */
package com.ralsadex.gamezone.modules.recentlyplayed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.base.BaseActivity;
import com.ralsadex.gamezone.database.GameDBHelper;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;
import com.ralsadex.gamezone.util.EventHelp;

import java.util.List;

import recent.RecentlyPlayedAdapter;
import gamezone.RecentPlayReporter;
import util2.Logger;

public class RecentlyPlayedActivity extends BaseActivity {

    private RelativeLayout titleLayout;
    private RecyclerView recyclerView;
    private RecentlyPlayedAdapter adapter;
    /**
     * Set only by onTrimMemory at TRIM_MEMORY_RUNNING_CRITICAL and read only in initRecyclerView,
     * so the adapter gets the value it had when it was created.
     */
    private boolean isMemoryTrimmed = false;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter has to exist before refreshList runs, because the posted loadRecentlyPlayed
        // calls adapter.setList.
        adapter = new RecentlyPlayedAdapter(this, isMemoryTrimmed);
        recyclerView.setAdapter(adapter);
        refreshList();
    }

    private void loadRecentlyPlayed() {
        List<MiniGamesInfo> miniGamesInfoTop50 = GameDBHelper.INSTANCE.getRecentlyPlayedTop50();
        Logger.debug("RecentlyPlayedActivity", "miniGamesInfoTop50 size :" + miniGamesInfoTop50.size());
        adapter.setList(miniGamesInfoTop50);
        // A full data-set refresh, so every visible row rebinds after each reload.
        adapter.notifyDataSetChanged();
    }

    /**
     * The changed game itself is not used; any change reloads the whole list from the database.
     */
    private void onGameInfoChanged(MiniGamesInfo newInfo) {
        refreshList();
    }

    private void refreshList() {
        // View.post queues the load on the UI thread, so a change event from another thread still
        // updates the adapter on the main thread, after the current message has finished.
        recyclerView.post(() -> loadRecentlyPlayed());
    }

    private void registerEventListener() {
        // Passes this activity together with the callback that triggers a list reload.
        EventHelp.INSTANCE.registerGameInfoListener(this, this::onGameInfoChanged);
    }

    public void setTransparentStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Masks uiMode down to its night bits; in night mode only the fullscreen layout flag is
        // set, leaving light status and navigation icons.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            // In day mode the light-bar flags ask for dark icons, so they stay visible on a light
            // background behind the transparent bars.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        // Without this flag the window does not draw the bar backgrounds, and the transparent
        // colours below would have no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the window flags are in place before the layout is
        // attached.
        setTransparentStatusBar();
        setContentView(R.layout.activity_recently_played);
        titleLayout = findViewById(R.id.layout_title);
        recyclerView = findViewById(R.id.recentlyList);
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the title bar closes the page.
                finish();
            }
        });
        initRecyclerView();
        registerEventListener();
        RecentPlayReporter.reportPageView(RecentlyPlayedActivity.this, "recently_played_page");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops every image Glide holds in memory, so rows reload their images from disk or
        // network afterwards.
        Glide.get(RecentlyPlayedActivity.this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Glide trims its cache by the same level; the switch below reacts to only one level, and
        // every other level leaves the flag untouched.
        Glide.get(this).trimMemory(level);
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                isMemoryTrimmed = true;
                break;
        }
    }
}
