package com.ralsadex.gamezone.modules.playgame;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

/**
 * Plays an H5 game in a WebView. Extras: "game_info" (MiniGamesInfo) or "game_info_string" (its
 * JSON, from a home-screen shortcut); "url_type" 3 with "banner_link" opens that link instead;
 * "game_entrance" tells where the game was started from.
 */
public class PlayGameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url;
        if (getIntent().getIntExtra("url_type", 2) == 3) {
            url = getIntent().getStringExtra("banner_link");
        } else {
            MiniGamesInfo game = getIntent().getParcelableExtra("game_info");
            String json = getIntent().getStringExtra("game_info_string");
            if (game == null && !TextUtils.isEmpty(json)) {
                game = new Gson().fromJson(json, MiniGamesInfo.class);
            }
            url = game == null ? null : game.getLink();
        }
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        WebView webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(url);
    }
}
