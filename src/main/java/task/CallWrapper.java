/*
 * Immutable holder for a CallFactory whose owner type must implement Marker; NullMarker is an
 * empty Marker implementation.
 */
package task;

import apiclient.CallFactory;

public final class CallWrapper<O extends CallWrapper.Marker> {
    private final CallFactory<O> call;

    public CallWrapper(CallFactory<O> call) {
        this.call = call;
    }

    public CallFactory<O> getCall() {
        return CallWrapper.this.call;
    }

    public interface Marker {
        /**
         * 空。
         */
        public final class NullMarker implements Marker {
        }
    }
}
