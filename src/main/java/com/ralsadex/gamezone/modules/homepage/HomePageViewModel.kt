/*
 * Builds and publishes the game zone home page as a list of typed UI models, taken from network
 * results and the local game database. loadData starts the loading. A full load runs banner,
 * recommended app, invalid game, top three and game subject requests in parallel on the IO
 * dispatcher. Each handle…Result method turns its result into a model and swaps it into
 * modelCaches by type through pushUiState. During a full load the handlers are told not to post,
 * and onlyUpdateUI then posts a single sorted snapshot. The isLoading flag stops a second load
 * from starting while one is still running, and user clicks feed back into the recent-play model.
 */
package com.ralsadex.gamezone.modules.homepage

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import appcontext.AppContextHolder
import base.ModelCache
import channel.ChannelUtil
import com.ralsadex.gamezone.database.GameDBHelper
import com.ralsadex.gamezone.model.bean.Result
import com.ralsadex.gamezone.model.repository.GameZoneRepository
import com.ralsadex.gamezone.modules.homepage.items.GameInfo
import com.ralsadex.gamezone.modules.recommendgame.dialog.GameRecommendManager
import com.ralsadex.gamezone.pojo.Banner
import com.ralsadex.gamezone.pojo.CommendInfo
import com.ralsadex.gamezone.pojo.GameFeatureSubject
import com.ralsadex.gamezone.pojo.MiniGamesInfo
import com.ralsadex.gamezone.util.GlobalAdHelp
import app.config.AdConfig
import event.EventBusHelper
import itemmodel.AppListModel
import itemmodel.BannerListModel
import homeitem.GameListModel
import homeitem.LoadingModel
import itemmodel.RecentPlayModel
import itemmodel.TopThreeModel
import listener.AppItemClickListener
import listener.GameItemClickListener
import gamezone.RecentPlayReporter
import uimodel.UiModel
import uistate.UiState
import util2.AndroidUtil
import util2.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Also acts as the click listener for game and app items, so its callbacks run on the main thread
 * and move their network work onto IO coroutines.
 */
class HomePageViewModel : ViewModel(), GameItemClickListener, AppItemClickListener {
    /**
     * Set before a network load starts and cleared when it ends, so calls to loadData in between
     * are only logged.
     */
    private var isLoading = false
    private val uiData: MutableLiveData<UiState> = MutableLiveData()
    /**
     * Next page of game subjects to request; it starts at 1 and goes up by one on each successful
     * subject response.
     */
    private var page = 1
    /**
     * Holds every game received since the last reset from page 1, so each GameListModel carries
     * the whole list and not just the newest page.
     */
    private val gameList = mutableListOf<GameInfo>()
    /**
     * Holds at most one model per type plus an optional LoadingModel; it is read and changed from
     * IO coroutines and copied before posting.
     */
    private val modelCaches = CopyOnWriteArrayList<ModelCache>()
    /**
     * The last ids the server reported as invalid; they are kept after a failed request, so the
     * previous ids are removed again.
     */
    private val invalidGameIds = mutableListOf<Int>()
    /**
     * Taken from elapsedRealtime, so it is monotonic and not wall-clock time; it is stamped on
     * every model added by pushUiState.
     */
    private var lastLoadTime = SystemClock.elapsedRealtime()

    init {
        // Must be matched by the unregister call in onCleared.
        EventBusHelper.register(this)
    }

    companion object {
        private const val TAG = "HomePageViewModel"

        /**
         * Number of game subjects requested per page.
         */
        private const val LOAD_PAGE_SIZE = 2
    }

    /**
     * 获取游戏数据
     * 参数reset表示进行刷新操作，false的情况表示再次启动
     */
    private suspend fun fetchGameSubjects(reset: Boolean): Result<List<GameFeatureSubject>> {
        // A false reset starts over from page 1 with an empty game list; a true reset keeps both
        // and fetches the next page, which is then appended.
        if (!reset) {
            page = 1
            gameList.clear()
        }
        val context = AppContextHolder.getContext()
        val product = ChannelUtil.getChannel(context)
        return GameZoneRepository().getGameSubjects(product, page, LOAD_PAGE_SIZE)
    }

    /*--------------------------------
             FUNCTIONS : 一些获取数据并进行处理的函数
             --------------------------------*/

    private fun handleAppsResult(reset: Boolean = false, result: Result<List<CommendInfo>>, loadMore: Boolean = true) {
        val cacheData = mutableListOf<CommendInfo>()

        if (result is Result.Success) {
            result.getData()?.let { cacheData.addAll(it.toMutableList()) }
            Logger.debug(TAG, "loadApps, success=${cacheData.size}")
        }
        // An empty or failed result removes the app row and posts at once, even when loadMore is
        // false.
        if (cacheData.isEmpty()) {
            Logger.debug(TAG, "loadApps, not any data.")
            modelCaches.removeIf { it is AppListModel }
            postUiState(reset, false, modelCaches)
            return
        }
        val appListModel = AppListModel().apply {
            getItems().clear()
            getItems().addAll(cacheData)
        }
        pushUiState(reset, appListModel, loadMore)
    }

    private fun handleBannerResult(reset: Boolean = false, result: Result<List<Banner>>, loadMore: Boolean = true) {
        val cacheData = mutableListOf<Banner>()

        if (result is Result.Success) {
            Logger.debug(TAG, "banner data ${result.getData()}")
            result.getData()?.let { cacheData.addAll(it.toMutableList()) }
            Logger.debug(TAG, "loadBanner, success=${cacheData.size}")
        }
        // With ads enabled, an empty banner result becomes one banner flagged as an ad, so the
        // banner row stays. With ads disabled, the empty model makes pushUiState remove the row.
        if (cacheData.isEmpty() && AdConfig.getInstance().isAdOpen()) {
            Logger.debug(TAG, "loadBanner, data is empty, add AD banner.")
            cacheData.add(Banner().apply { setAD(true) })
        }
        var bannerListModel = BannerListModel().apply {
            getItems().clear()
            getItems().addAll(cacheData)
        }
        pushUiState(reset, bannerListModel, loadMore)
    }

    private fun handleGameResult(reset: Boolean = false, result: Result<List<GameFeatureSubject>>, loadMore: Boolean = true) {
        var haveMore = false
        if (result is Result.Success) {
            // The page counter advances before the data is checked, so an empty page is skipped.
            // For example, if page 2 comes back empty, page becomes 3 and loadData(true) requests
            // page 3 straight away.
            page += 1
            val data = result.getData()
            // A null list marks the last page; haveMore stays false, so the list stops offering
            // load-more.
            if (data == null) {
                Logger.info(TAG, "loadGames, loading end")
            } else {
                if (data.isEmpty()) {
                    Logger.info(TAG, "loadGames, current page not data, load more")
                    // isLoading is cleared here because loadData would otherwise reject the
                    // recursive request as still loading.
                    isLoading = false
                    loadData(true)
                    return
                }

                data.forEach { sub ->
                    sub.getGameList()
                        ?.map { g -> GameInfo(sub, g) }
                        ?.let { gl -> gameList.addAll(gl) }
                    GameDBHelper.saveGames(sub.getGameList())
                }
                haveMore = true
            }
            if (gameList.isNotEmpty()) {
                // Gives the recommendation manager one random game out of everything loaded so
                // far.
                GameRecommendManager.getInstance().setGamesInfo(gameList.random().getGameInfo())
            }
            Logger.debug(TAG, "loadGames, success.")
        } else {
            if (result is Result.Error) {
                Logger.debug(TAG, "loadGames, failed. e=${result.getException()}")
            }
            // A failed request still allows load-more, so the user can retry the same page, since
            // page was not advanced.
            haveMore = true
        }
        val gameListModel = GameListModel().apply {
            this.setCanLoadMore(haveMore)
            getItems().clear()
            getItems().addAll(gameList)
        }
        pushUiState(reset, gameListModel, loadMore)
    }

    private fun handleInvalidGameResult(reset: Boolean = false, result: Result<List<Int>>, loadMore: Boolean = true) {
        Logger.debug(TAG, "updateRecentPlay, result=$result")
        if (result is Result.Success) {
            invalidGameIds.clear()
            result.getData()?.let { invalidGameIds.addAll(it) }
            Logger.debug(TAG, "getInvalidGame success.")
        } else if (result is Result.Error) {
            Logger.debug(TAG, "getInvalidGame failed, e=${result.getException()}")
        }
        // Removes invalid games from the database before the recent-play list is read back from
        // it.
        if (invalidGameIds.isNotEmpty()) {
            GameDBHelper.removeInvalidGames(invalidGameIds.toList())
        }
        // The reset flag is passed on as the cache-reset flag of the recent-play state.
        updateRecentPlayLocal(reset, loadMore)
    }

    private fun updateRecentPlayLocal(isLoadMore: Boolean = false, loadMore: Boolean = true) {
        Logger.debug(TAG, "updateRecentPlayLocal, isLoadMore=$isLoadMore")
        val recentLocal: List<MiniGamesInfo> = GameDBHelper.getRecentPlayGames()
        // When the list is empty the model is dropped without posting, so the UI only sees the
        // change on the next post.
        if (recentLocal.isEmpty()) {
            Logger.info(TAG, "loadRecentPlay, not any data.")
            modelCaches.removeIf { it is RecentPlayModel }
            return
        }
        val recentPlayModel = RecentPlayModel().apply {
            getItems().clear()
            getItems().addAll(recentLocal)
        }
        pushUiState(isLoadMore, recentPlayModel, loadMore)
    }

    private fun handleTopThreeResult(reset: Boolean = false, result: Result<List<MiniGamesInfo>>, loadMore: Boolean = true) {
        val cacheData = mutableListOf<MiniGamesInfo>()
        if (result is Result.Success) {
            result.getData()?.let { cacheData.addAll(it.toMutableList()) }
            Logger.debug(TAG, "updateTopThree, success=${cacheData.size}")
        }
        // Fewer than three items leaves the cache untouched, so an earlier TopThreeModel stays on
        // screen.
        if (cacheData.size < 3) {
            Logger.debug(TAG, "loadTopThree, not enough data.")
            return
        }
        val topThreeModel = TopThreeModel().apply {
            getItems().clear()
            getItems().addAll(cacheData)
        }
        pushUiState(reset, topThreeModel, loadMore)
    }

    private fun pushUiState(cacheReset: Boolean, model: UiModel<*>, postState: Boolean) {
        // Any model of the same type is replaced, and any loading placeholder is removed because
        // real content has arrived.
        modelCaches.removeIf { it.type == model.type }
        modelCaches.removeIf { it is LoadingModel }
        // An empty model is not added back, which removes that row from the page.
        if (model.getItems().isNotEmpty()) {
            model.setUpdateTime(lastLoadTime)
            modelCaches.add(model)
        }
        if (modelCaches.size > 1) {
            // Sorting by type keeps the row order fixed whatever order the results arrive in.
            modelCaches.sortWith(compareBy { it.type })
        }
        if (modelCaches.size == 0) {
            // If nothing is left, a LoadingModel(2) is shown whose callback calls reloadOrUpdate.
            modelCaches.add(LoadingModel(2) { reloadOrUpdate() })
        }
        if (postState) postUiState(cacheReset, false, modelCaches)
    }

    private fun postUiState(
        cacheReset: Boolean,
        loadState: Boolean,
        data: List<ModelCache>,
        reloadOrUpdate: Boolean = false
    ) {
        // The copy is sorted and posted, so observers get a list that later changes to modelCaches
        // cannot alter. postValue allows this to run from IO coroutines; several posts made before
        // the main thread runs deliver only the last one.
        val dataRes = ArrayList(data)
        if (dataRes.size > 1) {
            dataRes.sortWith(compareBy { it.type })
        }
        uiData.postValue(UiState(cacheReset, dataRes, loadState, reloadOrUpdate))
    }

    /*--------------------------------
     KEY FUNCTIONS : 主体函数，应用所依赖的所有数据都由这里触发
     --------------------------------*/

    /**
     * Request data.
     * @param reset True to load only the next page of games, false to reload everything.
     */
    fun loadData(reset: Boolean = false) {
        // With no network, nothing is requested. The cache is reposted, and if it has no content
        // it gets the LoadingModel(2) placeholder whose callback retries.
        val isNetworkOff = !AndroidUtil.isNetworkConnected(AppContextHolder.getContext())
        if (isNetworkOff) {
            viewModelScope.launch(Dispatchers.IO) {
                Logger.debug(TAG, "models.size ${modelCaches.size}")
                if (modelCaches.size == 0 || (modelCaches.size == 1 && modelCaches[0] is LoadingModel)) {
                    modelCaches.removeIf { it is LoadingModel }
                    modelCaches.add(LoadingModel(2) { reloadOrUpdate() })
                }
                postUiState(reset, false, modelCaches)
            }
        } else {
            if (!isLoading) {
                isLoading = true
                // Every model pushed during this load is stamped with this time.
                lastLoadTime = SystemClock.elapsedRealtime()
                loadDataWithScope(reset)
            } else {
                Logger.info(TAG, "Data is still loading, please wait")
            }
        }
    }

    private fun loadDataWithScope(reset: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // A true reset only fetches and posts the next page of games. It skips the placeholder
            // and the other sections.
            if (reset) {
                val gameResult = fetchGameSubjects(true)
                handleGameResult(true, gameResult, true)
                isLoading = false
                return@launch
            }
            // A LoadingModel(1) with no callback is shown only when there is no content yet.
            if (modelCaches.size == 0 || (modelCaches.size == 1 && modelCaches[0] is LoadingModel)) {
                modelCaches.removeIf { it is LoadingModel }
                Logger.debug(TAG, "add TIPS_TYPE_LOADING")
                modelCaches.add(LoadingModel(1))
                postUiState(reset, false, modelCaches)
            }
            val channelName = ChannelUtil.getChannel(AppContextHolder.getContext())
            val adInitDef = GlobalAdHelp.getAdInitDeferred()
            // Each async is a child of this IO coroutine, so the five requests run in parallel and
            // are cancelled along with viewModelScope.
            val adInfoDef = async {
                GameZoneRepository().getBanners(channelName)
            }
            val appListDef = async {
                GameZoneRepository().getCommendApps(channelName)
            }
            val recentInvalidDef = async {
                GameZoneRepository().getInvalidGames()
            }
            val topAppsDef = async {
                GameZoneRepository().getTopThree(channelName)
            }
            val gamesDef = async {
                fetchGameSubjects(false)
            }
            // The ad initialization is awaited first, and no result is handled until all five
            // requests have finished.
            adInitDef.await()
            val adResult = adInfoDef.await()
            val appResult = appListDef.await()
            val recentResult = recentInvalidDef.await()
            val topAppResult = topAppsDef.await()
            val gameResult = gamesDef.await()
            // Handlers get postState false so they only update the cache. The apps handler still
            // posts if its result is empty. onlyUpdateUI then posts the combined state.
            handleBannerResult(false, adResult, false)
            handleAppsResult(false, appResult, false)
            handleInvalidGameResult(false, recentResult, false)
            handleTopThreeResult(false, topAppResult, false)
            handleGameResult(false, gameResult, false)
            onlyUpdateUI()
            isLoading = false
        }
    }



    /*--------------------------------
             EVENT : 响应用户操作
             --------------------------------*/

    fun refresh() {
        // Loads only the next page of games, because it passes true.
        loadData(true)
    }

    fun loadMore() {
        // Runs the full reload of every section, because it passes false.
        loadData(false)
    }

    fun reloadOrUpdate() {
        // Without real content this runs a full reload. Otherwise it reposts the cache with
        // cacheReset true and loadState true and sends no request.
        if (isEmptyOrLoading()) {
            loadMore()
        } else {
            postUiState(true, true, modelCaches)
        }
    }

    /**
     * 更新游戏列表，本地数据更新
     */
    fun updateRecentPlay() {
        // Rebuilds the recent-play row from the database and posts it, since loadMore defaults to
        // true.
        viewModelScope.launch(Dispatchers.IO) {
            lastLoadTime = SystemClock.elapsedRealtime()
            updateRecentPlayLocal()
        }
    }

    override fun onGameItemPlayClick(gameInfo: MiniGamesInfo) {
        Logger.debug(TAG, "onGameItemPlayClick, id=" + gameInfo.getId())
        viewModelScope.launch(Dispatchers.IO) {
            // The play is saved locally and the recent-play row is refreshed whether or not the
            // report succeeds; the row is posted with cacheReset true.
            val result = GameZoneRepository().reportGamePlay(gameInfo.getId())
            if (result is Result.Success) {
                Logger.debug(TAG, "onGameItemPlayClick success.")
            } else if (result is Result.Error) {
                Logger.error(TAG, "onGameItemPlayClick error, code=${result.getCode()}, e=${result.getException()}")
            }
            GameDBHelper.saveRecentPlay(gameInfo)
            lastLoadTime = SystemClock.elapsedRealtime()
            updateRecentPlayLocal(true)
        }

    }

    override fun onAppItemClick(appInfo: CommendInfo) {
        val id = appInfo.getCommendId()
        Logger.debug(TAG, "onAppItemClick, id=$id")
        viewModelScope.launch(Dispatchers.IO) {
            val result = GameZoneRepository().reportAppClick(id)
            if (result is Result.Success) {
                Logger.debug(TAG, "onAppItemClick success.")
                // The analytics event is only logged after a successful report.
                Analytics.getInstance().logEvent("recommand_app_click_success")
            } else if (result is Result.Error) {
                Logger.error(TAG, "onAppItemClick error, code=${result.getCode()}, e=${result.getException()}")
            }
            lastLoadTime = SystemClock.elapsedRealtime()
        }
    }

    /*--------------------------------
     GETTERS : 数据导航
     --------------------------------*/

    fun getUiData(): LiveData<UiState> {
        return uiData
    }

    override fun onCleared() {
        super.onCleared()
        Logger.debug(TAG, "onCleared")
        gameList.clear()
        modelCaches.clear()
        invalidGameIds.clear()
        // Ends any loads still running so they no longer change the cleared caches.
        viewModelScope.coroutineContext.cancel() //取消掉所有协程
        EventBusHelper.unregister(this)
    }

    fun onRandomPlayClick() {
        Logger.debug(TAG, "onRandomPlayClick")
        // Does nothing when no games are loaded. Otherwise it reports the chosen game as a play
        // click and also sends a recent-play report with its subject id.
        gameList.randomOrNull()?.let {
            onGameItemPlayClick(it.getGameInfo())
            RecentPlayReporter.reportPlay(it.getGameInfo(), "recentlyplayed", it.getSubjectId())
        }
    }

    /**
     * 是否是空或空加载中
     */
    private  fun isEmptyOrLoading(): Boolean {
        // True when there is no content at all, or only a lone loading placeholder.
        return (modelCaches.size == 0 || (modelCaches.size == 1 && modelCaches[0] is LoadingModel))
    }

    private fun onlyUpdateUI() {
        // Ends the full load: the placeholder is replaced by content, or by the LoadingModel(2)
        // retry placeholder when every section came back empty. The post sets the reloadOrUpdate
        // flag.
        modelCaches.removeIf { it is LoadingModel }
        if (modelCaches.size == 0) {
            modelCaches.add(LoadingModel(2) { reloadOrUpdate() })
        }
        Logger.debug(TAG, "onlyUpdateUI modelCaches.size[${modelCaches.size}]")
        postUiState(false, false, modelCaches, true)
    }
}
