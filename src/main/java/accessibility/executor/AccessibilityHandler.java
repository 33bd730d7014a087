package accessibility.executor;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/** A part of the app that works through the accessibility service while it is connected. */
public interface AccessibilityHandler {
    boolean isActive();

    void onAccessibilityEvent(AccessibilityEvent event);

    void onInterrupt();

    void onServiceConnected(AccessibilityService service);
}
