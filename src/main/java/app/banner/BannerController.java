package app.banner;

import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle of a banner section: load, bind to an owner, refresh, destroy.
 */
public interface BannerController {

    void load();

    void bindLifecycle(LifecycleOwner lifecycleOwner);

    void refresh();

    void destroy();
}
