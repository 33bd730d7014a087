/*
 * Hosts the rocket scene, keeping references to the rocket layout, cloud and background views,
 * buttons and prompt. Clicking the stop button calls launch, which marks this view as launched and
 * forwards that state to the rocket layout. Type, static mode and the rocket-up listener are
 * stored through setters.
 */
package com.ralrobex.spaceplus.boost.view.rocket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrobex.spaceplus.boost.engine.R;

import java.lang.ref.WeakReference;

import animation.RocketUpListener;

/**
 * Wraps the rocket scene; child views are bound in onFinishInflate, which the constructor calls
 * itself, since inflating the merge layout into this view does not.
 */
public class RocketAnimatorView extends FrameLayout {
    private static final String TAG = RocketAnimatorView.class.getSimpleName();
    RocketLayout rocketLayout;
    CloudViewV2 cloudView;
    RocketBackgroundView backgroundView;
    Button stopButton;
    TextView progressPrompt;
    Button rocketButton;
    private boolean launched = false;
    private int type = 0;
    private boolean unusedFlag = false;
    private boolean isStatic = false;
    /**
     * Held weakly, so the listener can be garbage-collected unless the caller keeps its own strong
     * reference to it.
     */
    private WeakReference<RocketUpListener> rocketUpListener = null;

    private Runnable pendingAction = null;

    public RocketAnimatorView(Context context) {
        this(context, null);
    }

    public RocketAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.boostengine_lay_rocket_animator_layout, this);
        onFinishInflate();
    }

    RocketLayout.RocketCallback layoutListener = new RocketLayout.RocketCallback() {

    };

    public void launch() {
        launched = true;
        // rocketLayout is bound in onFinishInflate, so this needs the layout to contain
        // rocket_layout; otherwise the field is null here.
        rocketLayout.setLaunched(true);
    }

    public void setIsStatic(boolean isStatic) {
        this.isStatic = isStatic;
    }

    public void setRocketUpCallback(RocketUpListener listener) {
        rocketUpListener = new WeakReference<RocketUpListener>(listener);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onFinishInflate() {
        // When this view is itself inflated from XML, the inflater calls this method a second time
        // after the constructor's call. Rebinding and setOnClickListener simply replace the
        // earlier values.
        super.onFinishInflate();
        rocketLayout = (RocketLayout) findViewById(R.id.rocket_layout);
        backgroundView = (RocketBackgroundView) findViewById(R.id.layer_1);
        cloudView = (CloudViewV2) findViewById(R.id.cloud_view);
        stopButton = (Button) findViewById(R.id.stop_rocket_btn);
        rocketButton = (Button) findViewById(R.id.rocket_button);
        progressPrompt = (TextView) findViewById(R.id.progress_prompt);

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launch();
            }
        });
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }
}
