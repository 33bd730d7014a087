package com.ralsadex.gamezone.modules.homepage.items

import androidx.recyclerview.widget.LinearLayoutManager
import com.ralsadex.gamezone.R
import com.ralsadex.gamezone.databinding.ItemHomeHorizontalBinding
import home.items.MiniGameModel
import itemmodel.RecentPlayModel

/** The recently played games, in a row. */
class RecentPlayViewHolder(binding: ItemHomeHorizontalBinding) :
    SectionHolder<RecentPlayModel, ItemHomeHorizontalBinding>(
        binding, binding.rvContainer, binding.tvSectionTitle, R.string.gz_section_recent,
        LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    ) {
    override fun cellsOf(data: RecentPlayModel) = data.getItems().map { MiniGameModel(it) }
}
