/*
 * Wraps an Android Bundle and exposes its "install_referrer" string entry as the install referrer,
 * or null when the key is absent.
 */
package installreferrer;

import android.os.Bundle;

public class ReferrerBundle {
    private final Bundle bundle;

    public ReferrerBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * @return 给出INSTALL_REFERRER键下获取流量来源,如果无则返回null
     */
    public String getInstallReferrer() {
        return bundle.getString("install_referrer");
    }
}
