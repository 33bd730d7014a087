package com.ralsadex.ff.component.core.http.core.exception;

/**
 * A reply that parsed but that an ApiErrorInterceptor judged an error.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
