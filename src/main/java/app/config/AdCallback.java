/*
 * Callback pair notified when an ad is shown and when it closes.
 */
package app.config;

public interface AdCallback {

    void onAdShown();

    void onAdClosed();
}
