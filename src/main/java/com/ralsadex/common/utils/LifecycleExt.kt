package com.ralsadex.common.utils

import androidx.lifecycle.Lifecycle

/** Runs [block] only while the lifecycle is at least started. */
fun Lifecycle.runWithLifecycle(block: () -> Unit) {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) block()
}
