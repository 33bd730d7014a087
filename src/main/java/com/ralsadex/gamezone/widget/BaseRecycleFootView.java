package com.ralsadex.gamezone.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.gamezone.R;

/**
 * The footer of a paged list: loading (1), failed with tap to retry (2), no more pages (3).
 */
public class BaseRecycleFootView extends FrameLayout {
    public static final int STATE_LOADING = 1;
    public static final int STATE_RETRY = 2;
    public static final int STATE_NO_MORE = 3;

    private final TextView loadText;
    private final View progressBar;
    private int state = STATE_LOADING;

    public BaseRecycleFootView(Context context) {
        super(context);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.recycle_foot_view, this, true);
        loadText = findViewById(R.id.recycle_load_text);
        progressBar = findViewById(R.id.recycle_progressbar);
        setState(STATE_LOADING);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        progressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        if (state == STATE_LOADING) {
            loadText.setText(R.string.game_foot_loading);
        } else if (state == STATE_RETRY) {
            loadText.setText(R.string.game_foot_retry);
        } else {
            loadText.setText(R.string.game_foot_no_more);
        }
    }
}
