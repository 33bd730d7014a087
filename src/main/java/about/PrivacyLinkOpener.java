package about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralsadex.gamezone.R;

/**
 * Opens the game zone's privacy policy for a country in the browser.
 */
public class PrivacyLinkOpener {
    private static final PrivacyLinkOpener INSTANCE = new PrivacyLinkOpener();

    public static PrivacyLinkOpener getInstance() {
        return INSTANCE;
    }

    public void openPrivacyLink(Context context, String country) {
        Uri uri = Uri.parse(context.getString(R.string.game_privacy_policy_url)).buildUpon()
                .appendQueryParameter("country", country == null ? "" : country).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
