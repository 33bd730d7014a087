/*
 * Binds PermissionRecommendDisplayBean items to cards inflated from result_permission_card. Each
 * card gets a title, content, button label, theme-coloured icon and button backgrounds, and an
 * icon image. Tapping a card opens the bean's route with a bundle holding a permission type and
 * the junk size. bindEntry must run before binding, because it sets the source and report entry
 * read on click and creates the image options; imageOptions stays null until then.
 */
package app.result.ads;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.result.R;
import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;
import com.ralrobex.spaceplus.setting.recommend.bean.PermissionRecommendDisplayBean;

import app.ui.DimenUtils;
import app.ui.DrawableUtil;
import app.ui.IntentLauncher;
import app.util.DebugFlag;
import image.ImageConfig;
import image.ImageLoader;
import appcontext.AppContextHolder;

/**
 * @Title: 权限推荐卡片适配类
 */
public class PermissionCardAdapter extends BaseAdapter2<PermissionRecommendDisplayBean, PermissionCardAdapter.PermissionCardHolder> {

    private Context context;
    private ImageConfig.ImageOptions imageOptions;
    private String source;
    private Entrys dataReport;

    public PermissionCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Placeholder and error image are the same card background drawable, so a pending load and a
     * failed load look alike.
     */
    private ImageConfig.ImageOptions createImageOptions() {
        ImageConfig.ImageOptions options = new ImageConfig.ImageOptions();
        options.placeholderResId = options.errorResId = R.drawable.result_card_bg;//设置加载失败的图片
        return options;
    }

    /**
     * A null or empty url shows the bean's local resource id at once; otherwise the loader fetches
     * the url with the options from bindEntry. A missing ImageView is ignored.
     */
    private void loadImage(ImageView imageView, String url, int defaultImageResId) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultImageResId);
        } else {
            ImageLoader.getInstance().display(imageView, url, imageOptions);
        }

    }

    private Spanned toSpanned(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
    }

    @Override
    protected void onBind(@NonNull PermissionCardHolder holder, @NonNull final PermissionRecommendDisplayBean item, int position) {


        // Every text field is overwritten with the bean's value or with an empty string or default
        // label, so a recycled holder never keeps an earlier item's text.
        holder.bindData(item);
        //设置文字
        if (!TextUtils.isEmpty(item.title)) {
            Spanned title = toSpanned(item.title);
            if (title != null) {
                if (holder.title != null) {
                    holder.title.setText(title);
                }
            }
        } else if (holder.title != null) {
            holder.title.setText("");
        }

        if (!TextUtils.isEmpty(item.buttonText)) {
            if (holder.button != null) {
                holder.button.setText(item.buttonText);
            }
        } else if (holder.button != null) {
            holder.button.setText(R.string.result_permission_open);
        }

        if (!TextUtils.isEmpty(item.content)) {
            if (holder.content != null) {
                holder.content.setText(item.content);
            }
        } else if (holder.content != null) {
            holder.content.setText("");
        }


        // Icon background and button both derive from item.themeColor, with corner values of 4 for
        // the button. If no button drawable can be built, the result_button_bg resource is used
        // instead.
        ShapeDrawable iconBg = DrawableUtil.createIconBackground(item.themeColor);
        holder.iconBg.setBackground(iconBg);
        ShapeDrawable bb = DrawableUtil.createRoundedBackground(item.themeColor, 4, 4, 4, 4);
        if (bb != null) {
            holder.button.setBackground(bb);
        } else {
            holder.button.setBackgroundResource(R.drawable.result_button_bg);
        }

        //加载icon
        loadImage(holder.icon, item.iconUrl, item.defaultIconResId);


        if (holder.mainLayout != null) {
            // A new listener replaces the old one on every bind, so a tap always acts on the item
            // currently bound.
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The target screen gets permission type 1002 and the checked junk size, plus
                    // the route, the source and the back key from the report entry.
                    bundle.putInt("syscache_permission_type", 1002);
                    bundle.putLong("junk_syscache_checked_size", item.junkSize);
                    try {
                        IntentLauncher.startActivityWithBundle(context,bundle,item.route,source,dataReport.backKey);
                    }catch (Exception e){
                        if (DebugFlag.isDebug()) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }

    @NonNull
    @Override
    protected PermissionCardHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View itemView = layoutInflater.inflate(R.layout.result_permission_card, viewGroup, false);
        return new PermissionCardHolder(itemView);
    }

    /**
     * Calling this again replaces the source and report entry for later clicks and creates fresh
     * image options.
     */
    public void bindEntry(String source, String dataId, Entrys entrys) {
        this.source = source;
        this.dataReport = entrys;
        imageOptions = createImageOptions();
    }


    public static class PermissionCardHolder extends BaseCardHolder {

        ImageView icon;
        TextView title;
        TextView content;
        TextView button;
        FrameLayout iconBg;
        View mainLayout;

        public PermissionCardHolder(View itemView) {
            super(itemView);

            // iconBg and button are used without null checks when binding, so those ids must exist
            // in the inflated layout.
            icon = (ImageView) itemView.findViewById(R.id.img_icon);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            button = (TextView) itemView.findViewById(R.id.btn_open_permission);
            iconBg = (FrameLayout) itemView.findViewById(R.id.lay_icon_bg);
            mainLayout = itemView.findViewById(R.id.lay_main);

            //item 宽
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The item fills the parent width with wrapped height. It gets a 4 dp margin on left,
            // right and top, converted with the application context; for example, 8 px at density
            // 2.0.
            int leftRight = DimenUtils.dp2px(AppContextHolder.getContext(), 4);
            params.leftMargin = leftRight;
            params.rightMargin = leftRight;
            params.topMargin = leftRight;
            itemView.setLayoutParams(params);

        }


    }
}
