package com.ralsadex.gamezone.modules.guide

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.prefs.DefaultPrefs
import com.ralsadex.gamezone.databinding.GuidePageBinding
import com.ralsadex.gamezone.modules.homepage.items.GameInfo
import java.lang.ref.WeakReference

/**
 * The first-run guide of the home page: an overlay over the activity that frames the first
 * recommended game and points at its play button. Tapping the frame plays the game; either way
 * the guide ends and is not shown again.
 */
class GuideManager(
    private val activity: WeakReference<Activity>,
    private val onGuidePrepare: () -> Unit,
    private val onGameClick: (GameInfo) -> Unit,
    private val onGamePlay: () -> Unit,
    private val onGuideFinished: () -> Unit
) {
    private var picture: ImageView? = null
    private var gameInfo: GameInfo? = null
    private var playButtonRect: Rect? = null

    companion object {
        private var guiding = false

        /** The flag is the app's DefaultPrefs "has shown guide", which the recommend popup waits for. */
        @JvmStatic
        fun shouldShowGuide(): Boolean = !DefaultPrefs.getHasShowGuide()

        @JvmStatic
        fun setGuiding(guiding: Boolean) {
            this.guiding = guiding
        }

        @JvmStatic
        fun isGuiding(): Boolean = guiding

        @JvmStatic
        fun markGuideShown() {
            guiding = false
            DefaultPrefs.setHasShowGuide(true)
        }
    }

    fun prepareGuide(picture: ImageView?, gameInfo: GameInfo) {
        this.picture = picture
        this.gameInfo = gameInfo
    }

    fun setPlayButtonRect(rect: Rect?) {
        playButtonRect = rect
    }

    /** Shows the overlay framing [itemRect] (screen coordinates). */
    fun showGuide(itemRect: Rect) {
        onGuidePrepare()
        val act = activity.get() ?: return
        if (act.isFinishing) return
        val decor = act.window.decorView as ViewGroup
        val guide = GuidePageBinding.inflate(act.layoutInflater, decor, false)
        guide.viewRect.layoutParams.width = itemRect.width()
        guide.viewRect.layoutParams.height = itemRect.height()
        guide.viewRect.x = itemRect.left.toFloat()
        guide.viewRect.y = itemRect.top.toFloat()
        playButtonRect?.let {
            guide.ivFinger.x = it.centerX().toFloat()
            guide.ivFinger.y = it.centerY().toFloat()
        }
        decor.addView(guide.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        guide.viewRect.setOnClickListener {
            gameInfo?.let(onGameClick)
            onGamePlay()
            finish(decor, guide.root)
        }
        guide.btnGuideSkip.setOnClickListener { finish(decor, guide.root) }
    }

    private fun finish(decor: ViewGroup, guideView: View) {
        decor.removeView(guideView)
        onGuideFinished()
    }
}
