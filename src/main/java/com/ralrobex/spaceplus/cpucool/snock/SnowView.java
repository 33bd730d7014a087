/*
 * Draws a field of 70 falling snowflakes and redraws it continuously. A new set of flakes, all
 * sharing one fill Paint, is created whenever the view's size changes. Each onDraw moves and
 * paints every flake, then posts an invalidate 5 ms later.
 */
package com.ralrobex.spaceplus.cpucool.snock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ralrobex.result.R;

import app.ui.ResourceUtils;

public class SnowView extends View {

    private Runnable redrawTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    private Snowflake[] flakes;
    private static final int SNOWFLAKE_COUNT = 70;

    public SnowView(Context context) {
        super(context);
    }

    public SnowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Skips rebuilding when the size is unchanged, so the flakes keep their positions.
        if (w != oldw || h != oldh) {
            createFlakes(w, h);
        }
    }

    protected void createFlakes(int w, int h) {
        Paint flakeColor = new Paint(Paint.ANTI_ALIAS_FLAG);
        flakeColor.setColor(ResourceUtils.getColor2(R.color.t1_snow_color));
        flakeColor.setStyle(Paint.Style.FILL);

        flakes = new Snowflake[SNOWFLAKE_COUNT];
        for (int i = 0; i < SNOWFLAKE_COUNT; i++) {
            flakes[i] = Snowflake.create(w, h, flakeColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (Snowflake flake : flakes) {
            flake.draw(canvas);
        }

        // Reposting from onDraw forms the animation loop: each frame schedules the next one.
        getHandler().postDelayed(redrawTask, 5);
    }
}
