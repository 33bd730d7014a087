package com.ralsadex.gamezone.modules.homepage.items

import androidx.recyclerview.widget.GridLayoutManager
import com.ralsadex.gamezone.R
import com.ralsadex.gamezone.databinding.ItemHomeGridBinding
import home.items.GameItemModel
import homeitem.GameListModel

/** The recommended games of the loaded subject pages, in a grid (home_grid_span_count columns). */
class RecommendGameViewHolder(binding: ItemHomeGridBinding) :
    SectionHolder<GameListModel, ItemHomeGridBinding>(
        binding, binding.rvContainer, binding.tvSectionTitle, R.string.gz_section_games,
        GridLayoutManager(binding.root.context, binding.root.resources.getInteger(R.integer.home_grid_span_count))
    ) {
    override fun cellsOf(data: GameListModel) = data.getItems().map { GameItemModel(it) }
}
