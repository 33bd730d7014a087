package event

/** Told when pull-to-refresh of the home lists is asked for. */
interface RefreshListener {
    fun onRefresh()
}
