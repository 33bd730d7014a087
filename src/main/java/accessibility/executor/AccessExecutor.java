package accessibility.executor;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Follows the windows that the accessibility service reports: the executors wait on it for the
 * page they opened and read that page's node tree from it.
 */
public class AccessExecutor implements AccessibilityHandler {
    /** Told when the accessibility service connects. */
    public interface ConnectionListener {
        void onConnected();
    }

    private final ConnectionListener listener;
    private volatile AccessibilityService service;
    private AccessibilityNodeInfo root;
    private CharSequence windowPackage;
    private int eventCount;

    public AccessExecutor(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isActive() {
        return service != null;
    }

    @Override
    public void onServiceConnected(AccessibilityService service) {
        this.service = service;
        if (listener != null) {
            listener.onConnected();
        }
    }

    @Override
    public synchronized void onAccessibilityEvent(AccessibilityEvent event) {
        int type = event.getEventType();
        if (type == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED || type == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
            AccessibilityNodeInfo source = event.getSource();
            if (source != null) {
                root = source;
                windowPackage = event.getPackageName();
                eventCount++;
                notifyAll();
            }
        }
    }

    @Override
    public void onInterrupt() {
    }

    /** Forgets the window shown so far, before a new page is opened. */
    public synchronized void reset() {
        root = null;
        windowPackage = null;
    }

    public synchronized int getEventCount() {
        return eventCount;
    }

    /** Waits up to timeoutMs for a window event after the count given. */
    public synchronized boolean awaitEventAfter(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (eventCount <= count) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    /** Waits up to timeoutMs for a window of the package; returns its root node or null. */
    public synchronized AccessibilityNodeInfo awaitWindow(String packageName, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (root == null || (packageName != null && !packageName.contentEquals(windowPackage == null ? "" : windowPackage))) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            wait(left);
        }
        return root;
    }

    public synchronized AccessibilityNodeInfo getRoot() {
        return root;
    }

    public synchronized CharSequence getWindowPackage() {
        return windowPackage;
    }
}
