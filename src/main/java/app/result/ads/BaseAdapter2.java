package app.result.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.spaceplus.ad.adver.ad.AdKey;
import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;

import cyvevo.ads.AdHelper;
import o7.BaseViewAdapter;

/**
 * Binder of the result page's cards. Card binders implement onCreateViewHolder/onBind; ad binders
 * replace createViewHolder/bindViewHolder and fill their card through loadAd.
 */
public abstract class BaseAdapter2<T, VH extends RecyclerView.ViewHolder> extends BaseViewAdapter<T, VH> {
    protected int position;
    protected int recommendCount;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    @NonNull
    @Override
    protected final VH createHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected final void bindItem(@NonNull VH holder, @NonNull T item, int position, Context context) {
        bindViewHolder(holder, item, position);
    }

    @NonNull
    protected VH createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return onCreateViewHolder(layoutInflater, viewGroup);
    }

    protected void bindViewHolder(@NonNull VH holder, @NonNull T item, int position) {
        onBind(holder, item, position);
    }

    protected VH onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return null;
    }

    protected void onBind(@NonNull VH holder, @NonNull T item, int position) {
    }

    /**
     * Shows the native ad of the slot in the card; false when the slot has no key, ads are off or
     * the card's context is no activity to show it in.
     */
    protected boolean loadAd(AdKey key, int type, int adPosition, ViewGroup container, Entrys entrys, String code,
                             Bundle extra, String source, Context context) {
        if (key == null || !AdHelper.adOpen || !(context instanceof Activity)) {
            return false;
        }
        AdHelper.showAdWithScene((Activity) context, container, false, key.getAdId());
        return true;
    }
}
