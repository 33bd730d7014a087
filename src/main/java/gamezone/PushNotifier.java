/*
 * Turns a received push message into a posted system notification with a custom layout. There are
 * three variants, which differ mainly in where a tap leads: the main screen, a mini game, or a
 * link. Each show method fills the caller's RemoteViews with icon, title and body, builds two
 * PendingIntents over the same target, gets a base builder from buildNotificationBuilder and
 * records a receive event. It then hands off to postNotification, which attaches the views and
 * posts under the same clock-derived number used as the request code. No state is kept between
 * calls.
 */
package gamezone;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import analytics.Analytics;
import push.PushHelper;
import notify.PushMessage;

public class PushNotifier {
    /**
     * The channel is created on every call before building, because the channel-ID form of
     * Notification.Builder needs that channel to exist. Re-creating an existing channel ID does
     * not reset an importance the user has changed. Every caller passes the push title as both
     * ticker and title, and auto-cancel removes the notification once it is tapped.
     */
    private static Notification.Builder buildNotificationBuilder(Context ctx, String ticker, String title, String content) {
        String channelId = "com.ralsadex.gamezone";
        NotificationChannel notificationChannel = new NotificationChannel(channelId, "demo_theme_update_hint", NotificationManager.IMPORTANCE_LOW);
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
        Notification.Builder builder = new Notification.Builder(ctx, channelId);
        builder.setContentTitle(title);
        builder.setTicker(ticker);
        builder.setSmallIcon(R.drawable.icon);
        builder.setContentText(content);
        builder.setAutoCancel(true);
        return builder;
    }

    // 显示普通push通知
    public static void showPlainPush(Context appContext, PushMessage msg, RemoteViews remoteViews) {
        String pushTitle = msg.title;
        String pushContent = msg.body;
        String pushIconUrl = msg.iconUrl;
        // The icon is replaced only when a URL is given and loadBitmap returns an image; otherwise
        // the layout's own icon stays. loadBitmap returns the bitmap directly, so the fetch
        // finishes before the notification is built.
        if (pushIconUrl != null) {
            Bitmap bitmap = PushHelper.loadBitmap(pushIconUrl);
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(R.id.push_icon, bitmap);
            }
        }
        remoteViews.setTextViewText(R.id.push_title, pushTitle);
        // An empty body leaves the layout's default content text instead of blanking it.
        if (!TextUtils.isEmpty(pushContent)) {
            remoteViews.setTextViewText(R.id.push_content, pushContent);
        }
        Intent contentIntent = PushHelper.buildMainIntent(appContext);
        // The cast keeps only the low 32 bits of the millisecond clock, so the number can be
        // negative. It is both the content PendingIntent's request code and the notification ID,
        // so pushes arriving in different milliseconds post separately instead of replacing each
        // other.
        int requestCode = (int) System.currentTimeMillis();
        // 更新按钮使用克隆的intent及独立的请求码
        Intent clickIntent = (Intent) contentIntent.clone();
        // The clone matches the content intent under Intent.filterEquals, so with the same request
        // code the system would return one shared PendingIntent. Adding the clone's hash code
        // gives the update button its own; overflow in the sum simply wraps.
        PendingIntent clickPendingIntent = PendingIntent.getActivity(appContext, clickIntent.hashCode() + requestCode, clickIntent, PendingIntent.FLAG_IMMUTABLE |
                PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.push_update, clickPendingIntent);
        PendingIntent contentPendingIntent = PendingIntent.getActivity(appContext, requestCode, contentIntent, PendingIntent.FLAG_IMMUTABLE |
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = buildNotificationBuilder(appContext,
                pushTitle, pushTitle, pushContent);
        builder.setContentIntent(contentPendingIntent);
        Bundle bundle = new Bundle();
        bundle.putString("key_push_type", "push_type");
        // The receive event is recorded before posting, so it is counted even if posting throws.
        Analytics.getInstance().trackEvent(appContext, "game_zone_push_receive", bundle);
        // 推送消息通知
        postNotification(appContext, builder, requestCode, remoteViews, null);
    }

    private static void postNotification(Context ctx, Notification.Builder builder,
                                         int requestCode, RemoteViews remoteViews,
                                         RemoteViews bigRemoteViews) {
        // Because the builder was created with a channel, Android uses the channel's low
        // importance for display and ignores this priority.
        builder.setPriority(Notification.PRIORITY_MAX);
        if (remoteViews != null) {
            builder.setContent(remoteViews);
        }
        Notification notification = builder.build();
        // bigContentView is a field on the built Notification, so the expanded layout can only be
        // set after build(). Every caller in this class passes null, leaving it unset.
        if (bigRemoteViews != null) {
            notification.bigContentView = bigRemoteViews;
        }
        NotificationManager service = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        service.notify(requestCode, notification);
    }

    // 显示小游戏游戏的push通知
    public static void showMiniGamePush(Context appContext, PushMessage msg, RemoteViews remoteViews) {
        String pushTitle = msg.title;
        String pushContent = msg.body;
        String pushIconUrl = msg.iconUrl;
        if (pushIconUrl != null) {
            Bitmap bitmap = PushHelper.loadBitmap(pushIconUrl);
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(R.id.push_icon, bitmap);
            }
        }
        remoteViews.setTextViewText(R.id.push_title, pushTitle);
        if (!TextUtils.isEmpty(pushContent)) {
            remoteViews.setTextViewText(R.id.push_content, pushContent);
        }
        // Copies the push fields into a MiniGamesInfo so that buildGameIntent can target that
        // game, together with a fixed tag string.
        MiniGamesInfo miniGames = new MiniGamesInfo();
        miniGames.setSource(msg.source);
        miniGames.setName(msg.name);
        miniGames.setId(msg.id);
        miniGames.setIconUrl(msg.iconUrl);
        miniGames.setLink(msg.link);
        // Only a landscape value equal to 1 sets landscape; any other number opens the game in
        // portrait.
        if (Integer.valueOf(msg.landscape) == 1) {
            miniGames.setLandscape(true);
        } else {
            miniGames.setLandscape(false);
        }
        Intent contentIntent = PushHelper.buildGameIntent(appContext, miniGames,
                "game_zone_push_click_reception");
        int requestCode = (int) System.currentTimeMillis();
        // 更新按钮使用克隆的intent及独立的请求码
        Intent clickIntent = (Intent) contentIntent.clone();
        PendingIntent clickPendingIntent = PendingIntent.getActivity(appContext, clickIntent.hashCode() + requestCode, clickIntent, PendingIntent.FLAG_IMMUTABLE |
                PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.push_update, clickPendingIntent);
        PendingIntent contentPendingIntent = PendingIntent.getActivity(appContext, requestCode, contentIntent, PendingIntent.FLAG_IMMUTABLE |
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = buildNotificationBuilder(appContext,
                pushTitle, pushTitle, pushContent);
        builder.setContentIntent(contentPendingIntent);
        Bundle bundle = new Bundle();
        // Unlike the other two variants, this event also carries the game ID.
        bundle.putString("game_id", String.valueOf(msg.id));
        bundle.putString("key_push_type", "push_type");
        Analytics.getInstance().trackEvent(appContext, "game_zone_push_receive", bundle);
        // 推送消息通知
        postNotification(appContext, builder, requestCode, remoteViews, null);
    }

    // 显示url push通知
    public static void showUrlPush(Context appContext, PushMessage msg, RemoteViews remoteViews) {
        String pushTitle = msg.title;
        String pushContent = msg.body;
        String pushIconUrl = msg.iconUrl;
        if (pushIconUrl != null) {
            Bitmap bitmap = PushHelper.loadBitmap(pushIconUrl);
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(R.id.push_icon, bitmap);
            }
        }
        remoteViews.setTextViewText(R.id.push_title, pushTitle);
        if (!TextUtils.isEmpty(pushContent)) {
            remoteViews.setTextViewText(R.id.push_content, pushContent);
        }
        // buildLinkIntent receives only msg.link, so the tap target depends on nothing else in the
        // message.
        Intent contentIntent = PushHelper.buildLinkIntent(msg.link);
        int requestCode = (int) System.currentTimeMillis();
        // 更新按钮使用克隆的intent及独立的请求码
        Intent clickIntent = (Intent) contentIntent.clone();
        PendingIntent clickPendingIntent = PendingIntent.getActivity(appContext, clickIntent.hashCode() + requestCode, clickIntent, PendingIntent.FLAG_IMMUTABLE |
                PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.push_update, clickPendingIntent);
        PendingIntent contentPendingIntent = PendingIntent.getActivity(appContext, requestCode, contentIntent, PendingIntent.FLAG_IMMUTABLE |
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = buildNotificationBuilder(appContext,
                pushTitle, pushTitle, pushContent);
        builder.setContentIntent(contentPendingIntent);
        Bundle bundle = new Bundle();
        bundle.putString("key_push_type", "push_type");
        Analytics.getInstance().trackEvent(appContext, "game_zone_push_receive", bundle);
        // 推送消息通知
        postNotification(appContext, builder, requestCode, remoteViews, null);
    }
}
