package com.ralsadex.gamezone.model.api

import com.ralsadex.gamezone.model.bean.ApiResponse
import com.ralsadex.gamezone.pojo.Banner
import com.ralsadex.gamezone.pojo.CommendInfo
import com.ralsadex.gamezone.pojo.GameFeatureSubject
import com.ralsadex.gamezone.pojo.MiniGamesInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The game-zone API (paths relative to ApiUrls.getBaseUrl()). */
interface GameZoneService {
    @POST("banner/find")
    suspend fun getBannerList(@Body body: RequestBody): ApiResponse<List<Banner>>

    @POST("subject/find")
    suspend fun getSubject(@Body body: RequestBody): ApiResponse<List<GameFeatureSubject>>

    @POST("game/getTopThree")
    suspend fun getTopThree(@Body body: RequestBody): ApiResponse<List<MiniGamesInfo>>

    @GET("game/getInvalidGame")
    suspend fun getInvalidGame(): ApiResponse<List<Int>>

    @POST("game/getHotGameNew")
    suspend fun getHotGameNew(@Body body: RequestBody): ApiResponse<List<MiniGamesInfo>>

    @POST("commend/getList")
    suspend fun getAppRecommendList(@Body body: RequestBody): ApiResponse<List<CommendInfo>>

    @GET("commend/click")
    suspend fun appItemClick(@Query("id") appId: Int): ApiResponse<Any>

    @POST("game/click")
    suspend fun gameItemClick(@Body body: RequestBody): ApiResponse<Any>

    @GET("ad/getAdConfig")
    suspend fun getAdConfig(@Query("deviceType") deviceType: String): ApiResponse<Boolean>
}
