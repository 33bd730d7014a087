/*
 * Binds a GameItemModel to a grid cell. bind reports exposure events, fills in the name, summary
 * and icon, builds a gradient from the colour string and sets the click handler. The screenshot
 * starts as a static image or the first frame of a GIF, and playGif and stopGif switch it to the
 * animation and back. Every screenshot load goes through playLargeImage, which stores its INIT or
 * PLAY source on the model and returns early when the same source repeats. gifPlaying separately
 * guards playGif and stopGif against repeated calls. adjustLayout sizes the cell from the screen
 * width and resizes the shared requestOptions used by every screenshot load.
 */
package home.items

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralsadex.gamezone.R
import com.ralsadex.gamezone.databinding.ItemHorizontal2Binding
import com.ralsadex.gamezone.report.StatisticUtils
import gamezone.RecentPlayReporter
import util2.AndroidUtil as DimensionUtils
import base.BaseViewHolder
import transform.BorderTransformation
import util2.ActionQueue
import util2.Logger
import util2.ResourceUtils

/**
 * 游戏类型子项目，首页网格列表项；展示游戏截图首帧或GIF
 */
class GameItemViewHolder(binding: ItemHorizontal2Binding
) : BaseViewHolder<GameItemModel, ItemHorizontal2Binding>(binding) {

    /**
     * TAG labels log lines. INIT_PLAY and START_PLAY are the two values playLargeImage stores in
     * eventSource to tell the static state from the playing one.
     */
    companion object {
        private const val TAG = "ItemGameViewHolder"
        private const val INIT_PLAY = "INIT"
        private const val START_PLAY = "PLAY"
    }

    //游戏展示项信息
    private var modelData: GameItemModel? = null
    //游戏截图是否正在播放GIF
    @Volatile
    private var gifPlaying = false

    /**
     * These are the shared screenshot options: placeholder, error image, rounded border and a
     * target size. adjustLayout later overrides the size with the measured cell size.
     */
    private val requestOptions: RequestOptions

    init {
        //按网格项尺寸配置截图加载选项
        var gridItemWidth = binding.root.context.resources.getDimensionPixelSize(R.dimen.home_grid_item_w)
        var gridItemHeight = binding.root.context.resources.getDimensionPixelSize(R.dimen.home_grid_item_h)

        requestOptions = RequestOptions()
            .placeholder(ResourceUtils.getDrawable(R.drawable.empty_103x270))
            .error(ResourceUtils.getDrawable(R.drawable.empty_103x270))
            .transform(BorderTransformation(radius = DimensionUtils.dpToPx(8), borderWidth = DimensionUtils.dpToPx(1), borderColor = ResourceUtils.getColor(R.color.game_border_color)))
            .override(gridItemWidth, gridItemHeight)
    }

    /**
     * 获取颜色数组；渐变色如：#000000-#FFFFFF
     */
    private fun parseGradientColors(colorValue:String): Pair<Int, Int>{
        //Pair<Int, Int>(startColor, endColor)
        val defaultColor = ResourceUtils.getColor(R.color.text_primary)

        return try {
            // Trims whitespace and splits on '-'. "#000000-#FFFFFF" gives two parts, one per
            // gradient end. "#FF0000" gives one part and takes the default branch, and so does
            // "#000000-", since its trailing empty part is dropped.
            val arr = colorValue.trim { it <= ' ' }.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (arr.isNotEmpty() && arr.size == 2) {
                Pair<Int, Int>(Color.parseColor(arr[0]), Color.parseColor(arr[1]))
            }
            else{
                Pair<Int, Int>(defaultColor, defaultColor)
            }
        } catch (e: Exception) {
            // A bad colour such as "#GG0000-#FFFFFF" makes Color.parseColor throw, and both ends
            // fall back to text_primary.
            Logger.exception(TAG, "getGradientColor, colorValue=$colorValue, error=$e")
            Pair<Int, Int>(defaultColor, defaultColor)
        }
    }

    /**
     * 点击游戏列表Item项
     */
    private fun onItemClick(data: GameItemModel, v: View) {
        //点击主题事件
        StatisticUtils.trackSubject("game_zone_index_subject_click", data.data, data.getPageName())

        //最近常玩记录
        RecentPlayReporter.reportHome(data.data.detail, "home", data.data.id)
    }

    /**
     * 播放或停止截图GIF
     */
    private fun playLargeImage(data: GameItemModel, longClick: Boolean, init: Boolean, source: String) {
        Logger.debug(TAG, "playLargeImage, longClick=$longClick, init=$init, source=$source")
        
        //相同游戏项同一事件，显然已经是最新的状态了
        if (data.eventSource == source) {
            // A repeat of the last source returns here without reloading. loadBottomPicture clears
            // eventSource first, so a fresh bind always reloads.
            Logger.debug(TAG, "playLargeImage, same action.")
            return
        }
        data.eventSource = source

        // Takes the first non-null of recommendUrl, detailIconUrl and iconUrl. An empty but
        // non-null recommendUrl stops the chain and is rejected by the check below.
        val imgUrl = data.data.detail.recommendUrl ?: data.data.detail.detailIconUrl ?: data.data.detail.iconUrl
        if (imgUrl.isNullOrEmpty()) {
            Logger.warn(TAG, "imgUrl[${imgUrl}] is null or empty")
            return
        }

        //播放GIF，还是显示静态图片首帧
        if (imgUrl.endsWith(".gif")) {
            // Only the playGif path (longClick true, init false) animates a .gif, and every other
            // path shows frame 0. The test is a plain suffix match, so a URL with a query string
            // after .gif takes the non-GIF branch.
            if (!init && longClick){
                showGif(imgUrl, requestOptions)
            }
            else{
                showStatic(imgUrl, true, requestOptions)
            }
        }
        else{
            // A non-GIF image is drawn only on the init path. A play request leaves the still
            // image already shown in place.
            if (init){
                showStatic(imgUrl, false, requestOptions)
            }
        }
    }

    /**
     * 动态加载GIF截图
     */
    private fun showGif(imgUrl:String, requestOptions: RequestOptions){
        Logger.debug(TAG, "showGif, imgUrl=${imgUrl}")

        Glide.with(binding.ivPicture)
            .asGif()
            .load(imgUrl)
            .centerCrop()
            .apply(requestOptions)
            .into(binding.ivPicture)
    }

    /**
     * 加载真静态截图，或GIF截图首帧|静态展示
     */
    private fun showStatic(imgUrl:String, isGif: Boolean, requestOptions: RequestOptions){
        Logger.debug(TAG, "showStatic, isGif=${isGif}, imgUrl=${imgUrl}")

        if (isGif) {
            /**
             * 是GIF动图的截图，以[asBitmap]静态类型加载，只显示第0帧
             */
            val options = requestOptions.frame(0L)

            // asBitmap with frame(0) decodes one still frame of the GIF, which stays until playGif
            // runs.
            Glide.with(binding.ivPicture)
                .asBitmap()
                .load(imgUrl)
                .centerCrop()
                .apply(options)
                .into(binding.ivPicture)
        }
        else{
            /**
             * 普通静态截图
             */
            Glide.with(binding.ivPicture)
                .load(imgUrl)
                .centerCrop()
                .apply(requestOptions)
                .into(binding.ivPicture)
        }
    }

    /**
     * 加载底部游戏Icon图标
     */
    private fun loadBottomPicture(data: GameItemModel) {
        val iconSize = binding.root.context.resources.getDimensionPixelSize(R.dimen.home_grid_item_icon_size)

        val options = RequestOptions()
            .placeholder(ResourceUtils.getDrawable(R.drawable.empty_60x60))
            .error(ResourceUtils.getDrawable(R.drawable.empty_60x60))
            .transform(RoundedCorners(DimensionUtils.dpToPx(4).toInt()))

        Glide.with(binding.ivBtmPicture)
            .load(data.data.detail.iconUrl)
            .apply(options)
            .override(iconSize, iconSize)
            .into(binding.ivBtmPicture)

        //加载GIF，还是显示静态图片首帧
        data.eventSource = ""
        // eventSource was just cleared, so INIT_PLAY never matches here and the screenshot always
        // reloads for the new data.
        playLargeImage(data, false, true, INIT_PLAY)
    }

    /**
     * 适配RecyclerView的item的宽高
     */
    @SuppressLint("CheckResult")
    override fun adjustLayout() {
        super.adjustLayout()
        try {
            val col = ResourceUtils.getInteger(R.integer.home_grid_span_count)
            // The ratio is the design height over the design width, so the cell keeps the designed
            // aspect at any screen width.
            val ratio = ResourceUtils.getDimension(R.dimen.home_grid_item_h).toFloat() / ResourceUtils.getDimension(R.dimen.home_grid_item_w)

            //左右配置的margin间隔
            val paddingMargin = (ResourceUtils.getDimensionPixelSize(R.dimen.home_horizontal_item_margin_start)  // START
                        + ResourceUtils.getDimensionPixelSize(R.dimen.home_horizontal_item_margin_end))        // END
            
            //GridItem项目之间的横向间隔|总共N-1的间隙
            val padding = ResourceUtils.getDimensionPixelSize(R.dimen.home_grid_item_padding) * (col - 1)

            val gp = binding.root.layoutParams
            // Screen width minus the start and end margins and the col - 1 gaps, divided by col.
            // For example, with 1080 px, margins of 32 + 32, a gap of 16 and col 3: (1080 - 64 -
            // 32) / 3 = 328.
            val width = (binding.root.resources.displayMetrics.widthPixels - paddingMargin - padding) / col
            val height = (width * ratio).toInt()

            gp.width = width
            gp.height = height

            Logger.debug(TAG, "set width[$width] height[$height]")

            binding.root.layoutParams = gp
            // Makes later screenshot loads decode at the measured cell size rather than the design
            // size set in init.
            requestOptions.override(width, height)

        } catch (e: Exception) {
            // Any failure, such as null layoutParams, leaves the previous size in place and is
            // only logged.
            Logger.error(TAG, "set GameChild layout fail : $e")
        }
    }

    /**
     * 上报数据，及更新界面
     */
    override fun bind(data: GameItemModel) {
        //上报主题曝光事件
        StatisticUtils.trackSubject("game_zone_index_subject_pv", data.data, data.getPageName())
        //上报游戏事件
        StatisticUtils.trackGame(data.data)
        // Kept so that playGif and stopGif, which take no arguments, know which item to animate.
        modelData = data

        //游戏名称
        binding.tvTitle.text = data.data.detail.name

        //游戏摘要
        binding.tvSummary.text = data.data.detail.source

        //游戏Icon图标
        loadBottomPicture(data)

        //颜色
        val U_colorValue = data.data.detail.colorValue

        //渐变色: start-end
        val U_gradientColors = parseGradientColors(U_colorValue)
        //渐变背景
        val U_gradientBg = ActionQueue.gradientBackground(U_gradientColors, GradientDrawable.Orientation.LEFT_RIGHT, 0, 0, 8, 8)

        //底部渐变色|在Item项最下部
        binding.ivBtmBg.background = U_gradientBg

        //播放按钮文字颜色|最下部
        binding.btnPlay.setTextColor(U_gradientColors.second)

        //图片点击事件
        binding.ivPicture.setOnClickListener(View.OnClickListener { v ->
            onItemClick(data, v)
        })
    }

    /**
     * 游戏截图，播放GIF动图
     */
    fun playGif(){
        val data = modelData
        if (data == null){
            Logger.warn(TAG, "playGif fail : modelData is null, isPlayGif[${gifPlaying}]")
            return
        }

        //防止因连续触发导致重复加载
        if (gifPlaying){
            // Repeated play calls do nothing until stopGif clears the flag. The flag is @Volatile,
            // so a change made on one thread is seen on the others.
            return
        }
        gifPlaying = true

        //加载GIF，还是显示静态图片首帧
        playLargeImage(data, true, false, START_PLAY)
    }

    /**
     * 游戏截图，停止GIF动图
     */
    fun stopGif() {
        val data = modelData
        if (data == null){
            Logger.warn(TAG, "playGif fail : modelData is null")
            return
        }

        if (!gifPlaying){
            return
        }
        // Clears the flag, then redraws through INIT_PLAY: frame 0 for a GIF, or a reload of the
        // still image otherwise.
        gifPlaying = false

        //显示静态图片首帧
        playLargeImage(data, false, true, INIT_PLAY)
    }
}
