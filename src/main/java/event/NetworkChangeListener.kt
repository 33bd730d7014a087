package event

/** Told when the network went up or down. */
interface NetworkChangeListener {
    fun onNetworkChange(isConnect: Boolean)
}
