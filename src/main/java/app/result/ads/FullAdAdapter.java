/*
 * Adapter that shows full-width ad cards, each a flat CardView wrapping an inflated layout, and
 * asks the base adapter's loadAd to fill a card on bind. A holder loads once, and loads again only
 * when the shared ResultState.adClicked flag is set; the first bind that acts on the flag clears
 * it. An optional listener hears about holder creation and each load result, and a positive
 * itemHeight forces every card's height.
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
import com.ralrobex.spaceplus.setting.recommend.bean.AdvertiseFullItem;

import app.ui.DeviceUtils;
import app.ui.DimenUtils;

import util2.Logger;

import app.result.ResultState;

import appcontext.AppContextHolder;

public class FullAdAdapter extends BaseAdapter2<AdvertiseFullItem, FullAdAdapter.FullAdViewHolder> {
    /**
     * Set to the position of each bind that loads an ad; -1 until one does.
     */
    private int clickedPosition = -1;
    private Context context;
    private int adScene;
    private String adSource;
    private Entrys reportEntry;
    /**
     * Card height in pixels forced on bind; -1, or any value not above zero, keeps the layout's
     * own height.
     */
    private int itemHeight = -1;
    /**
     * Passed as is to listener.onHolderCreated.
     */
    private boolean shouldAnimate;
    /**
     * Optional; every use is null-checked.
     */
    private ResultListener listener;

    public FullAdAdapter(Context context, int adScene, String adSource, Entrys entrys) {
        this.context = context;
        this.adScene = adScene;
        this.adSource = adSource;
        this.reportEntry = entrys;
    }

    @Override
    protected void bindViewHolder(@NonNull FullAdViewHolder holder, @NonNull AdvertiseFullItem item, int position) {
        if (itemHeight > 0) {
            // A fresh LayoutParams carries no margins, so this also drops the 6 dp side margins
            // set in the holder constructor.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.height = itemHeight;
            holder.cardView.setLayoutParams(lp);
        }
        Logger.log("filemanager_adsdk", "holder = " + holder + " ; holder.mIsLoaded = " + holder.isLoaded + " ; Commons.mAdClickedPos = " + ResultState.adClicked);
        // Holders are recycled, so isLoaded follows the holder, not the item: a holder reused for
        // another position keeps its ad unless a click was recorded.
        if (!holder.isLoaded || ResultState.adClicked) {
            Logger.log("filemanager_adsdk", "holder = " + holder + " ; holder.mIsLoaded = " + holder.isLoaded + " ; Commons.mAdClickedPos = " + ResultState.adClicked);
            clickedPosition = position;
            // Uses type 6 and report code "0006"; the returned flag goes to the listener and is
            // kept on the holder, so a loaded holder does not load again on a bind with no click
            // recorded.
            boolean isLoaded = loadAd(AdKey.fromPosition(adScene, item.adPosition), 6, item.adPosition, holder.cardView, reportEntry, "0006", item.getExtra(), adSource, context);
            holder.isLoaded = isLoaded;
            if (listener != null) {
                listener.onAdLoaded(isLoaded);
            }
            // Clearing the shared flag lets only this bind act on the click, so later binds of
            // loaded holders skip the load.
            ResultState.adClicked = false;
        }
    }

    @NonNull
    @Override
    protected FullAdViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The CardView itself becomes itemView, which is why the holder can cast itemView back to
        // CardView.
        CardView cardView = new CardView(context);
        cardView.setCardElevation(0);
        cardView.addView(inflater.inflate(R.layout.result_item_ad6_default_0430, container, false));
        if (listener != null) {
            listener.onHolderCreated(true, shouldAnimate);
        }
        return new FullAdViewHolder(cardView);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public static class FullAdViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private ImageView imageTop;
        private ImageView imageHead;
        private TextView titleView;
        private TextView descripView;
        private Button actionButton;

        public boolean isLoaded = false;

        public FullAdViewHolder(View itemView) {
            super(itemView);
            this.cardView = (CardView) itemView;
            imageTop = itemView.findViewById(R.id.icon_top);
            imageHead = itemView.findViewById(R.id.icon_head);
            titleView = itemView.findViewById(R.id.title);
            descripView = itemView.findViewById(R.id.descrip);
            actionButton = itemView.findViewById(R.id.action_btn);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = lp.rightMargin = DimenUtils.dpToPx(AppContextHolder.get(), 6);
            itemView.setLayoutParams(lp);

            // top image height follows the available width at a 1.9:1 ratio
            View iconTopLayout = itemView.findViewById(R.id.icon_top);
            // Example: a 1080 px screen at density 3 gives 1080 - 48 = 1032, and 1032 / 1.9 =
            // 543.2, truncated to 543 px; a width of zero or less leaves the inflated height.
            ViewGroup.LayoutParams itemParams = iconTopLayout.getLayoutParams();
            int lParams = DeviceUtils.getScreenWidth() - DimenUtils.dpToPx(AppContextHolder.get(), 16);
            if (lParams > 0) {
                itemParams.height = (int) (lParams / 1.9f);
            }
            iconTopLayout.setLayoutParams(itemParams);
        }
    }
}
