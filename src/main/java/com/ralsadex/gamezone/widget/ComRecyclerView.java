package com.ralsadex.gamezone.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ComRecyclerView extends RecyclerView {
    public ComRecyclerView(Context context) {
        super(context);
    }

    public ComRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
