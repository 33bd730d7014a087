package com.ralsadex.gamezone.modules.homepage

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ralsadex.gamezone.modules.recommendgame.dialog.GameRecommendManager
import shared.SharedViewModel

/**
 * Hosts the game zone's home page; the first-run guide may start once it is shown, and past it the
 * recommend popup shows on resume.
 */
class HomePageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, HomePageFragment.newInstance("", ""))
                .commit()
        }
        ViewModelProvider(this)[SharedViewModel::class.java].setGuideReady(true)
    }

    override fun onResume() {
        super.onResume()
        GameRecommendManager.getInstance().checkAndShow(this, lifecycle)
    }
}
