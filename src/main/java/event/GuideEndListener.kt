package event

/** Told when the first-run guide ended, shown or given up. */
interface GuideEndListener {
    fun onGuideEnd(shown: Boolean)
}
