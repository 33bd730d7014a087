package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralrobex.spaceplus.junk.R;

/**
 * Asks whether to leave a scan or clean under way: "Stop" leaves, "Continue" stays. Both tell the
 * callback whether "don't remind me" was ticked.
 */
public class ExitConfirmDialog extends Dialog {
    private Callback callback;
    private TextView messageView;
    private CheckBox noRemindBox;

    public interface Callback {
        void onExitConfirm(boolean noRemind);

        void onExitCancel(boolean noRemind);
    }

    public ExitConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.junk_dialog_exit_confirm);
        messageView = findViewById(R.id.exit_confirm_message);
        noRemindBox = findViewById(R.id.exit_confirm_no_remind);
        findViewById(R.id.exit_confirm_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onExitConfirm(noRemindBox.isChecked());
                }
            }
        });
        findViewById(R.id.exit_confirm_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onExitCancel(noRemindBox.isChecked());
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }
}
