/*
 * Handles incoming Firebase push messages by turning those that carry a data map into local
 * notifications. The "type" entry selects one of three builders, each filling a PushMessage and
 * passing it to PushHelper.showNotification. Title and body come from the message's notification
 * part when present and are null otherwise. Messages with no data, or with an unrecognised type,
 * are only logged.
 */
package com.ralsadex.gamezone.push;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import push.PushHelper;
import notify.PushMessage;

import util2.Logger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * A refreshed token is ignored and nothing is stored.
     */
    @Override
    public void onNewToken(@NonNull String s) {
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Logger.info("MyFirebaseMessagingService", "received");
        Map<String, String> data = remoteMessage.getData();
        // A message with an empty data map is dropped even if it has a notification part.
        if (data != null && data.size() > 0) {
            Logger.info("MyFirebaseMessagingService", "data payload: " + data);
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            String title = notification != null ? notification.getTitle() : null;
            String body = notification != null ? notification.getBody() : null;
            Logger.info("MyFirebaseMessagingService", "body " + title);
            String type = data.get("type");
            Logger.debug("MyFirebaseMessagingService", "type: " + type);
            // TextUtils.equals accepts null, so a message without a type matches no branch and
            // shows nothing.
            if (TextUtils.equals(type, "singleGameRecommend")) {
                // 根据游戏id去显示通知
                showSingleGameRecommend(data, type, title, body);
            } else if (TextUtils.equals(type, "multiGooglePlayRecommend")) {
                // 显示通知
                showMultiGooglePlayRecommend(type, title, body);
            } else if (TextUtils.equals(type, "multiThirdRecommend")) {
                // 根据消息中的链接显示通知
                showThirdRecommend(data, type, title, body);
            }
        }
    }

    /**
     * Only the link is taken from the data; it is null if the message has no link entry.
     */
    private void showThirdRecommend(Map<String, String> data, String type, String title, String body) {
        String link = data.get("link");
        PushMessage pushMessage = new PushMessage();
        pushMessage.link = link;
        pushMessage.type = type;
        pushMessage.body = body;
        pushMessage.title = title;
        PushHelper.showNotification(getApplicationContext(), pushMessage);

    }

    /**
     * This type uses no data entries, only the type, title and body.
     */
    private void showMultiGooglePlayRecommend(String type, String title, String body) {
        PushMessage pushMessage = new PushMessage();
        pushMessage.type = type;
        pushMessage.body = body;
        pushMessage.title = title;
        PushHelper.showNotification(getApplicationContext(), pushMessage);
    }

    /**
     * 显示单个游戏推荐通知
     *
     * @param data    消息体包含游戏的必要信息
     * @param type    消息类型
     * @param title   通知消息的标题
     * @param body    通知消息的内容
     */
    private void showSingleGameRecommend(Map<String, String> data, String type, String title, String body) {
        String id = data.get("id");
        String name = data.get("name");
        String iconUrl = data.get("iconUrl");
        String link = data.get("link");
        String source = data.get("source");
        String tag = data.get("tag");
        String landscape = data.get("landscape");
        PushMessage pushMessage = new PushMessage();
        try {
            // Integer.valueOf throws NumberFormatException for null or non-numeric text, so a
            // missing or bad id or landscape ends the method with no notification; for example
            // "12" gives 12, but "abc" returns early.
            pushMessage.id = Integer.valueOf(id);
            pushMessage.name = name;
            pushMessage.iconUrl = iconUrl;
            pushMessage.link = link;
            pushMessage.source = source;
            // landscape must arrive as integer text such as "1"; text like "true" fails the parse.
            pushMessage.landscape = Integer.valueOf(landscape);
        } catch (NumberFormatException e) {
            Logger.info("MyFirebaseMessagingService", "invalid id or landscape: " + e);
            return;
        }
        if (tag != null) {
            // Tags are split on plain commas with no trimming, so "a, b" gives "a" and " b";
            // Arrays.asList returns a fixed-size list.
            List<String> tags = Arrays.asList(tag.split(","));
            pushMessage.tags = tags;
        } else {
            pushMessage.tags = null;
        }
        pushMessage.type = type;
        pushMessage.body = body;
        pushMessage.title = title;
        PushHelper.showNotification(getApplicationContext(), pushMessage);
    }
}
