/*
 * Adapts AdtmingRecommendDisplayBean items into AdtmingItemView cards, each built from the
 * activity and context given to the constructor. On each bind, the holder receives the bean and
 * the card updates its layout for the constructor's source string. Every card bound by one adapter
 * instance therefore shares that source.
 */
package app.result.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralrobex.spaceplus.base.view.complete.AdtmingItemView;
import com.ralrobex.spaceplus.setting.recommend.bean.AdtmingRecommendDisplayBean;

/**
 * @Title: adtming 适配类
 */
public class AdtmingCardAdapter extends BaseAdapter2<AdtmingRecommendDisplayBean, AdtmingCardAdapter.AdtmingCardHolder> {
    public Context context;
    Activity  activity;
    private String source;

    public AdtmingCardAdapter(Activity activity,Context context, String source) {
        this.activity = activity;
        this.context = context;
        this.source = source;
    }



    @Override
    protected void onBind(@NonNull AdtmingCardHolder cardHolder, @NonNull AdtmingRecommendDisplayBean displayBean, int position) {

        cardHolder.bindData(displayBean);
        cardHolder.card.updateLayout(source);

    }

    @NonNull
    @Override
    protected AdtmingCardHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // No layout resource is inflated. The card view is constructed directly, so the inflater
        // and parent go unused.
        return new AdtmingCardHolder(new AdtmingItemView(activity, context));
    }


    public static class AdtmingCardHolder extends BaseCardHolder {
        public AdtmingItemView card;

        public boolean checked = false;

        public AdtmingCardHolder(View itemView) {
            super(itemView);
            card = (AdtmingItemView) itemView;
        }
    }
}
