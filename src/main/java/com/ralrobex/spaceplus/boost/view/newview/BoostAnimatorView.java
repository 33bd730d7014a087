/*
 * Inflates the animator layout into this frame and keeps references to its icon-gather view, boost
 * ring view, boost layout container and progress prompt text for use by other code.
 */
package com.ralrobex.spaceplus.boost.view.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrobex.spaceplus.boost.engine.R;

public class BoostAnimatorView extends FrameLayout {
    BoostView boostView;
    IconGatherView iconGatherView;
    TextView progressPrompt;
    boolean started = false;
    View boostLayout;
    private boolean isAnimating = false;

    public BoostAnimatorView(Context context) {
        this(context, null);
    }

    public BoostAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children and returns this view itself, so
        // the lookups on animatorView and the plain findViewById for the prompt search the same
        // tree.
        View animatorView = LayoutInflater.from(context).inflate(R.layout.boostengine_lay_animator_view, this);
        iconGatherView = (IconGatherView) animatorView.findViewById(R.id.icon_gather_view);
        boostView = (BoostView) animatorView.findViewById(R.id.boost_view);
        boostLayout = animatorView.findViewById(R.id.boost_layout);
        progressPrompt = (TextView)findViewById(R.id.progress_prompt);
    }

}
