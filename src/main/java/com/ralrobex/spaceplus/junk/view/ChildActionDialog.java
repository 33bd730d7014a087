package com.ralrobex.spaceplus.junk.view;

import android.content.Context;

import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;

/** The details dialog of an APK row (category 3) of the junk list. */
public class ChildActionDialog extends ChildDetailDialog {

    public ChildActionDialog(Context context, Entrys entrys) {
        super(context, 3, entrys);
    }
}
