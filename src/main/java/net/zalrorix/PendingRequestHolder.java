/*
 * Hands a RequestConfig from a caller to the next take on the same thread. takePending returns it
 * once and clears it, and returns null when none was set.
 */
package net.zalrorix;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import request.RequestConfig;

public final class PendingRequestHolder {
    private static final ThreadLocal<RequestConfig<?>> pending = new ThreadLocal<>();

    @Nullable
    public static RequestConfig<?> takePending() {
        RequestConfig<?> current = pending.get();
        pending.remove();
        return current;
    }

    public static void setPending(@NotNull RequestConfig<?> requestConfig) {
        pending.set(requestConfig);
    }
}
