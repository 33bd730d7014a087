package com.ralsadex.gamezone.model.bean

/** The JSON body of the game-zone requests: the device's data, the product and the paging. */
class RequestBodyInfo(
    var product: String? = null,
    var region: String? = null,
    var model: String? = null,
    var version: String? = null,
    var country: String? = null,
    var language: String? = null,
    var deviceType: Int = 0,
    var currTime: String? = null,
    var pageType: Int = 0,
    var currentPage: Int = 0,
    var pageSize: Int = 0
)
