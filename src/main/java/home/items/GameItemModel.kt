/*
 * Holds one GameInfo for a grid item, and eventSource keeps the last screenshot action so a
 * repeated action can be skipped.
 */
package home.items

import com.ralsadex.gamezone.modules.homepage.items.GameInfo
import base.ModelCache

/**
 * 游戏类型子项目，首页网格列表项；展示游戏截图首帧或GIF
 * @property eventSource 最近一次触发截图展示的事件来源
 */
class GameItemModel(val data: GameInfo, var eventSource: String = "") : ModelCache() {

    override val type: Int
        get() = 30

    companion object

}
