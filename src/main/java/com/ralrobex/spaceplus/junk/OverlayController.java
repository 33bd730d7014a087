package com.ralrobex.spaceplus.junk;

import android.view.View;

/** What the junk screens show over other apps while they clean. */
public class OverlayController {

    /** A window that shows a view over other apps and takes it away. */
    public interface OverlayView {
        void show(View content);

        void hide();
    }
}
