/*
 * Completion that only stores the source it was built with.
 */
package app.wrapper;

import reactive.Completion;
import reactive.Source;

public final class ObservableWrapper<T> extends Completion {

    final Source<T> source;

    public ObservableWrapper(Source<T> source) {
        this.source = source;
    }

}
