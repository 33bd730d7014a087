package pending;

/** Receives a PendingResult once its result is there. */
public interface ResultCallback<R> {
    void onResult(PendingResult<R> result);
}
