package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralrobex.spaceplus.ad.adver.ad.AdKey;

import appcontext.AppContextHolder;
import cyvevo.ads.AdHelper;

/** Network state of the device, and whether an ad slot can be filled over it. */
public class NetworkUtils {

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    public static boolean isNetworkConnected() {
        return isConnected();
    }

    /** Ads are switched on. */
    public static boolean isAdEnabled() {
        return AdHelper.adOpen;
    }

    /** A card of an ad slot needs an ad to fill it. */
    public static boolean isAdRequired() {
        return true;
    }

    /** The slot exists, ads are on, the ad SDK is ready and the network is up. */
    public static boolean hasAd(AdKey key) {
        return key != null && AdHelper.adOpen && AdHelper.isSdkReady() && isConnected();
    }
}
