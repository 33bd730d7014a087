package com.ralsadex.gamezone.util

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** Lets loaders wait until the ad SDK's start-up (AdHelper.initAds2) has run. */
object GlobalAdHelp {
    private val adInit = CompletableDeferred<Unit>()

    @JvmStatic
    fun getAdInitDeferred(): Deferred<Unit> = adInit

    @JvmStatic
    fun onAdInitFinished() {
        adInit.complete(Unit)
    }
}
