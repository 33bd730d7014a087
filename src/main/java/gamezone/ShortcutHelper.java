/*
 * Pins a home-screen shortcut that launches a mini game in PlayGameActivity. The constructor logs
 * the subject values and starts an asynchronous icon download, whose result lands in the icon
 * field. addShortcut later checks launcher support and existing pins, builds the launch intent
 * with the game and subject extras, and asks the launcher to pin it. If addShortcut runs before
 * the download delivers a bitmap, or the download fails, the bundled game zone icon is used
 * instead.
 */
package gamezone;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.modules.playgame.PlayGameActivity;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import java.util.List;

import b2.JsonHelper;
import util2.Logger;

public class ShortcutHelper {
    private final Context context;
    private final MiniGamesInfo gameInfo;
    private final String logTag = "ShortcutHelper--";
    private final String subjectName;
    private final String subjectItemPriority;
    private final String subjectShowNum;
    /**
     * Written by the Glide callback and by addShortcut's fallback; null until one of them runs.
     */
    private IconCompat icon;

    public ShortcutHelper(Context context, MiniGamesInfo gameInfo, String subjectName, String subjectItemPriority, String subjectShowNum) {
        this.context = context;
        this.gameInfo = gameInfo;
        this.subjectName = subjectName;
        this.subjectItemPriority = subjectItemPriority;
        this.subjectShowNum = subjectShowNum;
        Logger.info(logTag, "subjectName : " + subjectName + "  " + "subjectItemPriority : "
                + subjectItemPriority + "  " + "subjectShowNum : " + subjectShowNum);
        loadIcon();
    }

    /**
     * Matches only pinned shortcuts, and only by ID. Since the ID is the game ID, a game counts as
     * pinned whichever subject it was first added from.
     */
    private boolean isPinned(String shortcutId) {
        List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getShortcuts(context,
                ShortcutManagerCompat.FLAG_MATCH_PINNED);
        if (shortcuts.isEmpty()) {
            return false;  // no shortcuts found
        }

        for (ShortcutInfoCompat shortcut : shortcuts) {
            String id = shortcut.getId();
            if (id.equals(shortcutId)) {
                Logger.info(logTag, "same pin shortcut id : " + id);
                return true;
            }
        }

        return false;
    }

    private void loadIcon() {
        RequestOptions options = new RequestOptions();
        if (gameInfo != null && gameInfo.getIconUrl() != null) {
            // The 0.1 thumbnail makes Glide load a tenth-size image first, which can reach
            // onResourceReady before the full image. Until the full image arrives, icon can hold
            // the small version.
            Glide.with(context)
                    .asBitmap()
                    .load(gameInfo.getIconUrl())
                    .thumbnail(0.1f)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            icon = IconCompat.createWithBitmap(bitmap);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Logger.info(logTag, "图像加载失败"); //加载失败
                        }
                    });
        } else {
            Logger.info(logTag, "miniGameInfo is null");
        }
    }

    public void addShortcut() {
        // check whether the default launcher app supports adding pinned shortcuts.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ToastUtils.showResToast(R.string.shortcut_add_not_supported);
            return;
        }

        // The game ID string is both the shortcut ID and the duplicate-check key, so a second
        // request for the same game stops here with a toast.
        if (isPinned(String.valueOf(gameInfo.getId()))) {
            ToastUtils.showResToast(R.string.shortcut_has_add);
            return;
        }


        // These extras are fixed into the pinned shortcut when it is created. Later changes to the
        // game record or the subject values do not reach an existing shortcut.
        Intent intent = new Intent(context, PlayGameActivity.class);
        intent.putExtra("url_type", 2);
        intent.putExtra("game_entrance", "homescreen");
        intent.putExtra("subject_name", subjectName);
        intent.putExtra("subject_item_position", subjectItemPriority);
        intent.putExtra("subject_show_number", subjectShowNum);
        ////传递game gameInfo参数
        intent.putExtra("game_info_string", JsonHelper.toJson(gameInfo));
        intent.setAction(Intent.ACTION_VIEW);

        intent.putExtra("duplicate", false);

        // This fallback applies when the asynchronous load has not delivered a bitmap yet or has
        // failed. If the load completes afterwards, onResourceReady overwrites it.
        if (icon == null) {
            icon = IconCompat.createWithResource(context, R.mipmap.game_zone_icon);
        }
        String shortcutId = String.valueOf(gameInfo.getId());
        Logger.info(logTag, "shortcutId : " + shortcutId);
        ShortcutInfoCompat pinShortcutInfo = new ShortcutInfoCompat.Builder(context, shortcutId)
                .setIcon(icon)
                .setShortLabel(gameInfo.getName())
                .setIntent(intent)
                .build();


        Intent pinnedShortcutCallbackIntent = ShortcutManagerCompat.createShortcutResultIntent(context, pinShortcutInfo);

        // The launcher sends this broadcast only after the user confirms the pin, carrying the
        // result intent for this shortcut.
        PendingIntent successCallback = PendingIntent.getBroadcast(context, /* request code */ 0,
                pinnedShortcutCallbackIntent, /* flags */ PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        //####return value not used
        ShortcutManagerCompat.requestPinShortcut(context, pinShortcutInfo,
                successCallback.getIntentSender());
    }
}
