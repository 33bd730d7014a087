package base

/** One row of a home list; [type] is its view type and its place in the page order. */
abstract class ModelCache {
    abstract val type: Int

    /** Set on the last item of a row: once it is shown, the row's view report is not sent again. */
    var isFirstExposure = false

    /** The page the row is shown on, for the statistics. */
    fun getPageName(): String = "home"
}
