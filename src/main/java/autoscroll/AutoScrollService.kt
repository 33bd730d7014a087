package autoscroll

import androidx.lifecycle.LifecycleOwner

/** Auto-scroll of the home banner, reached through EventBusHelper. */
interface AutoScrollService {
    fun bindLifecycle(owner: LifecycleOwner)

    fun startScroll()

    fun stopScroll()

    fun destroy()
}
