package com.ralsadex.gamezone.modules.gamebooster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GameBoosterBallView extends View {
    public GameBoosterBallView(Context context) {
        super(context);
    }

    public GameBoosterBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
