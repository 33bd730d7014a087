package homeitem

import com.ralsadex.gamezone.modules.homepage.items.GameInfo
import uimodel.UiModel

/** The recommended games of the loaded subject pages; [canLoadMore] false once the last page came. */
class GameListModel : UiModel<GameInfo>() {
    private var canLoadMore = true

    override val type: Int
        get() = 5

    fun canLoadMore(): Boolean = canLoadMore

    fun setCanLoadMore(canLoadMore: Boolean) {
        this.canLoadMore = canLoadMore
    }
}
