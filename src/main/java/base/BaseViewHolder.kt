package base

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list holder over a view binding, bound to one model of type [M]. */
abstract class BaseViewHolder<M, B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(data: M)

    /** Sizes the item view once it is created, before its first bind. */
    open fun adjustLayout() {}

    /** The holder's own view state (an inner list's scroll position), kept across rebinding. */
    open fun saveState(): Parcelable? = null

    open fun restoreState(state: Parcelable) {}
}
