package push;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.ralsadex.common.network.http.NetworkHelper;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.activity.OldMainGameActivity;
import com.ralsadex.gamezone.modules.playgame.PlayGameActivity;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import gamezone.PushNotifier;
import notify.PushMessage;
import okhttp3.Request;
import okhttp3.Response;
import util2.Logger;

/**
 * Shows the game zone's push messages as notifications and builds the intents they open.
 */
public class PushHelper {
    private static final String TAG = "PushHelper";

    /** singleGameRecommend opens the game, multiThirdRecommend its link, others the home screen. */
    public static void showNotification(Context context, PushMessage msg) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_single_recommend_small);
        if (TextUtils.equals(msg.type, "singleGameRecommend")) {
            PushNotifier.showMiniGamePush(context, msg, views);
        } else if (TextUtils.equals(msg.type, "multiThirdRecommend") && !TextUtils.isEmpty(msg.link)) {
            PushNotifier.showUrlPush(context, msg, views);
        } else {
            PushNotifier.showPlainPush(context, msg, views);
        }
    }

    public static Intent buildMainIntent(Context context) {
        Intent intent = new Intent(context, OldMainGameActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /** Plays the game; entrance tells the game screen where it was started from. */
    public static Intent buildGameIntent(Context context, MiniGamesInfo game, String entrance) {
        Intent intent = new Intent(context, PlayGameActivity.class);
        intent.putExtra("game_info", game);
        intent.putExtra("game_entrance", entrance);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent buildLinkIntent(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Downloads an image; null when it can't be had. Runs on the caller's (worker) thread. */
    public static Bitmap loadBitmap(String url) {
        try (Response response = NetworkHelper.getInstance().getClient()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return BitmapFactory.decodeStream(response.body().byteStream());
        } catch (Exception e) {
            Logger.warn(TAG, "loadBitmap " + url + ": " + e);
            return null;
        }
    }
}
