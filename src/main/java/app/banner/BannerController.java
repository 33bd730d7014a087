package app.banner;

import androidx.lifecycle.o_2;

/**
 * Lifecycle of a banner section: load, bind to an owner, refresh, destroy.
 */
public interface BannerController {

    void load();

    void bindLifecycle(o_2 lifecycleOwner);

    void refresh();

    void destroy();
}
