package base

/** One row of a home list; [type] is its view type and its place in the page order. */
abstract class ModelCache {
    abstract val type: Int
}
