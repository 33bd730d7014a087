package http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Callback of an HttpClient request; its type argument is the type the answer is read into. */
public abstract class TypeReference<T> {
    private final Type type;

    protected TypeReference() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }

    public abstract void onSuccess(T result);

    public abstract void onError(Throwable throwable);
}
