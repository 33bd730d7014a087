package handler;

import com.ralsadex.ff.component.core.http.core.exception.ApiException;

/**
 * Looks at a parsed reply: canHandle tells whether it knows the reply's type, create returns the
 * error it stands for, or null when it is no error.
 */
public interface ApiErrorInterceptor {
    boolean canHandle(Object result);

    ApiException create(Object result);
}
