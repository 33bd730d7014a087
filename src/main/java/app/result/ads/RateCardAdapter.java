/*
 * Binds RateRecommendDisplayBean items to RateItemView cards created in code. On each bind it
 * copies title, description and button text from the bean and hands the constructor's source to
 * the card's rate action.
 */
package app.result.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.spaceplus.base.view.complete.RateItemView;
import com.ralrobex.spaceplus.setting.recommend.bean.RateRecommendDisplayBean;

import app.ui.DimenUtils;
import appcontext.AppContextHolder;

/**
 * @Title: 评分卡片适配类
 */
public class RateCardAdapter extends BaseAdapter2<RateRecommendDisplayBean, RateCardAdapter.RateCardHolder> {
    public Context context;
    private String source;

    public RateCardAdapter(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    @Override
    protected void onBind(@NonNull RateCardHolder cardHolder, @NonNull RateRecommendDisplayBean displayBean, int position) {


        cardHolder.bindData(displayBean);

        cardHolder.card.setTitle(displayBean.title);
        cardHolder.card.setDes(displayBean.content);
        cardHolder.card.setBtnText(displayBean.buttonText);
        cardHolder.card.setRateAction(source);
    }

    @NonNull
    @Override
    protected RateCardHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The card is constructed with the stored context instead of being inflated, so the
        // inflater and parent go unused.
        return new RateCardHolder(new RateItemView(context));
    }

    public static class RateCardHolder extends BaseCardHolder {
        public RateItemView card;

        public boolean checked = false;

        public RateCardHolder(View itemView) {
            super(itemView);
            card = (RateItemView) itemView;
            card.setCardElevation(0);//去阴影

            // Full width, wrapped height and a 4 dp margin on left, right and top: the same
            // spacing the permission and recommend holders apply.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int leftRight = DimenUtils.dp2px(AppContextHolder.getContext(), 4);
            params.leftMargin = leftRight;
            params.rightMargin = leftRight;
            params.topMargin = leftRight;
            card.setLayoutParams(params);
        }
    }
}
