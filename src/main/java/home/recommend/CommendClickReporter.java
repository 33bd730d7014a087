package home.recommend;

import com.ralsadex.common.network.http.NetworkHelper;
import com.ralsadex.common.network.http.RequestCallback;
import com.ralsadex.gamezone.protocol.GetCommendClickData;

import appcontext.AppContextHolder;

import analytics.Analytics;

public class CommendClickReporter {
    /**
     * With no network nothing is sent and the click is dropped, not queued. Only a success is
     * tracked; failure and cancel are ignored.
     */
    public static void reportClick(int id) {
        if (NetworkHelper.isNetworkAvailable(AppContextHolder.getContext())) {
            GetCommendClickData getCommendClickData = new GetCommendClickData(new RequestCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    Analytics.getInstance().trackEvent("recommand_app_click_success");
                }

                @Override
                public void onFailure(int statusCode, String statusText, Object data) {
                }

                @Override
                public void onCancel() {
                }
            },id);
            getCommendClickData.send();
        }
    }
}
