/*
 * Displays third-party privacy sources in a list and opens a policy screen for the tapped entry.
 * onCreate takes the list from the launching intent's "privacyUrls" extra when present, and
 * otherwise starts a network request; it then builds the views. The adapter and the click handler
 * share the same privacyInfos list, so rows fetched later appear once the adapter is notified. The
 * window draws behind transparent system bars, with icon tint chosen by night mode.
 */
package com.ralsadex.gamezone.modules.privacy;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralsadex.common.network.http.HttpCallback;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.base.BaseActivity;
import com.ralsadex.gamezone.pojo.PrivacyInfo;
import com.ralsadex.gamezone.protocol.GamePrivacyListData;
import com.ralsadex.gamezone.widget.CustomRecycleView;
import com.ralsadex.gamezone.widget.HPLinearLayoutManager;

import java.util.ArrayList;

public class ThirdPartyPrivacyControlActivity extends BaseActivity {

    private PrivacyAdapter privacyAdapter;
    private ArrayList<PrivacyInfo> privacyInfos = new ArrayList<>();

    /**
     * 初始换控件
     */
    private void initViews() {
        setContentView(R.layout.third_party_activity_contorl);
        TextView textView = findViewById(R.id.tv_title);
        textView.setText(R.string.third_privacy);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            finish();
          }
        });
        CustomRecycleView recyclerView = findViewById(R.id.privacy_recycler_view);
        recyclerView.setLayoutManager(new HPLinearLayoutManager(this));
        privacyAdapter = new PrivacyAdapter(this, privacyInfos);
        recyclerView.setAdapter(privacyAdapter);
        privacyAdapter.setOnItemClickListener(new PrivacyAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(int position) {
            Intent intent = new Intent(ThirdPartyPrivacyControlActivity.this, ThirdPartyPrivacyPolicyActivity.class);
            // With one or more URLs the loop leaves privacyUrl as the first entry; with an empty
            // list it stays null, and the policy screen receives a null extra.
            ArrayList<String> privacyUrls = privacyInfos.get(position).getPrivacyUrls();
            String privacyUrl = null;
            for (int i = 0; i < privacyUrls.size(); i++) {
              privacyUrl = privacyUrls.get(0);
            }
            intent.putExtra("html_privacy", privacyUrl);
            intent.putExtra("title_name", privacyInfos.get(position).getSourceName());
            startActivity(intent);
          }
        });
    }

    public void setImmersiveStatusBar() {
      Window window = getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      // Masks out only the night bits of uiMode so that other mode flags don't affect the
      // comparison.
      int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
      // In night mode only layout fullscreen is set, so the bar icons stay light; in day mode the
      // light-bar flags make the status and navigation icons dark so they show on a light
      // background.
      if (mode == Configuration.UI_MODE_NIGHT_YES) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      } else {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      }
      // Transparent bar colours only take effect when the window draws the system bar backgrounds
      // itself.
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
      window.setNavigationBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar();
        Intent intent = getIntent();
        Object obj = intent.getSerializableExtra("privacyUrls");
        if (obj != null) {
            // Replaces the field before initViews runs, so the adapter is built on the passed
            // list.
            privacyInfos = (ArrayList<PrivacyInfo>) obj;
        } else {
            new GamePrivacyListData(new HttpCallback<ArrayList<PrivacyInfo>>() {
                @Override
                public void onSuccess(ArrayList<PrivacyInfo> arrayList) {
                    // A null or empty response leaves the list unchanged, and failure and cancel
                    // do nothing, so the screen then stays empty.
                    if (arrayList != null && arrayList.size() > 0) {
                        privacyInfos.addAll(arrayList);
                        privacyAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(int i, String s, Object o) {

                }

                @Override
                public void onCancel() {

                }
            }).send();
        }
        // Runs after the list is chosen because the adapter keeps the reference it receives here.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
        case android.R.id.home:
          finish();
          return true;
      }
      return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
