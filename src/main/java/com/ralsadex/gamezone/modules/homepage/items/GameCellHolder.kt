package com.ralsadex.gamezone.modules.homepage.items

import android.view.View
import base.BaseViewHolder
import base.ModelCache
import com.bumptech.glide.Glide
import com.ralsadex.gamezone.databinding.ItemHomeCellBinding
import com.ralsadex.gamezone.pojo.CommendInfo
import com.ralsadex.gamezone.pojo.MiniGamesInfo
import event.EventBusHelper
import gamezone.RecentPlayReporter
import home.items.GameItemModel
import home.items.MiniGameModel
import home.items.RecommendAppModel
import listener.AppItemClickListener
import listener.GameItemClickListener
import multitype.MultiTypeAdapter

/** A game or app cell of the home sections: a tap plays the game or reports the app. */
class GameCellHolder(binding: ItemHomeCellBinding) : BaseViewHolder<ModelCache, ItemHomeCellBinding>(binding) {
    override fun bind(data: ModelCache) {
        when (data) {
            is GameItemModel -> showGame(data.data.getGameInfo(), data.data.getSubjectId())
            is MiniGameModel -> showGame(data.gameInfo, 0)
            is RecommendAppModel -> showApp(data.appInfo)
        }
    }

    private fun showGame(game: MiniGamesInfo, subjectId: Int) {
        binding.cellTitle.text = game.name
        Glide.with(binding.ivPicture).load(game.iconUrl).into(binding.ivPicture)
        binding.btnPlay.visibility = View.VISIBLE
        val play = View.OnClickListener {
            EventBusHelper.get(GameItemClickListener::class.java).onGameItemPlayClick(game)
            RecentPlayReporter.reportPlay(game, "home", subjectId)
        }
        binding.root.setOnClickListener(play)
        binding.btnPlay.setOnClickListener(play)
    }

    private fun showApp(app: CommendInfo) {
        binding.cellTitle.text = app.name
        Glide.with(binding.ivPicture).load(app.iconUrl).into(binding.ivPicture)
        binding.btnPlay.visibility = View.GONE
        binding.root.setOnClickListener {
            EventBusHelper.get(AppItemClickListener::class.java).onAppItemClick(app)
        }
    }

    /** Cells of every item type (10 app, 20 mini game, 30 game). */
    open class CellAdapter : MultiTypeAdapter() {
        init {
            for (type in intArrayOf(10, 20, 30)) {
                register(type) { inflater, parent, _ ->
                    GameCellHolder(ItemHomeCellBinding.inflate(inflater, parent, false))
                }
            }
        }

        fun gameList(): List<ModelCache> = currentList()
    }
}
