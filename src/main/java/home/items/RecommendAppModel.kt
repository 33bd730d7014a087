/*
 * Holds one CommendInfo for a recommended game or app item.
 */
package home.items

import com.ralsadex.gamezone.pojo.CommendInfo
import base.ModelCache

/**
 * 相关推荐游戏或者应用子项目
 */
class RecommendAppModel(val appInfo: CommendInfo) : ModelCache() {

    override val type: Int
        get() = 10

    companion object
}
