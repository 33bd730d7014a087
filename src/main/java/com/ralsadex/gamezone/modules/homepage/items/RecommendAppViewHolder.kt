package com.ralsadex.gamezone.modules.homepage.items

import androidx.recyclerview.widget.LinearLayoutManager
import com.ralsadex.gamezone.R
import com.ralsadex.gamezone.databinding.ItemHomeHorizontalBinding
import home.items.RecommendAppModel
import itemmodel.AppListModel

/** The recommended apps, in a row. */
class RecommendAppViewHolder(binding: ItemHomeHorizontalBinding) :
    SectionHolder<AppListModel, ItemHomeHorizontalBinding>(
        binding, binding.rvContainer, binding.tvSectionTitle, R.string.gz_section_apps,
        LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    ) {
    override fun cellsOf(data: AppListModel) = data.getItems().map { RecommendAppModel(it) }
        .also { it.lastOrNull()?.isFirstExposure = true }
}
