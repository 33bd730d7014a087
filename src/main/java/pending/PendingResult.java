package pending;

/** A result that arrives later; the callback runs when it is set (at once if it already is). */
public class PendingResult<R> {
    private R result;
    private boolean success;
    private boolean done;
    private ResultCallback<R> callback;

    public synchronized void setResult(R result, boolean success) {
        this.result = result;
        this.success = success;
        this.done = true;
        if (callback != null) {
            callback.onResult(this);
        }
    }

    public synchronized void setResultCallback(ResultCallback<R> callback) {
        this.callback = callback;
        if (done) {
            callback.onResult(this);
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public R getResult() {
        return result;
    }
}
