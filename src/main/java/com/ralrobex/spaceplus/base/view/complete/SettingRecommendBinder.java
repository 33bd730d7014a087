package com.ralrobex.spaceplus.base.view.complete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;
import com.ralrobex.spaceplus.setting.recommend.bean.SettingRecommendDisplayBean;

import app.result.ads.BaseAdapter2;
import app.result.ads.BaseCardHolder;

/** Binds a setting card (e.g. auto clean) of the result page to an AutoCleanItemView. */
public class SettingRecommendBinder extends BaseAdapter2<SettingRecommendDisplayBean, SettingRecommendBinder.SettingRecommendHolder> {
    private final Context context;
    private final String source;
    private final String sourceId;
    private final Entrys entrys;

    public SettingRecommendBinder(Context context, String source, String sourceId, Entrys entrys) {
        this.context = context;
        this.source = source;
        this.sourceId = sourceId;
        this.entrys = entrys;
    }

    @Override
    protected SettingRecommendHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new SettingRecommendHolder(new AutoCleanItemView(context));
    }

    @Override
    protected void onBind(@NonNull SettingRecommendHolder holder, @NonNull SettingRecommendDisplayBean item, int position) {
        holder.bindData(item);
        holder.cardView.setTitle(item.title);
        holder.cardView.setPrompt(item.content);
        holder.cardView.setActionName(item.buttonText);
        holder.cardView.setIconImage(item.iconUrl, item.defaultIconResId);
    }

    public static class SettingRecommendHolder extends BaseCardHolder {
        public AutoCleanItemView cardView;

        public SettingRecommendHolder(View itemView) {
            super(itemView);
            cardView = (AutoCleanItemView) itemView;
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
