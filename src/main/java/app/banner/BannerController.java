package app.banner;

import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle of a banner section: stop, bind to an owner, start, destroy.
 */
public interface BannerController {

    void stop();

    void bindLifecycle(LifecycleOwner lifecycleOwner);

    void start();

    void destroy();
}
