package uistate

import base.ModelCache
import homeitem.GameListModel

/**
 * The home list to show. [isLoadMore]: the result of a next-page load; [isRestore]: the cached
 * list posted again; [scrollToTop]: a full reload that starts the list over.
 */
class UiState(
    val isLoadMore: Boolean,
    val items: List<ModelCache>,
    val isRestore: Boolean,
    val scrollToTop: Boolean
) {
    /** The games section says the last page has come. */
    val noMoreData: Boolean
        get() = items.any { it is GameListModel && !it.canLoadMore() }
}
