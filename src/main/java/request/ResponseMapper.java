package request;

import com.ralsadex.ff.component.core.http.core.exception.ApiException;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import retrofit2.HttpException;

/**
 * Maps a failed HTTP response in a Retrofit flow to an ApiException with the status code.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public enum ResponseMapper implements FlowableTransformer {
    INSTANCE;

    @Override
    public Publisher apply(Flowable upstream) {
        return upstream.onErrorResumeNext((io.reactivex.functions.Function<Throwable, Publisher>) error -> Flowable.error(
                error instanceof HttpException
                        ? new ApiException(((HttpException) error).code(), error.getMessage())
                        : error));
    }
}
