package multitype

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import base.ModelCache
import itemstate.ItemStateStore

/** A list of models, each shown by the holder registered for its type. */
open class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val factories = SparseArray<(LayoutInflater, ViewGroup, Int) -> RecyclerView.ViewHolder>()
    private val items = mutableListOf<ModelCache>()
    private var states = ItemStateStore()

    fun register(viewType: Int, factory: (LayoutInflater, ViewGroup, Int) -> RecyclerView.ViewHolder) {
        factories.put(viewType, factory)
    }

    fun submit(list: List<ModelCache>, stateStore: ItemStateStore = states) {
        states = stateStore
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun currentList(): List<ModelCache> = items

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        factories[viewType](LayoutInflater.from(parent.context), parent, viewType)
            .also { (it as? BaseViewHolder<*, *>)?.adjustLayout() }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindable = holder as? BaseViewHolder<ModelCache, *> ?: return
        bindable.bind(items[position])
        states.restore(holder.itemViewType)?.let { bindable.restoreState(it) }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? BaseViewHolder<*, *>)?.let { states.save(holder.itemViewType, it.saveState()) }
    }
}
