package gamezone;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.ralsadex.gamezone.R;

/**
 * The home screen's background: a banner image behind a see-through content area.
 */
public class BackgroundUtils {

    /** Drops the window background, so the background images show. */
    public static void resetBackground(Activity activity) {
        activity.getWindow().setBackgroundDrawable(null);
    }

    /** Makes the content area see-through (enabled) or opaque again. */
    public static void setBackgroundEnabled(Activity activity, boolean enabled) {
        View content = activity.findViewById(R.id.content_view);
        if (content != null) {
            content.setBackgroundColor(enabled ? Color.TRANSPARENT : activity.getColor(R.color.game_zone_background));
        }
    }
}
