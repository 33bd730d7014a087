/*
 * Listener of four no-argument, no-result hooks, one per visibility or clearing event.
 */
package app.state;

public interface Callback {

    void onShow();

    void onHide();

    void onClear();

    void onDismiss();
}
