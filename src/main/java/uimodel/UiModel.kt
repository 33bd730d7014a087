package uimodel

import base.ModelCache

/** A home-page section: its items and the load time it was last updated at. */
abstract class UiModel<T> : ModelCache() {
    private val items = mutableListOf<T>()
    private var updateTime = 0L

    fun getItems(): MutableList<T> = items

    fun getUpdateTime(): Long = updateTime

    fun setUpdateTime(time: Long) {
        updateTime = time
    }
}
