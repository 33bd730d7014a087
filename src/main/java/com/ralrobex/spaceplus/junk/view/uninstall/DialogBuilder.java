package com.ralrobex.spaceplus.junk.view.uninstall;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Collects the content view and cancel listener of a junk dialog before the dialog is made.
 * withPadding puts the dialog's standard margin around the view.
 */
public abstract class DialogBuilder {
    protected final Context context;
    protected View view;
    protected boolean withPadding;
    protected DialogInterface.OnCancelListener cancelListener;

    protected DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setView(View view, boolean withPadding) {
        this.view = view;
        this.withPadding = withPadding;
        return this;
    }

    public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }
}
