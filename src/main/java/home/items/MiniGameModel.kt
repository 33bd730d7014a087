/*
 * Holds one MiniGamesInfo for a list item that shows the game's icon and name.
 */
package home.items

import com.ralsadex.gamezone.pojo.MiniGamesInfo
import base.ModelCache

/**
 * 小游戏子项目，展示App Icon
 */
class MiniGameModel(val gameInfo: MiniGamesInfo) : ModelCache() {


    override val type: Int
        get() = 20


    companion object
}
