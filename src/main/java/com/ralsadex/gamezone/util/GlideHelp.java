package com.ralsadex.gamezone.util;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import util2.AndroidUtil;

/**
 * Image shapes the game zone loads pictures in.
 */
public class GlideHelp {
    /** Rounded corners of 12 dp. */
    public static RoundedCorners getTransformation() {
        return new RoundedCorners(AndroidUtil.dpToPx(12));
    }
}
