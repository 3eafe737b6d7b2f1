/*
 * A single process-wide instance carries events through a serialized PublishSubject, so posts from
 * several threads reach subscribers one at a time. Only events posted after a subscription is made
 * are seen. Subscriptions are grouped by subscriber object in a map, and unSubcribe disposes a
 * subscriber's whole group at once.
 */
package com.mg.mvp.baserx;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: post an event from anywhere; each subscriber receives the events of the type it asked
 * for on the main thread until it unsubscribes.
 */
public class RxBus {

    /**
     * Being volatile lets the double-checked creation in getInstance publish a fully built bus to
     * every thread.
     */
    private static volatile RxBus instance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    /**
     * Keyed by the subscriber's equals and hashCode, and holding it strongly until unSubcribe.
     */
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> void subscribe(Object subscriber, Class<T> eventType, Consumer<T> consumer) {
        Disposable disposable = bus.ofType(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
        // HashMap is not thread-safe, so each read and change holds the lock; one subscriber may
        // gather several event types.
        synchronized (subscriptions) {
            CompositeDisposable disposables = subscriptions.get(subscriber);
            if (disposables == null) {
                disposables = new CompositeDisposable();
                subscriptions.put(subscriber, disposables);
            }
            disposables.add(disposable);
        }
    }

    /**
     * Disposal runs outside the lock; an unknown subscriber or a second call finds nothing and
     * does nothing.
     */
    public void unSubcribe(Object subscriber) {
        CompositeDisposable disposables;
        synchronized (subscriptions) {
            disposables = subscriptions.remove(subscriber);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
