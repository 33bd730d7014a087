/*
 * Optional result that only stores the source given at construction.
 */
package app.wrapper;

import reactive.OptionalResult;
import reactive.Source;

public final class SingleWrapper<T> extends OptionalResult<T> {

    final Source<T> source;

    public SingleWrapper(Source<T> source) {
        this.source = source;
    }

}
