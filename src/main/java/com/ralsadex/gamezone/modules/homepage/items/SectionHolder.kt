package com.ralsadex.gamezone.modules.homepage.items

import android.os.Parcelable
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import base.BaseViewHolder
import base.ModelCache
import uimodel.UiModel

/** A home section: a title over a list of cells made from the section's items. */
abstract class SectionHolder<M : UiModel<*>, B : ViewBinding>(
    binding: B,
    private val list: RecyclerView,
    title: TextView,
    @StringRes titleRes: Int,
    layoutManager: RecyclerView.LayoutManager
) : BaseViewHolder<M, B>(binding) {
    private val cells = CellAdapter()

    init {
        title.setText(titleRes)
        list.layoutManager = layoutManager
        list.adapter = cells
    }

    abstract fun cellsOf(data: M): List<ModelCache>

    override fun bind(data: M) {
        cells.submit(cellsOf(data))
    }

    fun gameAdapter(): CellAdapter = cells

    override fun saveState(): Parcelable? = list.layoutManager?.onSaveInstanceState()

    override fun restoreState(state: Parcelable) {
        list.layoutManager?.onRestoreInstanceState(state)
    }
}
