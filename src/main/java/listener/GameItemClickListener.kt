package listener

import com.ralsadex.gamezone.pojo.MiniGamesInfo

/** Told when a home list game's play button is tapped. */
interface GameItemClickListener {
    fun onGameItemPlayClick(gameInfo: MiniGamesInfo)
}
