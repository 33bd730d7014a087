package event

/** Told when the game zone's data changed and the home list should be updated. */
interface UpdateListener {
    fun onUpdate()
}
