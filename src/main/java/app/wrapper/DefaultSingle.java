/*
 * Single result that keeps a source and a default value, both fixed at construction; no behaviour
 * is defined here.
 */
package app.wrapper;

import reactive.SingleResult;
import reactive.Source;

public final class DefaultSingle<T> extends SingleResult<T> {

    final Source<? extends T> source;

    final T defaultValue;

    public DefaultSingle(Source<? extends T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

}
