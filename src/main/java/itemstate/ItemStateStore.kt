package itemstate

import android.os.Parcelable

/** The view states of list rows by view type, so a row rebuilt after a new list keeps its scroll. */
class ItemStateStore {
    private val states = HashMap<Int, Parcelable>()

    fun save(type: Int, state: Parcelable?) {
        if (state == null) states.remove(type) else states[type] = state
    }

    fun restore(type: Int): Parcelable? = states[type]
}
