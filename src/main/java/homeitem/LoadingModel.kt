package homeitem

import base.ModelCache

/**
 * The tips row shown instead of the sections: errorType 1 while loading, 2 when loading failed,
 * with [retry] run from its retry button.
 */
class LoadingModel(private val errorType: Int, val retry: (() -> Unit)? = null) : ModelCache() {
    override val type: Int
        get() = 999

    fun errorType(): Int = errorType
}
