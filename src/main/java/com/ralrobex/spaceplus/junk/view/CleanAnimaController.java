package com.ralrobex.spaceplus.junk.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.List;

import model.JunkGroup;

/**
 * Runs the clean animation of the junk screen: fed with the rows being cleaned and, when the list
 * is open, the icons shown on screen; the clean's end is reported to it, and it tells the
 * listener when the animation is over.
 */
public abstract class CleanAnimaController {
    /** Icons made from the queued rows, for a list whose groups are all closed. */
    public static final int ANIMA_TYPE_QUEUED_ICONS = 6;

    protected CleanAnimaFlameView.CleanAnimaListener animaListener;
    protected long junkSize;
    protected int animaType;
    protected boolean animating;
    protected boolean cleanFinished;

    public void setAnimaListener(CleanAnimaFlameView.CleanAnimaListener listener) {
        animaListener = listener;
    }

    public void setJunkSize(long size) {
        junkSize = size;
    }

    public void setAnimaType(int type) {
        animaType = type;
    }

    public boolean isAnimating() {
        return animating;
    }

    public boolean isCleanFinished() {
        return cleanFinished;
    }

    /** Lays the animation over the screen; in system-cache mode the clean can be cancelled. */
    public abstract void setup(boolean sysCacheMode, Drawable navigationIcon);

    /** Forgets the rows, icons and the clean's end of an earlier run. */
    public abstract void reset();

    public abstract void addItems(List<JunkGroup> items);

    public abstract void setItemIcons(List<ImageView> icons);

    /** Starts the animation; each round of flying icons lasts this many ms. */
    public abstract void start(long duration);

    /** The clean has ended: the animation winds down once it is ready. */
    public abstract void notifyCleanFinish();
}
