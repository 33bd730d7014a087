/*
 * Animator listener that sets the given view to GONE when the random-play hide animation ends, so
 * the hidden button takes no layout space.
 */
package com.ralsadex.gamezone.modules.homepage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView

class RandomPlayHideListener(private val view: TextView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.GONE
    }
}
