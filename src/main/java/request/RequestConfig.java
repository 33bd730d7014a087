package request;

/**
 * How the next Retrofit flow built on this thread is sent (see PendingRequestHolder): through the
 * DNS service (with a synchronous lookup, and whether to go on with the default request), with the
 * disk cache first, and whether callbacks run on the main thread.
 */
public class RequestConfig<T> {
    private final boolean dnsEnabled;
    private final boolean syncRequest;
    private final boolean continueDefaultRequest;
    private final boolean cacheEnabled;
    private final boolean callbackOnMainThread;

    public RequestConfig(boolean dnsEnabled, boolean syncRequest, boolean continueDefaultRequest,
                         boolean cacheEnabled, boolean callbackOnMainThread) {
        this.dnsEnabled = dnsEnabled;
        this.syncRequest = syncRequest;
        this.continueDefaultRequest = continueDefaultRequest;
        this.cacheEnabled = cacheEnabled;
        this.callbackOnMainThread = callbackOnMainThread;
    }

    public boolean isDnsEnabled() {
        return dnsEnabled;
    }

    public boolean isSyncRequest() {
        return syncRequest;
    }

    public boolean isContinueDefaultRequest() {
        return continueDefaultRequest;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isCallbackOnMainThread() {
        return callbackOnMainThread;
    }
}
