/*
 * Fetches game-zone content (banners, feature subjects, top three, new games, recommended apps,
 * invalid game ids, ad config) and reports app and game clicks. Private request methods call
 * ApiClient's service and turn each response into a Result with toResult. Public get and setup
 * methods wrap those calls in callSuspend with the same error message. The product-based methods
 * at the end first build the request JSON with requestBody and then delegate, so callers only pass
 * a product string.
 */
package com.ralsadex.gamezone.model.repository

import androidx.annotation.IntRange
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralsadex.gamezone.model.api.BaseRepository
import com.ralsadex.gamezone.model.bean.RequestBodyInfo
import com.ralsadex.gamezone.model.bean.Result
import com.ralsadex.gamezone.model.bean.toResult
import com.ralsadex.gamezone.pojo.Banner
import com.ralsadex.gamezone.pojo.CommendInfo
import com.ralsadex.gamezone.pojo.GameFeatureSubject
import com.ralsadex.gamezone.pojo.MiniGamesInfo
import apiclient.ApiClient
import gamezone.RegionUtils
import appcontext.AppContextHolder
import util2.AndroidUtil
import java.text.SimpleDateFormat
import java.util.Date
import sb.toRequestBody

/**
 * callSuspend, used by every public fetch and report method here, is inherited from
 * BaseRepository.
 */
class GameZoneRepository: BaseRepository() {

    private suspend fun requestBannerList(body: String): Result<List<Banner>> =
        ApiClient.getService().getBannerList(body.toRequestBody()).toResult()

    private suspend fun requestSubject(body: String): Result<List<GameFeatureSubject>> =
        ApiClient.getService().getSubject(body.toRequestBody()).toResult()

    private suspend fun requestTopThree(body: String): Result<List<MiniGamesInfo>> =
        ApiClient.getService().getTopThree(body.toRequestBody()).toResult()

    private suspend fun requestInvalidGame(): Result<List<Int>> =
        ApiClient.getService().getInvalidGame().toResult()

    private suspend fun requestHotGameNew(body: String): Result<List<MiniGamesInfo>> =
        ApiClient.getService().getHotGameNew(body.toRequestBody()).toResult()

    private suspend fun requestAppRecommendList(body: String): Result<List<CommendInfo>> =
        ApiClient.getService().getAppRecommendList(body.toRequestBody()).toResult()

    private suspend fun statisticalAppItemClick(appId: Int): Result<Any> =
        ApiClient.getService().appItemClick(appId).toResult()

    /**
     * Unlike the app click, which sends the id directly, the game click is posted as a JSON body.
     * The map holds only strings, so gameId 42 is sent as "gameId":"42", and deviceType is the
     * text form of RegionUtils.enabledFlag.
     */
    private suspend fun statisticalGameItemClick(gameId: Int): Result<Any> {
        val gson = Gson()
        val map = mutableMapOf<String, String>()
        map["deviceType"] = RegionUtils.enabledFlag.toString()
        map["gameId"] = gameId.toString()
        val params = gson.toJson(map)
        return ApiClient.getService().gameItemClick(params.toRequestBody()).toResult()
    }

    /**
     * The body is passed to getAdConfig as a raw String, without the toRequestBody conversion the
     * other requests use.
     */
    private suspend fun requestAdConfig(body: String): Result<Boolean> =
        ApiClient.getService().getAdConfig(body).toResult()

    suspend fun getBannerList(body: String): Result<List<Banner>> =
        callSuspend({ requestBannerList(body) }, "网络错误")

    suspend fun getCategoryList(body: String): Result<List<GameFeatureSubject>> =
        callSuspend({ requestSubject(body) }, "网络错误")

    // Requests the subject list with page type and paging set on the given request body
    suspend fun getRecommendGameList(body: String, @IntRange(from = 1L) page: Int, pageSize: Int): Result<List<GameFeatureSubject>> {
        // Any field already in the incoming JSON, such as product or region, is kept. Only the
        // three paging fields are overwritten, so page 3 with pageSize 20 is sent as currentPage 3
        // and pageSize 20 with pageType 2.
        val info = Gson().fromJson(body, RequestBodyInfo::class.java)
            .apply {
                this.pageType = 2
                this.currentPage = page
                this.pageSize = pageSize
            }
        // The subjects endpoint is shared with getCategoryList; in this method, the request
        // differs only by the paging fields set above.
        return callSuspend({
            requestSubject(GsonBuilder().create().toJson(info).toString())
        }, "网络错误")
    }

    suspend fun getTodayStar(body: String): Result<List<MiniGamesInfo>> =
        callSuspend({ requestTopThree(body) }, "网络错误")

    suspend fun getInvalidGame(): Result<List<Int>> =
        callSuspend({ requestInvalidGame() }, "网络错误")

    suspend fun getWhatIsNew(body: String): Result<List<MiniGamesInfo>> =
        callSuspend({ requestHotGameNew(body) }, "网络错误")

    suspend fun getAppRecommendList(body: String): Result<List<CommendInfo>> =
        callSuspend({ requestAppRecommendList(body) }, "网络错误")

    suspend fun setupAppItemClick(appId: Int): Result<Any> =
        callSuspend({ statisticalAppItemClick(appId) }, "网络错误")

    suspend fun setupGameItemClick(gameId: Int): Result<Any> =
        callSuspend({ statisticalGameItemClick(gameId) }, "网络错误")

    suspend fun getAdConfig(body: String): Result<Boolean> =
        callSuspend({ requestAdConfig(body) }, "网络错误")

    /**
     * Because this goes through getRecommendGameList, the body built from product always gets
     * pageType 2 and the given paging.
     */
    suspend fun getGameSubjects(product: String, page: Int, pageSize: Int): Result<List<GameFeatureSubject>> =
        getRecommendGameList(requestBody(product), page, pageSize)

    suspend fun getBanners(product: String): Result<List<Banner>> = getBannerList(requestBody(product))

    suspend fun getCommendApps(product: String): Result<List<CommendInfo>> = getAppRecommendList(requestBody(product))

    /**
     * Same call as getInvalidGame; no body is built because that endpoint takes no parameters.
     */
    suspend fun getInvalidGames(): Result<List<Int>> = getInvalidGame()

    suspend fun getTopThree(product: String): Result<List<MiniGamesInfo>> = getTodayStar(requestBody(product))

    /**
     * A game play is reported through the game-item click endpoint, so it sends the same
     * deviceType and gameId body.
     */
    suspend fun reportGamePlay(gameId: Int): Result<Any> = setupGameItemClick(gameId)

    suspend fun reportAppClick(appId: Int): Result<Any> = setupAppItemClick(appId)

    /** The device's data as the protocols send it (BaseDataInfo), with the product channel. */
    private fun requestBody(product: String): String {
        // The context is read from AppContextHolder, which must hold one before any product-based
        // method runs.
        val context = AppContextHolder.getContext()
        // region and country both come from getCountryCode, so they always carry the same value.
        // currTime is the device's local time in 24-hour form, such as hour 14 rather than 2.
        return Gson().toJson(RequestBodyInfo(
            product = product,
            region = AndroidUtil.getCountryCode(context),
            model = AndroidUtil.getDeviceModel(),
            version = AndroidUtil.getVersionName(context),
            country = AndroidUtil.getCountryCode(context),
            language = AndroidUtil.getLocaleTag(context),
            deviceType = RegionUtils.enabledFlag,
            currTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        ))
    }

}
