/*
 * Subscriber that turns each request's outcome into BaseUiInterface calls. A value that is not a
 * BaseResponse goes to onSuccess unchecked. Normal completion closes the loading dialog through
 * showLoadingComplete, so onServerError need not close it. Errors go to one of two messages, which
 * also close the dialog.
 */
package com.example.peng_mvp_library.base;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * <p>描述：请求结果的统一处理：status 10001 交给 onSuccess，其余交给 onServerError；网络错误交给 View</p>
 */
public abstract class BaseObserver<T> extends Subscriber<T> {
    /**
     * May be null. Completion and errors then change no UI, while onSuccess and onServerError
     * still run.
     */
    private final BaseUiInterface mView;

    public BaseObserver(BaseUiInterface view) {
        mView = view;
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse && ((BaseResponse) t).getStatus() != 10001) {
            onServerError(((BaseResponse) t).getMsg());
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onCompleted() {
        if (mView != null) {
            mView.showLoadingComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mView == null) {
            return;
        }
        // IOException covers lost connections and timeouts, and HttpException a non-2xx status
        // from Retrofit. Anything else, such as a JSON parse failure, is reported as unknown.
        if (e instanceof IOException || e instanceof HttpException) {
            mView.showNetworkException();
        } else {
            mView.showUnknownException();
        }
    }

    public abstract void onSuccess(T response);

    public abstract void onServerError(String msg);
}
