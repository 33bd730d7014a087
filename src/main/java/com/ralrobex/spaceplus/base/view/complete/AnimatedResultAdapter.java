/*
 * Starts the one-time header animation whenever a HeadAnimAdapter.HeadAnimHolder is attached to
 * the window, and leaves other holder types alone. The delay passed is always 0, because nothing
 * in this class reassigns animDelay.
 */
package com.ralrobex.spaceplus.base.view.complete;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.BaseCardAdapter;

public class AnimatedResultAdapter  extends BaseCardAdapter {
    private long animDelay = 0;

    public AnimatedResultAdapter(@NonNull List<?> datas, Context context) {
        super(datas, context);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if(holder == null) return;
        if(holder instanceof HeadAnimAdapter.HeadAnimHolder) {
            ((HeadAnimAdapter.HeadAnimHolder)holder).bindAndPlay(animDelay);

        }
    }
}
