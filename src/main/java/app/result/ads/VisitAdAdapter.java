/*
 * Adapter that shows visit ad cards, each a flat CardView wrapping an inflated layout, filled on
 * bind by the base adapter's loadAd with type 2 and report code "0002". A holder loads once, and
 * again only when the shared ResultState.adClicked flag is set; the bind that acts on the flag
 * clears it.
 */
package app.result.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.result.R;
import com.ralrobex.spaceplus.ad.adver.ad.AdKey;
import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;
import com.ralrobex.spaceplus.setting.recommend.bean.AdvertiseVisitItem;

import app.ui.DeviceUtils;
import app.ui.DimenUtils;

import app.result.ResultState;

import appcontext.AppContextHolder;

public class VisitAdAdapter extends BaseAdapter2<AdvertiseVisitItem, VisitAdAdapter.VisitAdViewHolder> {

    /**
     * Set to the position of each bind that loads an ad; -1 until one does.
     */
    private int clickedPosition = -1;
    private Context context;
    private int adScene;
    private String adSource;
    private Entrys reportEntry;

    public VisitAdAdapter(Context context, int adScene, String adSource, Entrys entrys) {
        this.context = context;
        this.adScene = adScene;
        this.adSource = adSource;
        this.reportEntry = entrys;
    }

    @Override
    protected void bindViewHolder(@NonNull VisitAdViewHolder holder, @NonNull AdvertiseVisitItem item, int position) {
        // Holders are recycled, so isLoaded follows the holder, not the item position.
        if ((holder != null && !holder.isLoaded) || ResultState.adClicked) {
            clickedPosition = position;

            loadAd(AdKey.fromPosition(adScene, item.adPosition), 2, item.adPosition, holder.cardView, reportEntry, "0002", item.getExtra(), adSource, context);

            // Marked loaded whatever loadAd returns, unlike FullAdAdapter, which stores the
            // returned flag; a failed load is therefore not retried on the next bind unless a
            // click is recorded.
            holder.isLoaded = true;
            // Cleared so that only one bind acts on a recorded click.
            ResultState.adClicked = false;
        }
    }

    @NonNull
    @Override
    protected VisitAdViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The CardView becomes itemView, which the holder casts back to CardView.
        CardView cardView = new CardView(context);
        cardView.setCardElevation(0);
        cardView.addView(inflater.inflate(R.layout.result_item_ad2_default, container, false));
        return new VisitAdViewHolder(cardView);
    }

    public static class VisitAdViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private ImageView imageTop;
        private ImageView imageHead;
        private TextView titleView;
        private TextView descripView;
        private Button actionButton;

        public boolean isLoaded = false;

        public VisitAdViewHolder(View itemView) {
            super(itemView);
            this.cardView = (CardView) itemView;
            imageTop = itemView.findViewById(R.id.icon_top);
            imageHead = itemView.findViewById(R.id.icon_head);
            titleView = itemView.findViewById(R.id.title);
            descripView = itemView.findViewById(R.id.descrip);
            actionButton = itemView.findViewById(R.id.action_btn);

            // Width matches the parent, with 4 dp margins on the left, right and top.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = DimenUtils.dpToPx(AppContextHolder.get(), 4f);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            lp.topMargin = margin;
            itemView.setLayoutParams(lp);

            // top image height follows the available width at a 1.9:1 ratio
            View iconTopLayout = itemView.findViewById(R.id.icon_top);
            // Example: a 720 px screen at density 2 gives 720 - 32 = 688, and 688 / 1.9 = 362.1,
            // truncated to 362 px; a width of zero or less leaves the inflated height.
            ViewGroup.LayoutParams itemParams = iconTopLayout.getLayoutParams();
            int lParams = DeviceUtils.getScreenWidth() - DimenUtils.dpToPx(AppContextHolder.get(), 16);
            if (lParams > 0) {
                itemParams.height = (int) (lParams / 1.9f);
            }
            iconTopLayout.setLayoutParams(itemParams);
        }
    }
}
