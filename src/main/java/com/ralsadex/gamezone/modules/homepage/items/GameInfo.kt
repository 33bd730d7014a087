package com.ralsadex.gamezone.modules.homepage.items

import com.ralsadex.gamezone.pojo.GameFeatureSubject
import com.ralsadex.gamezone.pojo.MiniGamesInfo

/** A game of a subject page, with the subject it came in. */
class GameInfo(private val subject: GameFeatureSubject, private val game: MiniGamesInfo) {
    fun getGameInfo(): MiniGamesInfo = game

    val detail: MiniGamesInfo get() = game

    /** The subject's id. */
    val id: Int get() = subject.getId()

    fun getSubjectId(): Int = subject.getId()

    fun gameId(): Int = game.getId()

    /** How the subject shows its games (the subject's showType). */
    fun gameType(): Int = subject.getShowType()
}
