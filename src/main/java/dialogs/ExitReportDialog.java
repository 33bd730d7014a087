package dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.ralsadex.gamezone.R;

/**
 * Asks whether to leave the game report with what was entered unsent.
 */
public class ExitReportDialog extends AlertDialog {
    public interface ExitConfirmListener {
        void onConfirm();
    }

    public ExitReportDialog(Context context, ExitConfirmListener listener) {
        super(context);
        setMessage(context.getString(R.string.report_exit_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.report_exit_leave), (dialog, which) -> listener.onConfirm());
        setButton(BUTTON_NEGATIVE, context.getString(R.string.report_exit_stay), (dialog, which) -> dismiss());
    }
}
