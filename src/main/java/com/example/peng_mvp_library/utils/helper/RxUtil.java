/*
 * A Transformer for compose(): subscribing and upstream work run on the io scheduler, and results
 * and errors reach subscribers on the Android main thread.
 */
package com.example.peng_mvp_library.utils.helper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>描述：请求在 io 线程，结果回到主线程</p>
 */
public class RxUtil {
    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
