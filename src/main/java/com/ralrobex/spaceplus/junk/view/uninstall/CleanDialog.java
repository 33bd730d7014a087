package com.ralrobex.spaceplus.junk.view.uninstall;

import android.content.Context;
import android.view.View;

import com.ralrobex.spaceplus.junk.R;

import app.ui.DimenUtils;

/** The clean prompt dialog (the APK left after an install): shows the view its Builder was given. */
public class CleanDialog extends BaseDialog {

    public CleanDialog(Context context) {
        super(context, R.style.Junk_AlertDialogTheme);
    }

    public static class Builder extends DialogBuilder {

        public Builder(Context context) {
            super(context);
        }

        public CleanDialog create() {
            CleanDialog dialog = new CleanDialog(context);
            if (view != null) {
                if (withPadding) {
                    int padding = DimenUtils.dpToPx(context, 16);
                    view.setPadding(padding, padding, padding, padding);
                }
                dialog.setDialogView(view);
            }
            dialog.setOnCancelListener(cancelListener);
            return dialog;
        }
    }
}
