package channel

import android.content.Context
import android.content.pm.PackageManager

/** The product channel the app was built for: the manifest's "channel" meta-data, "" without it. */
object ChannelUtil {
    @JvmStatic
    fun getChannel(context: Context): String =
        try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("channel")?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
}
