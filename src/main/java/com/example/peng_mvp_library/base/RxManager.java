/*
 * Every instance shares one static bus, and each event is a two-element array {tag, content}. on()
 * subscribes to events whose tag equals a name and passes the content to the action. post() sends
 * to all current subscribers. Each instance keeps its own subscriptions and clears them on
 * clear().
 */
package com.example.peng_mvp_library.base;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * <p>描述：管理一个 Presenter 的订阅，并经进程内的事件总线收发事件</p>
 * Events reach every RxManager that registered the same key, until its presenter is destroyed.
 */
public class RxManager {
    /**
     * A PublishSubject only delivers events posted after subscribing, with no replay. The
     * serialized wrapper lets post run from several threads without overlapping onNext calls.
     */
    private static final Subject<Object[], Object[]> BUS = new SerializedSubject<>(PublishSubject.<Object[]>create());

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    public void on(final String eventName, final Action1<Object> action) {
        // The tag is compared with eventName.equals, so only a tag equal to that String matches.
        // The action runs on the thread that posted.
        mSubscriptions.add(BUS.filter(event -> eventName.equals(event[0]))
                .subscribe(event -> action.call(event[1])));
    }

    public void post(Object tag, Object content) {
        BUS.onNext(new Object[]{tag, content});
    }

    public void clear() {
        // clear() unsubscribes everything but leaves the composite usable, so the same instance
        // can take new subscriptions.
        mSubscriptions.clear();
    }
}
