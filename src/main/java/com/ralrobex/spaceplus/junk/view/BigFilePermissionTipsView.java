/*
 * Full-screen overlay on a translucent black background that walks the user through two permission
 * tip layouts. Both tips are added centered on creation, with only the first visible. A click
 * anywhere on the overlay swaps to the second tip. A click while the second tip is shown, or the
 * back key, dismisses the CustomToast singleton.
 */
package com.ralrobex.spaceplus.junk.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralrobex.spaceplus.junk.R;

import app.ui.CustomToast;
import app.ui.ResourceUtils;

public class BigFilePermissionTipsView extends FrameLayout implements View.OnClickListener {

    private String filePath;
    private View firstTipView,secondTipView;

    /**
     * Only way to build the overlay, since the constructor is private.
     */
    public static BigFilePermissionTipsView create(Context context, String filePath) {
        return new BigFilePermissionTipsView(context, filePath);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key dismisses the CustomToast but is still passed on to normal key dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            CustomToast.getInstance().dismiss();
        }
        return super.dispatchKeyEvent(event);
    }

    private BigFilePermissionTipsView(Context context, String filePath) {
        super(context);
        this.filePath = filePath;
        initViews(context);
    }

    private View createFirstTip(Context context){
        // Inflated without a parent, so the layout params are set here: wrap width, full height,
        // centered in the frame; createSecondTip does the same for the second layout.
        View view = LayoutInflater.from(context).inflate(R.layout.junk_lay_perm_tips1,null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        view.setLayoutParams(lp);
        return view;
    }

    private View createSecondTip(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.junk_lay_perm_tips2,null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        view.setLayoutParams(lp);
        return view;
    }

    private void initViews(Context context) {
        setBackground(new ColorDrawable(ResourceUtils.getColor2(R.color.junk_black_color_30)));
        this.firstTipView = createFirstTip(context);
        this.firstTipView.setVisibility(VISIBLE);
        addView(firstTipView);

        this.secondTipView = createSecondTip(context);
        this.secondTipView.setVisibility(GONE);
        addView(secondTipView);

        // One listener on the whole frame drives both steps; see onClick.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // If either tip is missing, the click just dismisses the toast.
        if(firstTipView == null ||  secondTipView == null ){
            CustomToast.getInstance().dismiss();
            return;
        }
        // On the first click the second tip is still GONE, so it replaces the first; any later
        // click dismisses the toast.
        if(secondTipView.getVisibility() == GONE){
            firstTipView.setVisibility(GONE);
            secondTipView.setVisibility(VISIBLE);
        } else {
            CustomToast.getInstance().dismiss();
        }
    }
}
