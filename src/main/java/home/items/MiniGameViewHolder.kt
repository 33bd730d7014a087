/*
 * Binds a MiniGameModel to a half-width cell: first the title and rounded icon, then an exposure
 * event on every bind call. A click anywhere on the cell reports a subject click and records the
 * game as recently played through RecentPlayReporter.
 */
package home.items

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralsadex.gamezone.databinding.ItemHorizontal5HalfBinding
import com.ralsadex.gamezone.report.StatisticUtils
import gamezone.RecentPlayReporter
import util2.AndroidUtil as DimensionUtils
import base.BaseViewHolder

/**
 * 小游戏子项目，展示App Icon
 */
class MiniGameViewHolder(binding: ItemHorizontal5HalfBinding
) : BaseViewHolder<MiniGameModel, ItemHorizontal5HalfBinding>(binding) {

    private companion object

    /**
     * 点击小游戏子项目
     */
    private fun onMiniGameClick(data: MiniGameModel, v: View) {
        //点击主题事件
        StatisticUtils.trackSubjectEvent("game_zone_index_subject_click", data.gameInfo, data.getPageName())

        //最近常用记录
        RecentPlayReporter.reportRecent(data.gameInfo, "recentlyplayed")
    }

    /**
     * 设置大图标
     */
    private fun loadIcon(data: MiniGameModel) {
        // Applies only 8 dp rounded corners. Unlike the grid screenshot, there is no placeholder,
        // error image or size override.
        val options = RequestOptions().transform(RoundedCorners(DimensionUtils.dpToPx(8).toInt()))

        Glide.with(binding.ivPicture)
            .load(data.gameInfo.iconUrl)
            .apply(options)
            .into(binding.ivPicture)
    }
    /**
     * 游戏名称
     */
    private fun bindTitle(data: MiniGameModel) {
        //游戏名称
        binding.tvTitle.text = data.gameInfo.name
    }

    /**
     * 上报数据，及更新界面
     */
    override fun bind(data: MiniGameModel) {
        // The exposure event below fires on every bind, so binding the same item again reports it
        // again.
        bindTitle(data)
        loadIcon(data)

        //上报主题曝光事件
        StatisticUtils.trackSubjectEvent("game_zone_index_subject_pv", data.gameInfo, data.getPageName())

        //点击按钮，点击主题内游戏事件上报
        binding.root.setOnClickListener(View.OnClickListener { v ->
            onMiniGameClick(data, v)
        })
    }
}
