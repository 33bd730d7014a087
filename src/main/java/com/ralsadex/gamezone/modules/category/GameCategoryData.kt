/*
 * Holds one category row's id, name, GameType and mutable game list, as read by
 * GameCategoryHolder.
 */
package com.ralsadex.gamezone.modules.category

data class  GameCategoryData(val categoryId:Int,
                            val categoryName:String,
                            val gameType: GameItemAdapter.GameType, val gameList:MutableList<GameItemAdapter.GameItemData>){
    companion object
}
