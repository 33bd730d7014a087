package privacy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.ralsadex.gamezone.R;

/**
 * The privacy notice the game zone shows on its first start, in the home screen's container.
 * Agreeing hides it and tells the listener, with whether personalised content was also accepted.
 */
public class PrivacyDialog {
    public interface AgreeListener {
        void onAgree(boolean isChecked);
    }

    private final Activity activity;
    private final FrameLayout container;
    private final AgreeListener listener;
    private View view;

    public PrivacyDialog(Activity activity, FrameLayout container, AgreeListener listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    public void show() {
        if (view != null) {
            return;
        }
        view = LayoutInflater.from(activity).inflate(R.layout.game_privacy_notice, container, false);
        CheckBox personalised = view.findViewById(R.id.game_privacy_personalised);
        view.findViewById(R.id.game_privacy_agree).setOnClickListener(v -> {
            container.removeView(view);
            container.setVisibility(View.GONE);
            view = null;
            listener.onAgree(personalised.isChecked());
        });
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }

    /** Lays the notice out again for a new configuration (e.g. after a rotation). */
    public void updateLayout() {
        if (view != null) {
            view.requestLayout();
        }
    }
}
