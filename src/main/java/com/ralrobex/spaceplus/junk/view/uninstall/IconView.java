/*
 * Shows up to four application icons in a 2x2 grid. setPackages2 replaces the package list under
 * the view's monitor and starts a background thread that loads icons from the package manager.
 * That thread publishes its bitmap list under the same monitor and calls postInvalidate, and the
 * synchronized onDraw then scales each bitmap into its grid cell. packageNames and icons are
 * shared between the UI thread and loader threads, and the code reads and replaces them while
 * holding the view's lock.
 */
package com.ralrobex.spaceplus.junk.view.uninstall;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import appcontext.AppContextHolder;

import java.io.File;
import java.util.ArrayList;

public class IconView extends View {

    private Paint paint = new Paint();
    private ArrayList<String> packageNames;
    private float cellSize = 0;
    private float padding = 0;
    private float viewWidth = 0;
    private ArrayList<Bitmap> icons;

    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(20);

        packageNames = new ArrayList<String>();
        icons = new ArrayList<Bitmap>();
    }

    // Icons are laid out in a 2x2 grid with a gap of 1/15 of the view width.
    private RectF getCellRect(int position) {
        // Only viewWidth is used, so cells are square; e.g. width 300 gives padding 20 and
        // cellSize (300 - 3*20)/2 = 120, and position 3 (row 1, column 1) maps to 160,160 to
        // 280,280.
        int row = position / (int) Math.sqrt(4.0);
        int column = position % (int) Math.sqrt(4.0);
        padding = viewWidth / 15;
        cellSize = (viewWidth - padding * ((int) Math.sqrt(4.0) + 1)) / (float) Math.sqrt(4.0);
        RectF rectF = new RectF(
            padding + column * (cellSize + padding),
            padding + row * (cellSize + padding),
            padding + column * (cellSize + padding) + cellSize,
            padding + row * (cellSize + padding) + cellSize
        );
        return rectF;
    }

    /**
     * Returns null when the icon is not a BitmapDrawable or the lookup throws an Exception, such
     * as for an unknown package; the caller skips null results.
     */
    private Bitmap loadIcon(Context mContext, String pkg) {
        Bitmap icon = null;
        try {
            Drawable drawable = AppContextHolder.getContext().getPackageManager().getApplicationIcon(pkg);
            if (drawable != null && (drawable instanceof BitmapDrawable)) {
                icon = ((BitmapDrawable) drawable).getBitmap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            try {
                ApplicationInfo info = mContext.getPackageManager().getApplicationInfo(pkg, 0);
                new File(info.publicSourceDir).length();
            } catch (Throwable e2) {
            }
        }
        return icon;
    }

    private Rect getBitmapBounds(Bitmap icon) {
        // Source rectangle covering the whole bitmap, so drawBitmap scales the full icon into the
        // destination cell.
        Rect rectBitmap = new Rect(0, 0, icon.getWidth(), icon.getHeight());
        return rectBitmap;
    }

    private void getIcons() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Builds the list outside the view's lock and swaps it in under the lock, so the
                // synchronized onDraw never iterates a list that is still being filled.
                ArrayList<String> pkgs;
                // Snapshot under the lock so setPackages2 can change packageNames while icons
                // load.
                synchronized (IconView.this) {
                    pkgs = new ArrayList<String>(packageNames);
                }
                ArrayList<Bitmap> loaded = new ArrayList<Bitmap>();
                int count = 0;
                for (String pkg : pkgs) {
                    Context context = AppContextHolder.getContext();
                    Bitmap bitmap = loadIcon(context, pkg);
                    if (bitmap != null) {
                        loaded.add(bitmap);
                    }
                    // Counts packages tried, not icons loaded, so at most four packages are tried
                    // even if some give no bitmap.
                    count++;
                    if (count > 3) {
                        break;
                    }
                }
                synchronized (IconView.this) {
                    // If setPackages2 ran again during loading, this stale result is dropped and
                    // the newer thread's list is kept.
                    if (pkgs.equals(packageNames)) {
                        icons = loaded;
                    }
                }
                // Runs on the worker thread, so postInvalidate rather than invalidate schedules
                // the redraw.
                postInvalidate();
            }
        });
        thread.start();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Refreshed each draw because getCellRect derives padding and cellSize from it.
        viewWidth = getWidth();
        for (int i = 0; i < icons.size(); i++) {
            canvas.drawBitmap(icons.get(i), getBitmapBounds(icons.get(i)), getCellRect(i), null);
        }
    }

    public void setPackages2(ArrayList<String> packages) {
        synchronized (IconView.this) {
            // Copies into the existing list rather than keeping the caller's, so later changes to
            // the argument do not reach the view.
            packageNames.clear();
            packageNames.addAll(packages);
            getIcons();
        }
    }
}
