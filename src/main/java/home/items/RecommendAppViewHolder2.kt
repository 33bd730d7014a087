/*
 * Binds a RecommendAppModel to a half-width cell with the app's name and rounded icon. Each bind
 * counts a show event, and also a view event while the shared
 * StatisticData.shouldReportRecommendView flag is set. A click reports two events, notifies the
 * AppItemClickListener got from EventBusHelper and passes the download URL to RecentPlayReporter.
 */
package home.items

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralsadex.common.statics.StatisticData
import com.ralsadex.gamezone.databinding.ItemHorizontal5HalfBinding
import com.ralsadex.gamezone.report.StatisticUtils
import listener.AppItemClickListener
import gamezone.RecentPlayReporter
import event.EventBusHelper
import util2.AndroidUtil as DimensionUtils
import base.BaseViewHolder

/**
 * 相关推荐游戏或者应用子项目，展示App Icon
 */
class RecommendAppViewHolder2(binding: ItemHorizontal5HalfBinding
) : BaseViewHolder<RecommendAppModel, ItemHorizontal5HalfBinding>(binding) {

    companion object

    /**
     * 推荐列表，点击推荐游戏
     */
    private fun onRecommendClick(data: RecommendAppModel, v: View) {
        StatisticUtils.track("game_zone_app_recommended_click", data.appInfo)
        StatisticUtils.trackApp("recommend_app_click", data.appInfo)

        // The listener receives the CommendInfo itself, after both click events have been sent.
        EventBusHelper.get(AppItemClickListener::class.java).onAppItemClick(data.appInfo)

        //最近常用记录
        val downloadUrl = data.appInfo.downUrl
        RecentPlayReporter.reportDownload(downloadUrl)
    }

    /**
     * 展示游戏|应用Icon图标
     */
    private fun loadIcon(data: RecommendAppModel) {
        // Uses the same 8 dp rounded-corner icon options as MiniGameViewHolder.
        val options = RequestOptions().transform(RoundedCorners(DimensionUtils.dpToPx(8).toInt()))

        Glide.with(binding.ivPicture)
            .load(data.appInfo.iconUrl)
            .apply(options)
            .into(binding.ivPicture)
    }

    /**
     * 展示游戏|应用名称
     */
    private fun bindTitle(data: RecommendAppModel) {
        binding.tvTitle.text = data.appInfo.name
    }

    /**
     * 上报及绑定数据
     */
    override fun bind(data: RecommendAppModel) {
        bindTitle(data)
        loadIcon(data)

        //上报展示
        StatisticUtils.track("game_zone_app_recommended_show_count", data.appInfo)

        //上报曝光
        if (StatisticData.shouldReportRecommendView) {
            // The flag is global, not per item. A first-exposure item still reports, then sets the
            // flag false. After that, no bind of any item sends recommend_app_view until something
            // sets the flag true again.
            StatisticUtils.trackApp("recommend_app_view", data.appInfo)

            //取消首次曝光的标准
            if (data.isFirstExposure) {
                StatisticData.shouldReportRecommendView = false
            }
        }

        // 按钮事件
        binding.root.setOnClickListener {
            onRecommendClick(data, it)
        }
    }
}
