/*
 * Lets the user report a problem with a mini game. It lists the problem options passed in the
 * launching intent, collects the ticked problem ids, an optional comment and image files, and
 * sends them with a stored device UUID through ReportProtocol. Tapping a row in
 * ReportOptionsAdapter toggles that option's selected flag and updates selectedProblemIds, and
 * that list gates the submit button. Submitting decodes each image path to a downsampled bitmap,
 * Base64-encodes it, shows a progress dialog and closes the screen when the server answers "0".
 * Back presses go through handleBack, which asks for confirmation through ExitReportDialog when
 * any input exists.
 */
package com.ralsadex.gamezone.modules.report;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralsadex.common.network.http.HttpCallback;
import com.ralsadex.common.network.http.NetworkHelper;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.base.BaseActivity;
import com.ralsadex.gamezone.framework.util.StringUtils;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;
import com.ralsadex.gamezone.pojo.ReportOptions;
import com.ralsadex.gamezone.protocol.ReportProtocol;
import com.ralsadex.gamezone.widget.CustomRecycleView;
import com.ralsadex.gamezone.widget.HPLinearLayoutManager;
import com.ralsadex.gamezone.widget.MyEditText;

import analytics.Analytics;
import appcontext.AppContextHolder;
import dialogs.ExitReportDialog;
import app.config.UserPrefs;
import thread.ThreadUtils;
import util2.AndroidUtil;
import util2.BitmapUtil;
import util2.CollectionUtil;
import util2.DisplayUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * 游戏问题反馈界面
 */
public class GameReportActivity extends BaseActivity
{
    /**
     * Comes from the intent extra "reportOptionsList" and may be null, in which case
     * setupOptionsLayout builds no list; the click listener toggles each item's selected flag in
     * place.
     */
    private ArrayList<ReportOptions>  reportOptions;
    /**
     * Local file paths of images to attach; on submit each one is decoded and sent Base64-encoded.
     */
    private ArrayList<String>         imagePaths;
    /**
     * Rebuilt on every submit, holding one Base64 string for each image that opened without a
     * FileNotFoundException.
     */
    private ArrayList<String>         imageDataList;
    private CustomRecycleView         optionsRecycler;
    private TextView                  submitButton;
    /**
     * Problem ids of the currently ticked options; submit does nothing while this is empty, and
     * handleBack reads it to decide whether to ask for confirmation.
     */
    private ArrayList<Integer>        selectedProblemIds;
    /**
     * Read from the "game_id" extra, defaulting to 0 when absent; it is sent with the report and
     * with the submit analytics event.
     */
    private int                       gameId;
    private TextView                  contentNumText;
    private MyEditText                commentInput;
    private String                    commentText;
    private ImageView                 backButton;
    /**
     * Holds only the most recently decoded image; it is recycled after a successful report.
     */
    private Bitmap                    previewBitmap;
    private ReportOptionsAdapter      optionsAdapter;
    private MiniGamesInfo             miniGame;
    /**
     * Shown while the report uploads; cancelling it finishes the activity, and each network
     * callback dismisses it and sets the field to null.
     */
    private ProgressDialog            progressDialog;
    private ExitReportDialog          exitDialog;
    private UserPrefs                 userPrefs;
    
    // 构造函数：初始化已选问题列表
    public GameReportActivity()
    {
        selectedProblemIds = new ArrayList<>();
    }
    
    @Override
    protected void onDestroy()
    {
        // Dialogs still showing are dismissed so they are not left attached to a window that is
        // being destroyed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Only the key-up of Back is intercepted, and returning true consumes it so the default
        // back handling does not also run.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    
    private void handleBack()
    {
        // The screen closes without asking only when there is no comment text, no ticked option
        // and no image; any input brings up the confirmation dialog instead.
        if (TextUtils.isEmpty(commentInput.getText()) && 
            CollectionUtil.isCollectionEmpty(selectedProblemIds) && 
            CollectionUtil.isCollectionEmpty(imagePaths)) {
            finish();
        } else {
            showExitDialog();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        setContentView(R.layout.game_report_layout);
        userPrefs = UserPrefs.getInstance(AppContextHolder.getAppContext());
        backButton = (ImageView) findViewById(R.id.back);
        miniGame = getIntent().getParcelableExtra("miniGames");
        gameId = getIntent().getIntExtra("game_id", 0);
        imagePaths = new ArrayList<>();
        reportOptions = new ArrayList<>();
        // Replaces the empty list created above; the cast expects the extra to be an ArrayList of
        // ReportOptions, and a missing extra leaves the field null.
        reportOptions = (ArrayList<ReportOptions>) getIntent().getSerializableExtra("reportOptionsList");
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        
        // Touches outside cannot cancel the dialog, so cancelling it (for example with Back)
        // abandons the screen rather than returning to the form.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                finish();
            }
        });
        
        initViews();
        
        // 设置返回按钮点击事件
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                handleBack();
            }
        });
        
        // 上报页面访问事件
        ArrayMap<String, String> param = new ArrayMap<>();
        // The page view is tracked under "game_zone_index_pv", and the page_name parameter marks
        // it as the report page.
        param.put("page_name", "game_zone_report_pv");
        Analytics.getInstance().trackPage(this, "game_zone_index_pv", param);
    }
    
    private void trackReportViewAsync()
    {
        // trackReportView dereferences miniGame for every parameter, so nothing is tracked when
        // the extra was absent. The work runs through ThreadUtils.runAsync.
        if (miniGame != null) {
            GameReportActivity context = this;
            ThreadUtils.runAsync(() -> context.trackReportView());
        }
    }

    private void initViews()
    {
        optionsRecycler = (CustomRecycleView) findViewById(R.id.report_recycler);
        submitButton = (TextView) findViewById(R.id.btn_click_report);
        
        // 初始化选项布局
        setupOptionsLayout(getResources().getConfiguration().orientation);
        
        // 设置提交按钮初始状态
        if (!CollectionUtil.isCollectionEmpty(selectedProblemIds)) {
            submitButton.setBackground(getResources().getDrawable(R.drawable.btn_report_start_click_normal));
        }
        
        contentNumText = (TextView) findViewById(R.id.report_content_num);
        contentNumText.setText("(" + 0);
        commentInput = (MyEditText) findViewById(R.id.et_comment_comment);
        
        // 监听文本输入
        commentInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // onTextChanged receives the whole current text, so the counter shows the total
                // length: typing "abc" displays "(3".
                contentNumText.setText("(" + s.length());
            }
            
            @Override
            public void afterTextChanged(Editable s) {}
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });
        
        // 设置提交按钮点击事件
        submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Nothing is sent until at least one problem option is ticked.
                if (CollectionUtil.isCollectionEmpty(selectedProblemIds)) {
                    return;
                }
                
                // 上报点击提交按钮的事件
                if (miniGame != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("game_id", String.valueOf(gameId));
                    bundle.putString("game_name", miniGame.getName());
                    bundle.putString("game_tag", CollectionUtil.joinStrings(miniGame.getTags()));
                    Analytics.getInstance().logEvent(GameReportActivity.this, "game_zone_submit_report", bundle);
                }
                
                // 上报游戏反馈事件
                trackReportViewAsync();
                
                // 检查网络连接
                if (!NetworkHelper.isNetworkAvailable(GameReportActivity.this)) {
                    Toast.makeText(GameReportActivity.this, 
                                  R.string.report_network_fail, 
                                  Toast.LENGTH_LONG).show();
                    return;
                }
                
                // 显示加载对话框
                if (progressDialog != null) {
                    progressDialog.setMessage(getResources().getString(R.string.btn_sumbit));
                    progressDialog.show();
                }
                
                // The comment is trimmed, so a comment made only of spaces is sent as empty.
                commentText = commentInput.getText().toString().trim();
                imageDataList = new ArrayList<>();
                
                // 处理图片
                if (imagePaths.size() > 0) {
                    for (int i = 0; i < imagePaths.size(); i++) {
                        String imagePath = imagePaths.get(i);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // BitmapFactory rounds inSampleSize down to a power of two, so 3 acts as
                        // 2: a 4000x3000 photo decodes at 2000x1500, about a quarter of the pixels
                        // to encode.
                        options.inSampleSize = 3;
                        options.inJustDecodeBounds = false;
                        // Each path becomes a file URI so the content resolver can open it as a
                        // stream.
                        Uri imageUri = Uri.fromFile(new File(imagePath));
                        
                        try {
                            previewBitmap = BitmapFactory.decodeStream(
                                getContentResolver().openInputStream(imageUri), null, options);
                            String imageBase64 = BitmapUtil.bitmapToBase64(previewBitmap);
                            imageDataList.add(imageBase64);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                
                submitReport(commentText, imageDataList, selectedProblemIds);
            }
        });
    }
    
    private void trackReportView()
    {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("game_name", miniGame.getName());
        param.put("game_id", String.valueOf(miniGame.getId()));
        param.put("game_link", miniGame.getLink());
        param.put("game_provider", miniGame.getSource());
        param.put("game_tag", CollectionUtil.joinStrings(miniGame.getTags()));
        Analytics.getInstance().trackPageEvent("game_zone_report", param, true);
    }
    
    private void submitReport(String comments, ArrayList<String> images, ArrayList<Integer> problemIds)
    {
        // 获取UUID，如果不存在则生成并保存
        String uuid = userPrefs.getUuid();
        if (TextUtils.isEmpty(uuid)) {
            uuid = AndroidUtil.generateUuid();
            userPrefs.setUuid(uuid);
        }
        
        // All three callbacks close the loading dialog. Only onSuccess with the body "0" counts as
        // accepted; any other body shows the same failure toast as onFailure and keeps the form
        // open.
        ReportProtocol reportProtocol = new ReportProtocol(new HttpCallback<String>()
        {
            @Override
            public void onFailure(int errorCode, String message, Object extra)
            {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                Toast.makeText(GameReportActivity.this, R.string.report_fail, Toast.LENGTH_LONG).show();
            }
            
            @Override
            public void onSuccess(String response)
            {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                
                // On acceptance the current time is stored and the saved report count is
                // incremented (for example 2 becomes 3) before the screen closes.
                if (!StringUtils.isEmpty(response) && "0".equals(response)) {
                    userPrefs.setUpgradeLastTime(GameReportActivity.this, System.currentTimeMillis());
                    int reportCount = userPrefs.getReportClickNum() + 1;
                    userPrefs.setReportClickNum(GameReportActivity.this, reportCount);
                    
                    // 上报反馈提交成功事件
                    Analytics.getInstance().logEventOnly("game_zone_submit_report_success");
                    
                    Toast.makeText(GameReportActivity.this, R.string.report_success, Toast.LENGTH_LONG).show();
                    
                    // The last decoded image's pixel memory is released before the activity
                    // finishes.
                    if (previewBitmap != null && !previewBitmap.isRecycled()) {
                        previewBitmap.recycle();
                        previewBitmap = null;
                    }
                    
                    System.gc();
                    finish();
                } else {
                    Toast.makeText(GameReportActivity.this, R.string.report_fail, Toast.LENGTH_LONG).show();
                }
            }
            
            @Override
            public void onCancel()
            {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        }, comments, gameId, images, problemIds, uuid);
        
        // Starts the request; the result arrives through the callback above.
        reportProtocol.send();
    }
    
    public void setupStatusBar()
    {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        
        // Night mode is read by masking uiMode with UI_MODE_NIGHT_MASK. In light mode the
        // light-bar flags make status and navigation icons dark so they stay visible on a light
        // background.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) 
                == Configuration.UI_MODE_NIGHT_YES) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | 
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | 
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        
        // This flag lets the window draw the system bar backgrounds, which the transparent bar
        // colors set next need in order to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
    
    private void setupOptionsLayout(int orientation)
    {
        if (!CollectionUtil.isCollectionEmpty(reportOptions)) {
            // 根据屏幕方向设置布局管理器
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                optionsRecycler.setLayoutManager(gridLayoutManager);
            } else {
                optionsRecycler.setLayoutManager(new HPLinearLayoutManager(this));
            }
            
            optionsAdapter = new ReportOptionsAdapter(this, reportOptions);
            optionsRecycler.setAdapter(optionsAdapter);
            
            optionsAdapter.setOnItemClickListener(new ReportOptionsAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(int position)
                {
                    if (CollectionUtil.isCollectionEmpty(reportOptions) || position <= -1) {
                        return;
                    }
                    
                    int problemId = reportOptions.get(position).getProblemId();
                    
                    // Ticking adds the id and switches to the active submit background. Unticking
                    // clears the flag, drops the matching id, and restores the inactive background
                    // once no id is left.
                    if (!reportOptions.get(position).isSelected()) {
                        reportOptions.get(position).setSelected(true);
                        selectedProblemIds.add(problemId);
                        submitButton.setBackground(getResources().getDrawable(R.drawable.btn_report_start_click_normal));
                    } else {
                        for (int i = 0; i < selectedProblemIds.size(); i++) {
                            if (selectedProblemIds.get(i) == reportOptions.get(position).getProblemId()) {
                                reportOptions.get(position).setSelected(false);
                                selectedProblemIds.remove(i);
                            }
                        }
                        
                        if (CollectionUtil.isCollectionEmpty(selectedProblemIds)) {
                            submitButton.setBackground(getResources().getDrawable(R.drawable.btn_report_start));
                        }
                    }
                    
                    // Every row is rebound, so the checkboxes match the flags and each row's
                    // captured position is refreshed.
                    optionsAdapter.notifyDataSetChanged();
                }
            });
        }
    }
    
    private void showExitDialog()
    {
        // Any confirmation dialog already showing is dismissed first, so only one is on screen.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        
        exitDialog = new ExitReportDialog(this, new ExitReportDialog.ExitConfirmListener()
        {
            @Override
            public void onConfirm()
            {
                // Confirming discards the entered input and closes the screen.
                finish();
            }
        });
        
        exitDialog.show();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // 根据新方向重新设置布局
        setupOptionsLayout(newConfig.orientation);
        // 非平板设备重新创建Activity
        if (!DisplayUtil.isTablet()) {
            recreate();
        }
    }
}
