package homeitem

import androidx.recyclerview.widget.LinearLayoutManager
import com.ralsadex.gamezone.R
import com.ralsadex.gamezone.databinding.ItemGameRankingBinding
import com.ralsadex.gamezone.modules.homepage.items.SectionHolder
import home.items.MiniGameModel
import itemmodel.TopThreeModel

/** The top three games, in a row. */
class GameRankingViewHolder(binding: ItemGameRankingBinding) :
    SectionHolder<TopThreeModel, ItemGameRankingBinding>(
        binding, binding.rvContainer, binding.tvSectionTitle, R.string.gz_section_top_three,
        LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    ) {
    override fun cellsOf(data: TopThreeModel) = data.getItems().map { MiniGameModel(it) }
}
