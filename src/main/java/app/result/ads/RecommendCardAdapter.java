/*
 * Binds RecommendDisplayBean items to cards inflated from result_recommend_card and turns a tap
 * into a launch of a feature screen or a delegate module call. bindEntry supplies the entry string
 * and report object. The digit pairs contained in, or leading, the entry string choose the code
 * sent to ReportUtils, and with no report object nothing is reported. Items with functionType 3004
 * are passed to the holder at bind time and on click, where delegate result codes decide whether
 * the card is shown or a prompt is raised.
 */
package app.result.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.result.R;
import com.ralrobex.spaceplus.app.MonitorAccessibilityService;
import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;
import com.ralrobex.spaceplus.delegate.DelegateException;
import com.ralrobex.spaceplus.setting.recommend.bean.RecommendDisplayBean;

import app.process.AccessibilityHelper;
import app.ui.DimenUtils;
import app.ui.DrawableUtil;
import app.ui.GuardUtils;
import app.ui.IntentLauncher;
import app.ui.ResourceUtils;
import app.util.DebugFlag;
import delegate.DelegateManager;
import image.ImageConfig;
import image.ImageLoader;
import appcontext.AppContextHolder;
import util2.Logger;
import app.result.ResultState;
import report.ReportUtils;

/**
 * @Title: 推荐卡片适配器
 */
public class RecommendCardAdapter extends BaseAdapter2<RecommendDisplayBean, RecommendCardAdapter.RecommendCardHolder> {

    private Context context;
    private Entrys dataReport;
    /**
     * Starts as an empty string so the contains and startsWith checks in the click handler work
     * even before bindEntry runs.
     */
    private String entry = "";

    private ImageConfig.ImageOptions imageOptions;
    private int position;

    public RecommendCardAdapter(Context context) {
        this.context = context;
        // Options are created in the constructor, so icons can load before bindEntry is called.
        imageOptions = createImageOptions();
    }

    private ImageConfig.ImageOptions createImageOptions() {
        ImageConfig.ImageOptions options = new ImageConfig.ImageOptions();
        options.placeholderResId = options.errorResId = R.drawable.result_card_bg;//设置加载失败的图片
        return options;
    }

    /**
     * There is no null guard here, so the holder's icon view must exist. A null or empty url shows
     * the bean's default resource.
     */
    private void loadImage(ImageView imageView, String url, int defaultImageResId) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultImageResId);
        } else {
            ImageLoader.getInstance().display(imageView, url, imageOptions);
        }
    }



    private Context getContext() {
        return context;
    }


    private Spanned toSpanned(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
    }

    @Override
    protected void onBind(@NonNull RecommendCardHolder cardHolder, @NonNull final RecommendDisplayBean item, int position) {
        if (DebugFlag.isDebug()) {
            Logger.debug("NewsItemView", "绑定-----------------------------------------");
        }

        // Text and background are cleared, and the button gets its layout text back, when the
        // bean supplies no value, so a recycled view does not keep what it showed before.
        cardHolder.bindData(item);
        //设置文字
        if (!TextUtils.isEmpty(item.title)) {
            Spanned title = toSpanned(item.title);
            if (title != null) {
                cardHolder.mainText.setText(title);
            }
        } else {
            cardHolder.mainText.setText("");
        }

        // A null drawable clears the existing background.
        ShapeDrawable bg = DrawableUtil.createBackground(item.themeColor);
        cardHolder.background.setBackground(bg);
        if (!TextUtils.isEmpty(item.buttonText)) {
            cardHolder.actionButton.setText(item.buttonText);
        } else {
            cardHolder.actionButton.setText(R.string.result_junk_clean_clean_now);
        }
        if (!TextUtils.isEmpty(item.content)) {
            Spanned subTitle = toSpanned(item.content);
            if (subTitle != null) {
                cardHolder.subText.setText(subTitle);
            }
        } else {
            cardHolder.subText.setText("");
        }

        //判断 是否需要成功提示
        if (3004 == item.functionType) {//无障碍加速
            cardHolder.handleAccessibility(item);
        }

        // The listener is replaced on every bind and reads the entry and dataReport fields only
        // when tapped. A later bindEntry call therefore changes the reports of cards already on
        // screen.
        cardHolder.mainLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Branch order matters: functionType 3004 is tested before any route, then the
                // junk route, the boost route, and last every other route.
                if (3004 == item.functionType) {//无障碍加速
                    cardHolder.handleBoost(item, context);
                } else if (IntentLauncher.Routes.JUNK_ROUTE.equals(item.route)) {
                    // When GuardUtils says not to launch directly, cleaner delegate command 102
                    // runs with a bundle of back key, entry and entry-func code. Otherwise the
                    // junk screen opens by route and is reported.
                    if (!GuardUtils.shouldLaunchDirectly()) {
                        try {
                            Bundle bundle = new Bundle();
                            if (dataReport != null) {
                                bundle.putString("extra_backkey", dataReport.backKey);
                                bundle.putString("extra_entry", entry);
                                // These use contains, not startsWith, and the first match wins. So
                                // "130" also yields "9", and "6030" yields "9" rather than "10".
                                if (entry.contains("30")) {
                                    bundle.putString("extra_entry_func", "9");
                                } else if (entry.contains("60")) {
                                    bundle.putString("extra_entry_func", "10");
                                } else if (entry.contains("80")) {
                                    bundle.putString("extra_entry_func", "11");
                                }
                            }
                            DelegateManager.getInstance().execute("com.ralrobex.spaceplus.module.cleaner", 102, bundle, getContext());
                        } catch (DelegateException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent intent = IntentLauncher.startActivityWithFunction(getContext(), IntentLauncher.Routes.JUNK_ROUTE);
                        // Without an intent there is no component class name to report, so the
                        // handler stops.
                        if (intent == null) {
                            return;
                        }
                        String enterMoudleName = intent.getComponent().getClassName();
                        if (dataReport != null) {
                            if (entry.contains("30")) {
                                ReportUtils.reportEntryFunc(enterMoudleName, entry, "9", dataReport.backKey);
                            } else if (entry.contains("60")) {
                                ReportUtils.reportEntryFunc(enterMoudleName, entry, "10", dataReport.backKey);
                            } else if (entry.contains("80")) {
                                ReportUtils.reportEntryFunc(enterMoudleName, entry, "11", dataReport.backKey);
                            } else if (entry.contains("70") && entry.startsWith("70")) {
                                ReportUtils.reportEntryFunc(enterMoudleName, entry, "14", dataReport.backKey);
                            }
                        }
                    }
                } else if (IntentLauncher.Routes.BOOST_ROUTE.equals(item.route)) {
                    Intent intent = IntentLauncher.startActivityWithFunction(getContext(), IntentLauncher.Routes.BOOST_ROUTE);
                    if (intent == null) {
                        return;
                    }
                    String enterMoudleName = intent.getComponent().getClassName();
                    if (dataReport != null) {
                        // The boost route matches by prefix only: "2060" reports 11, while "1060"
                        // matches no branch and reports nothing.
                        if (entry.startsWith("20")) {
                            ReportUtils.reportEntryFunc(enterMoudleName, entry, "11", dataReport.backKey);
                        } else if (entry.startsWith("60")) {
                            ReportUtils.reportEntryFunc(enterMoudleName, entry, "12", dataReport.backKey);
                        } else if (entry.startsWith("80")) {
                            ReportUtils.reportEntryFunc(enterMoudleName, entry, "13", dataReport.backKey);
                        }
                    }
                } else {

                    Intent intent = null;
                    // functionType 4001 sets global ResultState flags and launches with the extra
                    // argument "2"; every other route launches with the route alone.
                    if (item.functionType == 4001) {
                        ResultState.boostRunningClicked = true;
                        // position here is onBind's parameter, which shadows the field, so the
                        // recorded value is the position from this bind.
                        ResultState.clickedPosition = position;
                        intent = IntentLauncher.startActivityWithFunction(getContext(), item.route, "2");

                    } else {
                        intent = IntentLauncher.startActivityWithFunction(getContext(), item.route);
                    }

                    if (intent == null) {
                        return;
                    }
                    String enterMoudleName = intent.getComponent().getClassName();
                    if (dataReport != null) {
                        // App manager reports 2 or 3 depending on whether the entry contains 20 or
                        // 30. Advanced junk reports 3 only for entries containing 20, and CPU
                        // reports 5 for entries containing 20. Any other route calls reportEntry
                        // with no code.
                        if (IntentLauncher.Routes.APPMGR_ROUTE.equals(item.route)) {
                            if (entry.contains("20")) {
                                ReportUtils.reportEntryFunc(enterMoudleName, entry, "2", dataReport.backKey);
                            } else if (entry.contains("30")) {
                                ReportUtils.reportEntryFunc(enterMoudleName, entry, "3", dataReport.backKey);
                            }
                        } else if (IntentLauncher.Routes.JUNK_ADVANCED_ROUTE.equals(item.route)) {
                            if (entry.contains("20")) {
                                ReportUtils.reportEntryFunc(enterMoudleName, entry, "3", dataReport.backKey);
                            } else if (entry.startsWith("60")) {
                            } else if (entry.contains("30")) {
                            }
                        } else if (IntentLauncher.Routes.CPU_ROUTE.equals(item.route)) {
                            if (entry.contains("20")) {
                                ReportUtils.reportEntryFunc(enterMoudleName, entry, "5", dataReport.backKey);
                            }
                        } else {
                            ReportUtils.reportEntry(enterMoudleName, entry, dataReport.backKey);
                        }
                    }
                }
            }
        });


        //加载icon
        loadImage(cardHolder.icon, item.iconUrl, item.defaultIconResId);
    }

    @NonNull
    @Override
    protected RecommendCardHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View itemView = layoutInflater.inflate(R.layout.result_recommend_card, viewGroup, false);
        return new RecommendCardHolder(itemView);
    }

    /**
     * entry must not be null, because the click handler calls contains and startsWith on it. A
     * null entrys turns off every report and the back-key extras in the junk bundle.
     */
    public void bindEntry(String entry, String dataId, Entrys entrys) {
        this.entry = entry;
        this.dataReport = entrys;

    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The checked flag starts false and gates showCard and reset inside handleBoost and
     * handleAccessibility.
     */
    public static class RecommendCardHolder extends BaseCardHolder {
        protected View mainLayout;
        TextView mainText;
        TextView subText;
        TextView actionButton;
        ImageView icon;
        View background;

        //检测中
        boolean checked = false;


        /**
         * Binding uses each of these views without null checks, so all six ids must exist in
         * result_recommend_card.
         */
        public RecommendCardHolder(View itemView) {
            super(itemView);

            mainText = (TextView) itemView.findViewById(R.id.recommend_main);
            subText = (TextView) itemView.findViewById(R.id.recommend_text);
            actionButton = (TextView) itemView.findViewById(R.id.result_card_button);
            icon = (ImageView) itemView.findViewById(R.id.result_card_icon);
            mainLayout = itemView.findViewById(R.id.main_layout);
            background = itemView.findViewById(R.id.lay_bg);

            //item 宽
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 4 dp margin converted with the application context, for example 12 px at density
            // 3.0, is set on left, right and top.
            int leftRight = DimenUtils.dp2px(AppContextHolder.getContext(), 4);
            params.leftMargin = leftRight;
            params.rightMargin = leftRight;
            params.topMargin = leftRight;
            itemView.setLayoutParams(params);
        }


        private void reset() {
        }

        /**
         * Only makes the main layout visible; nothing in this class hides it.
         */
        public void showCard() {
            mainLayout.setVisibility(View.VISIBLE);
        }

        public void showPrompt(String text) {
        }

        /**
         * Runs boost delegate command 6 and reads the int under "result". Code 1 shows the card
         * when checked; code 2 raises the prompt string and resets when checked. Any other value,
         * including the 0 left after a DelegateException, changes nothing.
         */
        public void handleBoost(RecommendDisplayBean item, Context context) {
            if (3004 == item.functionType) {//无障碍加速
                int result = 0;
                try {
                    Bundle bundle = DelegateManager.getInstance().execute("com.ralrobex.spaceplus.module.boost", 6, null, context);
                    result = bundle.getInt("result");
                } catch (DelegateException e) {
                    e.printStackTrace();
                }
                if (result == 1) {//结果完成
                    if (checked) {
                        showCard();
                    }
                } else if (result == 2) {//结果未完成
                    showPrompt(ResourceUtils.getString2(R.string.result_recommend_super_boost_prompt));
                    if (checked) {
                        reset();
                    }
                }
            }
        }

        //无障碍判断
        public void handleAccessibility(RecommendDisplayBean item) {
            // Acts only for functionType 3006. With the monitor service off, the card shows when
            // checked. With it on, boost-engine command 2 returns "result": 3 raises the prompt
            // and resets when checked, and any other value, including 0 after an exception, shows
            // the card when checked.
            Context context = AppContextHolder.getContext();
            if (3006 == item.functionType) {//无障碍加速
                if (!AccessibilityHelper.isAccessibilityServiceEnabled(context, context.getPackageName(), MonitorAccessibilityService.class.getName())) {
                    //用户没有开启辅助功能
                    if (checked) {
                        showCard();
                    }
                } else {
                    int result = 0;
                    try {
                        Bundle bundle = DelegateManager.getInstance().execute("com.ralrobex.spaceplus.module.boostengine", 2, null);
                        result = bundle.getInt("result");
                    } catch (DelegateException e) {
                        e.printStackTrace();
                    }

                    if (result == 3) { //加速完成
                        showPrompt(ResourceUtils.getString2(R.string.result_recommend_super_boost_prompt));
                        if (checked) {
                            reset();
                        }
                        return;
                    }

                    if (checked) {
                        showCard();
                    }
                }
            }
        }

    }

}
