package com.ralrobex.spaceplus.junk.view.uninstall;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A dialog of the junk screens in the given theme, showing the view its subclass builds. */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    protected void setDialogView(View view) {
        setContentView(view);
    }
}
