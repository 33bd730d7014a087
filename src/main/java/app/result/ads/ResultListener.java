package app.result.ads;

/** Told by the ad card binders how their ad slot went; the load and holder calls are optional. */
public interface ResultListener {
    void onResultStateChanged(boolean loaded, boolean failed);

    boolean onTimelyRefresh(boolean userVisible);

    default void onAdLoaded(boolean loaded) {
    }

    default void onHolderCreated(boolean created, boolean animate) {
    }
}
