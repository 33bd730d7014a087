/*
 * Shows a row of star icons: construction inflates a layout holding star_ll, and setCount refills
 * that container with one star per count, hiding the whole view when the count is not positive.
 * The addStar flag is only stored and read back; nothing in this class acts on it.
 */
package com.cyvevo.adsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cyvevo.adsdk.R;
import com.cyvevo.adsdk.window.WindowCreator;

public class StarCountView extends LinearLayout {

    private LinearLayout star_ll;

    private boolean addStar = false;
    public StarCountView(Context context) {
        super(context);
        init();
    }

    public StarCountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StarCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * Every constructor calls this, so star_ll is set before setCount can use it.
     */
    private void init() {
        View.inflate(getContext(), R.layout.layout_star_view, this);
        star_ll = (LinearLayout) findViewById(R.id.star_ll);
    }

    public boolean isAddStar() {
        return addStar;
    }

    public void setAddStar(boolean addStar) {
        this.addStar = addStar;
    }

    /**
     * Zero or a negative count hides the whole view. Each call replaces any stars already in star_ll,
     * so a second call with 3 after a call with 2 shows 3.
     */
    public void setCount(int count) {
        star_ll.removeAllViews();
        if(count > 0){
            setVisibility(VISIBLE);
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.drawable.libtcl_game_star);
                // Each star is 25 by 25 raw pixels; only the side margins pass through
                // WindowCreator.dip2px, from 2.5, so count 3 gives three equal icons with matching
                // gaps.
                LayoutParams layoutParams = new LayoutParams(25,25);
                layoutParams.leftMargin= WindowCreator.dip2px(getContext(), 2.5f);
                layoutParams.rightMargin = WindowCreator.dip2px(getContext(), 2.5f);
                imageView.setLayoutParams(layoutParams);
                star_ll.addView(imageView);
            }

        }else{
            setVisibility(GONE);
        }
    }
}
