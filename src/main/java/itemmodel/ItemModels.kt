package itemmodel

import com.ralsadex.gamezone.pojo.Banner
import com.ralsadex.gamezone.pojo.CommendInfo
import com.ralsadex.gamezone.pojo.MiniGamesInfo
import uimodel.UiModel

/** The banner section. */
class BannerListModel : UiModel<Banner>() {
    override val type: Int
        get() = 1
}

/** The recommended apps section. */
class AppListModel : UiModel<CommendInfo>() {
    override val type: Int
        get() = 2
}

/** The recently played section. */
class RecentPlayModel : UiModel<MiniGamesInfo>() {
    override val type: Int
        get() = 3
}

/** The top-three ranking section. */
class TopThreeModel : UiModel<MiniGamesInfo>() {
    override val type: Int
        get() = 4
}
