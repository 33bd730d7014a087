/*
 * Builds the cards for a result page. Each factory method fills a RecommendDisplayBean, or one of
 * its subclasses, with a numeric type code plus icon, strings, route and background color read
 * through ResourceUtils. The two ad helpers append ad cards to the caller's list instead of
 * returning them. The templated items first style the caller's content with the number style
 * string, then put that into the card's title template.
 */
package app.recommend;

import com.ralrobex.result.R;
import com.ralrobex.spaceplus.ad.adver.ad.AdKey;
import com.ralrobex.spaceplus.delegate.DelegateException;
import com.ralrobex.spaceplus.setting.recommend.bean.AdtmingRecommendDisplayBean;
import com.ralrobex.spaceplus.setting.recommend.bean.AdvertiseFullItem;
import com.ralrobex.spaceplus.setting.recommend.bean.AdvertiseVisitItem;
import com.ralrobex.spaceplus.setting.recommend.bean.AppRateRecommendDisplayBean;
import com.ralrobex.spaceplus.setting.recommend.bean.RateRecommendDisplayBean;
import com.ralrobex.spaceplus.setting.recommend.bean.RecommendDisplayBean;

import app.ui.IntentLauncher;
import app.ui.ResourceUtils;

import java.util.List;

import network.NetworkUtils;
import delegate.DelegateManager;

public class RecommendFactory {
    /**
     * Returns without adding when ads are disabled. Otherwise the card is skipped only if no ad
     * exists for the channel and position key and ads are marked as required. E.g. ads enabled, no
     * ad loaded, not required: the card is still added.
     */
    public static void addVisitAd(List<RecommendDisplayBean> list, int channelId, int pos) {
        boolean isAdVisible = NetworkUtils.isAdEnabled();
        if (!isAdVisible) {
            return;
        }
        boolean can = NetworkUtils.hasAd(AdKey.fromPosition(channelId, pos));
        if (!can && NetworkUtils.isAdRequired()) {
            return;
        }
        RecommendDisplayBean recommend = new AdvertiseVisitItem(pos);
        // Type 2 with subType 0 is the code this factory gives visit ad cards.
        recommend.type = 2;
        recommend.subType = 0;
        list.add(recommend);
    }


    /**
     * Unlike addVisitAd, this adds its card with no network or availability check.
     */
    public static void addFullAd(List<RecommendDisplayBean> list, int channelId, int pos) {
        RecommendDisplayBean recommend = new AdvertiseFullItem(pos);
        recommend.type = 6;
        recommend.subType = 0;
        recommend.channel = "0";
        list.add(recommend);
    }

    /**
     * Only the type 20004 is set; title, content, icon and route keep the bean's defaults.
     */
    public static RecommendDisplayBean appRateItem() {
        RecommendDisplayBean rateBean = new AppRateRecommendDisplayBean();
        rateBean.type = 20004;
        return rateBean;
    }

    /**
     * The body text is a fixed resource string, and the caller's content appears only in the
     * title. E.g. content "120 MB" is styled first, and the styled text replaces the placeholder
     * in the 1002 title template.
     */
    public static RecommendDisplayBean junkItem(String content) {
        String number = ResourceUtils.getString2(R.string.result_1002_content);
        RecommendDisplayBean rateBean = new RecommendDisplayBean();
        rateBean.iconResId = R.drawable.result_clean_rubbish;
        // Nested formatting: the inner format styles content and the outer one inserts it. A null
        // content formats as "null", and a template without a format specifier silently drops the
        // value.
        rateBean.title = String.format(ResourceUtils.getString2(R.string.result_1002_title), String.format(ResourceUtils.getString2(R.string.result_number_str_style), content));
        rateBean.content = number;
        rateBean.route = IntentLauncher.Routes.JUNK_ROUTE;
        rateBean.buttonText = ResourceUtils.getString2(R.string.result_junk_clean_clean_now);
        rateBean.type = 1002;
        rateBean.backgroundColor = ResourceUtils.getColor2(R.color.result_background_color);
        return rateBean;
    }

    /**
     * Same layout as junkItem, but on the 1003 strings and icon; it also routes to the junk screen
     * with the clean-now button.
     */
    public static RecommendDisplayBean fewSpaceItem(String content) {
        String number = ResourceUtils.getString2(R.string.result_1003_content);
        RecommendDisplayBean rateBean = new RecommendDisplayBean();
        rateBean.iconResId = R.drawable.result_clean_fewspace;
        rateBean.title = String.format(ResourceUtils.getString2(R.string.result_1003_title), String.format(ResourceUtils.getString2(R.string.result_number_str_style), content));
        rateBean.content = number;
        rateBean.route = IntentLauncher.Routes.JUNK_ROUTE;
        rateBean.buttonText = ResourceUtils.getString2(R.string.result_junk_clean_clean_now);
        rateBean.type = 1003;
        rateBean.backgroundColor = ResourceUtils.getColor2(R.color.result_background_color);
        return rateBean;
    }

    /**
     * Seven-day variant on the 1004 resources, also routed to the junk screen.
     */
    public static RecommendDisplayBean sevenDayItem(String content) {
        String number = ResourceUtils.getString2(R.string.result_1004_content);
        RecommendDisplayBean rateBean = new RecommendDisplayBean();
        rateBean.iconResId = R.drawable.result_clean_7day;
        rateBean.title = String.format(ResourceUtils.getString2(R.string.result_1004_title), String.format(ResourceUtils.getString2(R.string.result_number_str_style), content));
        rateBean.content = number;
        rateBean.route = IntentLauncher.Routes.JUNK_ROUTE;
        rateBean.buttonText = ResourceUtils.getString2(R.string.result_junk_clean_clean_now);
        rateBean.type = 1004;
        rateBean.backgroundColor = ResourceUtils.getColor2(R.color.result_background_color);
        return rateBean;
    }

    /**
     * Five-percent variant on the 1005 resources, again routed to the junk screen.
     */
    public static RecommendDisplayBean fivePercentItem(String content) {
        String str = ResourceUtils.getString2(R.string.result_1005_content);
        RecommendDisplayBean rateBean = new RecommendDisplayBean();
        rateBean.iconResId = R.drawable.result_clean_5percent;
        rateBean.title = String.format(ResourceUtils.getString2(R.string.result_1005_title), String.format(ResourceUtils.getString2(R.string.result_number_str_style), content));
        rateBean.content = str;
        rateBean.route = IntentLauncher.Routes.JUNK_ROUTE;
        rateBean.buttonText = ResourceUtils.getString2(R.string.result_junk_clean_clean_now);
        rateBean.type = 1005;
        rateBean.backgroundColor = ResourceUtils.getColor2(R.color.result_background_color);
        return rateBean;
    }

    /**
     * Boost card on the 3002 resources. It uses the same nested title formatting but routes to the
     * boost screen with the boost-now label.
     */
    public static RecommendDisplayBean boost30Item(String content) {
        String str = ResourceUtils.getString2(R.string.result_3002_content);
        RecommendDisplayBean rateBean = new RecommendDisplayBean();
        rateBean.iconResId = R.drawable.result_boost_30percent;
        rateBean.title = String.format(ResourceUtils.getString2(R.string.result_3002_title), String.format(ResourceUtils.getString2(R.string.result_number_str_style), content));
        rateBean.content = str;
        rateBean.route = IntentLauncher.Routes.BOOST_ROUTE;
        rateBean.buttonText = ResourceUtils.getString2(R.string.result_boost_now);
        rateBean.type = 3002;
        rateBean.backgroundColor = ResourceUtils.getColor2(R.color.result_background_color);
        return rateBean;
    }

    /**
     * Boost variant on the 3003 resources, routed like boost30Item.
     */
    public static RecommendDisplayBean boost7DayItem(String content) {
        String str = ResourceUtils.getString2(R.string.result_3003_content);
        RecommendDisplayBean rateBean = new RecommendDisplayBean();
        rateBean.iconResId = R.drawable.result_boost_7day;
        rateBean.title = String.format(ResourceUtils.getString2(R.string.result_3003_title), String.format(ResourceUtils.getString2(R.string.result_number_str_style), content));
        rateBean.content = str;
        rateBean.route = IntentLauncher.Routes.BOOST_ROUTE;
        rateBean.buttonText = ResourceUtils.getString2(R.string.result_boost_now);
        rateBean.type = 3003;
        rateBean.backgroundColor = ResourceUtils.getColor2(R.color.result_background_color);
        return rateBean;
    }

    /**
     * Virus card on the 7002 resources, with its own action label, routed to the antivirus screen.
     */
    public static RecommendDisplayBean virusItem(String content) {
        String str = ResourceUtils.getString2(R.string.result_7002_content);
        RecommendDisplayBean rateBean = new RecommendDisplayBean();
        rateBean.title = String.format(ResourceUtils.getString2(R.string.result_7002_title), String.format(ResourceUtils.getString2(R.string.result_number_str_style), content));
        rateBean.iconResId = R.drawable.result_virus;
        rateBean.content = str;
        rateBean.route = IntentLauncher.Routes.ANTIVIRUS_ROUTE;
        rateBean.buttonText = ResourceUtils.getString2(R.string.result_7002_action);
        rateBean.type = 7002;
        rateBean.backgroundColor = ResourceUtils.getColor2(R.color.result_background_color);
        return rateBean;
    }

    /**
     * Asks the cpu module through DelegateManager (action 5, no argument) for an int under
     * "result" and uses it to choose the temperature unit before filling the 8002 strings.
     */
    public static RecommendDisplayBean cpuColdItem(String content) {
        String str = ResourceUtils.getString2(R.string.result_8002_content);

        RecommendDisplayBean rateBean = new RecommendDisplayBean();
        rateBean.iconResId = R.drawable.result_cpu_cold;

        // 0 means Celsius, anything else Fahrenheit
        int result = 0;
        // Only DelegateException is caught; if it is thrown, result stays 0 and the title uses
        // Celsius.
        try {
            result = DelegateManager.getInstance().invoke("com.ralrobex.spaceplus.module.cpu", 5, null).getInt("result");
        } catch (DelegateException e) {
            e.printStackTrace();
        }
        // The unit is appended after the number style is applied. E.g. "45" becomes the styled 45
        // followed by ℃, or ℉ for any nonzero result, and only then fills the title template.
        if (result == 0) {
            rateBean.title = String.format(ResourceUtils.getString2(R.string.result_8002_title),
                    String.format(ResourceUtils.getString2(R.string.result_number_str_style), content) + "℃");
        } else {
            rateBean.title = String.format(ResourceUtils.getString2(R.string.result_8002_title),
                    String.format(ResourceUtils.getString2(R.string.result_number_str_style), content) + "℉");
        }
        rateBean.content = str;
        rateBean.route = IntentLauncher.Routes.CPU_ROUTE;
        rateBean.type = 8002;
        rateBean.buttonText = ResourceUtils.getString2(R.string.result_8002_action);
        rateBean.backgroundColor = ResourceUtils.getColor2(R.color.result_background_color);
        return rateBean;
    }

    /**
     * App-manager card: a fixed title with no caller value, type 9001, routed to the app manager
     * screen.
     */
    public static RecommendDisplayBean appMgrItem() {
        String str = ResourceUtils.getString2(R.string.result_9001_content);
        RecommendDisplayBean rateBean = new RecommendDisplayBean();
        rateBean.iconResId = R.drawable.result_mgr_normal;
        rateBean.type = 9001;
        rateBean.title = ResourceUtils.getString2(R.string.result_9001_title);
        rateBean.content = str;
        rateBean.buttonText = ResourceUtils.getString2(R.string.result_recommend_app_mgr_action);
        rateBean.route = IntentLauncher.Routes.APPMGR_ROUTE;
        rateBean.backgroundColor = ResourceUtils.getColor2(R.color.result_background_color);
        return rateBean;
    }

    /**
     * Rate card with type 20001; it sets a title, content and button label but no icon, route or
     * background color.
     */
    public static RecommendDisplayBean rateDropItem() {
        RecommendDisplayBean rateBean = new RateRecommendDisplayBean();
        rateBean.title = ResourceUtils.getString2(R.string.base_result_drop_title);
        rateBean.content = ResourceUtils.getString2(R.string.base_result_drop_content);
        rateBean.buttonText = ResourceUtils.getString2(R.string.base_transfer_enter);
        rateBean.type = 20001;
        return rateBean;
    }

    /**
     * Type 20003 card whose content field takes the button string. No buttonText, icon or route is
     * set.
     */
    public static RecommendDisplayBean adtmingItem() {
        RecommendDisplayBean adtmingBean = new AdtmingRecommendDisplayBean();
        adtmingBean.title = ResourceUtils.getString2(R.string.base_result_adtming_title);
        adtmingBean.content = ResourceUtils.getString2(R.string.base_result_adtming_btn);
        adtmingBean.type = 20003;
        return adtmingBean;
    }
}
