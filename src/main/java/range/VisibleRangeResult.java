package range;

/**
 * What a visible-range callback of CustomRecycleView hands back (the home screen returns none).
 */
public class VisibleRangeResult {
}
