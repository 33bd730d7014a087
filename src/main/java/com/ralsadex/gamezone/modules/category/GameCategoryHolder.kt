/*
 * Binds one category row: it sets the title, rebuilds the nested grid of games, wires the "more"
 * button and may request a feed ad. setupRecyclerView replaces the layout manager, decoration,
 * touch listener and adapter on every bind, and the touchListener field carries the previous
 * listener across rebinds so it can be detached. showAd hides the ad container on each bind.
 * GameCategoryAdListener keeps only a weak reference to the container and makes it visible again
 * only in onAdShow.
 */
package com.ralsadex.gamezone.modules.category

import cyvevo.ads.AdHelper
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.example.fwtec.widget.AdContainer
import com.cyvevo.adsdk.ads.CyvevoAdListener
import com.ralsadex.gamezone.R
import com.ralsadex.gamezone.databinding.ItemGameCategoryBinding
import com.ralsadex.gamezone.report.StatisticUtils
import com.ralsadex.gamezone.util.GameUtils
import app.config.AdConfig
import display.DimensionUtils
import java.lang.ref.WeakReference
import thread.ThreadUtils
import touch.TouchListeners.CategoryTouchListener
import util2.AppContext
import util2.Logger
import util2.RecyclerViewHelper

class GameCategoryHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Kept between binds of this recycled holder so the listener added last time is removed before
     * a new one is added; otherwise listeners would pile up on the same RecyclerView.
     */
    private var touchListener: CategoryTouchListener? = null
    /**
     * The destination is chosen from three cases: category id -1 opens the new-games list with the
     * adapter's current gameList, a first game that has a subject opens that subject, and anything
     * else logs an error and opens a generic list with a null list. An empty gameList gives a null
     * subject.
     */
    private fun onMoreClick(
        rv: RecyclerView,
        data: GameCategoryData,
        context: Context,
        view: View
    ) {
        val adapter = rv.adapter
        val subject = data.gameList.getOrNull(0)?.subject
        if (data.categoryId == -1&&adapter is GameItemAdapter){
            //这是那个新游的分类
            val typeName = context.getString(R.string.category_what_is_new)
            GameUtils.openGameList(context,typeName , adapter.gameList, GameUtils.getListExtra(subject))
        }else if (subject != null) {
            GameUtils.openSubject(context, subject,subject.gameList)
        } else {
            Logger.error("GameCategoryHolder", "unknown game type[${data.categoryId}], can't get game list")
            //这是一个错误类型
            val typeName = context.getString(R.string.game_list_type_name)
            GameUtils.openGameList(context,typeName, null)
        }
    }

    private fun showAd(position:Int, adContainer: AdContainer) {
        // The container is hidden on every bind, so a recycled row never keeps an ad from its
        // earlier position; only onAdShow shows it again.
        adContainer.visibility= View.GONE
        //广告未开启，直接返回
        if (!AdConfig.getInstance().isAdOpen) return
        //当前位置不合适，直接返回
        if ((position - 1) % 3 != 0) return
        val context = binding.root.context
        // A context that is not itself an Activity becomes null here, and the ad request is
        // skipped.
        val activity = context as? Activity
        if(activity==null||activity.isDestroyed){
            Logger.warn("GameCategoryHolder","context not is Activity or activity is destroyed")
            return
        }
        Logger.debug("GameCategoryHolder","show ad position[$position]")
        // The listener gets the container through a WeakReference, so a collected view makes
        // onAdShow return early.
        AdHelper.showFeedAd(
            activity,
            adContainer,
            false,
            GameCategoryAdListener(
                position,
                WeakReference(adContainer)
            )
        )
    }
    private fun setupRecyclerView(
        view: RecyclerView,
        b: GameCategoryData,
        showMargin: Boolean
    ) {
        val type = b.gameType
        // The bottom padding is changed only when it disagrees with showMargin: 10dp when the
        // margin is shown, 0 otherwise, and any nonzero padding counts as shown.
        if (
            (view.paddingBottom != 0 && !showMargin) || (view.paddingBottom == 0 && showMargin)
        ) {
            view.setPadding(
                view.paddingLeft, view.paddingTop, view.paddingRight,
                DimensionUtils.dpToPx(if (showMargin) 10 else 0).toInt()
            )
        }
        view.setHasFixedSize(true)
        val context = view.context
        view.layoutManager = GameItemAdapter.createLayoutManager(context, type.spanCount)
        // With spanCount 4 and 3 games the grid uses 3 spans. An empty list keeps the type's
        // spanCount, because GridLayoutManager needs at least one span.
        if (b.gameList.size < type.spanCount && b.gameList.isNotEmpty()) {
            val layoutManager = view.layoutManager
            if (layoutManager is GridLayoutManager) {
                layoutManager.spanCount = b.gameList.size
            }
        }
        RecyclerViewHelper.removeItemDecorations(view)
        // A new decoration is added on every bind, so the earlier ones are cleared first;
        // otherwise the offsets of stacked decorations would add together.
        view.addItemDecoration(CategoryItemDecoration(view.context, type))
        val touchListener = touchListener
        if (touchListener != null) view.removeOnItemTouchListener(
            touchListener
        )
        this.touchListener = CategoryTouchListener().also {
            view.addOnItemTouchListener(it)
        }
        // A new adapter is built on every bind; onMoreClick reads gameList back from whichever
        // adapter the view holds at click time.
        view.adapter = GameItemAdapter(type, b.gameList)
    }

    /**
     * 绑定数据
     * @param b 数据
     * @param position 位置
     * @param showMargin 显示底部间距
     */
    fun bind(b: GameCategoryData, position:Int,showMargin: Boolean) {
        val context = binding.root.context
        // Only ItemGameCategoryBinding is handled; any other binding just logs an error and leaves
        // the row as it was.
        if (binding is ItemGameCategoryBinding){
            if (b.categoryId==-1){
                binding.itemGameCategory.itemGameCategoryName.text = context.getString(R.string.category_what_is_new)
            }else{
                binding.itemGameCategory.itemGameCategoryName.text = b.categoryName
            }
            val rvGameCategoryList = binding.itemGameCategoryRV
            setupRecyclerView(rvGameCategoryList, b,showMargin)
            // The listener is replaced on each bind and captures this bind's data and nested
            // RecyclerView.
            binding.itemGameCategory.itemGameCategoryMore.setOnClickListener { view ->
                onMoreClick(rvGameCategoryList,b, context,view)
            }
            //检测是否显示广告
            val adContainer = binding.adContainer
            showAd(position,adContainer)
        }else{
            Logger.error("GameCategoryHolder","error : unknown bind $binding")
        }
    }

    /**
     * Each callback logs the ad position and whether it runs on the main thread; clicks and shows
     * also send statistics events.
     */
    class GameCategoryAdListener(private val adPosition: Int, private val adContainer: WeakReference<AdContainer>) :
        CyvevoAdListener {
        override fun onAdClicked() {
            Logger.debug("GameCategoryHolder","CyveVo-onAdClicked[${adPosition}], isMain[${ThreadUtils.isMainThread()}]")
            StatisticUtils.onEvent("game_zone_ad_click","game_list")
        }

        override fun onAdClosed() {
            Logger.debug("GameCategoryHolder","CyveVo-onAdClosed[${adPosition}], isMain[${ThreadUtils.isMainThread()}]")
        }

        override fun onAdFailed(error: String?) {
            Logger.warn("GameCategoryHolder","CyveVo-onAdFailed[${adPosition}], isMain[${ThreadUtils.isMainThread()}]")
            Logger.info("GameCategoryHolder","CyveVo-onAdFailed[${adPosition}] : $error")
        }

        override fun onAdLoaded() {
            Logger.debug("GameCategoryHolder","CyveVo-AdLoaded[${adPosition}], isMain[${ThreadUtils.isMainThread()}]")
        }

        /**
         * This is the only callback that changes the view, and it undoes the GONE set in showAd.
         */
        override fun onAdShow() {
            //显示广告第一步：判断是否有效
            Logger.debug("GameCategoryHolder","CyveVo-onAdShow[${adPosition}], isMain[${ThreadUtils.isMainThread()}]")
            val adContainer = adContainer.get()
            if (adContainer==null){
                Logger.warn("GameCategoryHolder","can't run onAdShow : adContainer is null")
                return
            }
            val context = adContainer.context
            // A context that is not an Activity passes this check.
            if ((context is Activity)&&context.isDestroyed){
                Logger.warn("GameCategoryHolder","can't run onAdShow : adContainer context is Destroyed")
                return
            }
            //第二步：显示广告容器
            adContainer.visibility= View.VISIBLE

            //第三步：调整上边距
            val lp = adContainer.layoutParams
            if (lp is ViewGroup.MarginLayoutParams){
                Logger.info("GameCategoryHolder","set ad margin top")
                val defaultMargin = AppContext.getContext().resources.getDimensionPixelSize(R.dimen.game_category_not_big_margin_top)
                // Sets the top margin rather than adding to it, so repeated onAdShow calls on the
                // same container keep the same margin.
                lp.topMargin = defaultMargin
                // The params are reassigned so the view lays itself out again with the new margin.
                adContainer.layoutParams  = lp
            }
            StatisticUtils.onEvent("game_zone_ad_view","game_list")
        }
    }

    companion object
}
