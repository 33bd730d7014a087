package listener

import com.ralsadex.gamezone.pojo.CommendInfo

/** Told when a recommended app of the home list is tapped. */
interface AppItemClickListener {
    fun onAppItemClick(appInfo: CommendInfo)
}
