/*
 * Shows a list of recommended games that the launching intent passes in as a serialized ArrayList
 * under the "commend_info" extra. onCreate makes the system bars transparent, inflates and keeps
 * the content view, makes the title bar close the page, reads the extra and hands it to a vertical
 * RecyclerView through setupList. On destroy it clears Glide's memory cache, runs its own trim
 * handler with the UI-hidden level and drops the view reference.
 */
package com.ralsadex.gamezone.modules.recommendgame;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.base.BaseActivity;
import com.ralsadex.gamezone.pojo.CommendInfo;

import java.util.ArrayList;

import commend.CommendGameAdapter;

public class CommendGameActivity extends BaseActivity {

    private RelativeLayout titleLayout;
    private RecyclerView recyclerView;
    private CommendGameAdapter adapter;
    /**
     * Filled once from the intent extras in onCreate and handed to the adapter unchanged.
     */
    private ArrayList<CommendInfo> commendList;
    private View contentView;
    /**
     * Set only at TRIM_MEMORY_RUNNING_CRITICAL and read only when setupList constructs the
     * adapter.
     */
    private boolean isMemoryTrimmed = false;

    public void setTransparentStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Night mode keeps only the fullscreen layout flag; day mode adds light-bar flags so the
        // bar icons are drawn dark.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        // Bar backgrounds must be drawn by the window for the transparent colours below to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupList() {
        // The adapter receives the memory flag's value at creation; a later critical trim does not
        // reach it.
        adapter = new CommendGameAdapter(this, isMemoryTrimmed);
        LinearLayoutManager layoutManager = new  LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setList(commendList);
        // Redraws the whole list once, after the data has been set.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        // Inflated with no parent and kept in a field so onDestroy can drop the reference.
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_commend_played,null);
        setContentView(contentView);
        titleLayout = findViewById(R.id.layout_title);
        recyclerView = findViewById(R.id.commend_activity_recycle);
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity must be started with extras that hold a serializable ArrayList of
        // CommendInfo under "commend_info"; the cast is unchecked.
        Bundle bundle = getIntent().getExtras();
        commendList = (ArrayList<CommendInfo>) bundle.getSerializable("commend_info");
        setupList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.get(CommendGameActivity.this).clearMemory();
        // Calling the trim handler directly passes TRIM_MEMORY_UI_HIDDEN to Glide; the switch
        // ignores that level, so the flag does not change here.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        contentView = null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(CommendGameActivity.this).clearMemory();
    }

    /**
     * Glide trims by the given level, and only TRIM_MEMORY_RUNNING_CRITICAL sets the memory flag.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).trimMemory(level);
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                isMemoryTrimmed = true;
                break;
        }
    }
}
