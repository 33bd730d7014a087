/*
 * Base for tasks that submit ApiRequests through the ApiManager instance for a context, keeping a
 * CallWrapper whose type parameter names the owner type.
 */
package task;

import android.content.Context;

import apiclient.ApiClient;
import apiclient.ApiManager;
import apiclient.ApiRequest;

import tasks.AsyncResult;
import tasks.AsyncResultSource;

/**
 * @param <O> 声明拥有者是什么类型的对象
 */
public abstract class BaseTask<O extends CallWrapper.Marker> {
    private ApiManager manager;
    public CallWrapper<O> wrapper;

    protected BaseTask(Context context, CallWrapper<O> wrapper) {
        this.wrapper = wrapper;
        manager = ApiManager.getInstance(context);
    }


    protected <R, A extends ApiClient> AsyncResult<R> submit(ApiRequest<R, A> request) {
        AsyncResultSource<R> callback = new AsyncResultSource<>();
        // The task itself is passed along with the callback, and the returned AsyncResult is the
        // callback's handle on the outcome.
        manager.execute(this, request, callback);
        return callback.getResult();
    }

    public O getOwner() {
        return null;
    }
}
