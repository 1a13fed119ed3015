/*
 * Stand-in for RxJava's behavior subject: keeps the latest value and pushes each new one to its
 * subscribers; a new subscriber first receives the latest value.
 */
package rx.subjects;

import java.util.function.Consumer;

import rx.Observable;

public class BehaviorSubject<T> extends Observable<T> {
    private volatile boolean hasValue;
    private volatile T value;

    BehaviorSubject() {
    }

    public static <T> BehaviorSubject<T> create() {
        return new BehaviorSubject<T>();
    }

    /** A view that can subscribe but not push. */
    public Observable<T> asObservable() {
        final BehaviorSubject<T> subject = this;
        return new Observable<T>() {
            @Override
            public void subscribe(Consumer<? super T> subscriber) {
                subject.subscribe(subscriber);
            }
        };
    }

    @Override
    public synchronized void subscribe(Consumer<? super T> subscriber) {
        super.subscribe(subscriber);
        if (hasValue) {
            subscriber.accept(value);
        }
    }

    public synchronized void onNext(T next) {
        value = next;
        hasValue = true;
        for (Consumer<? super T> subscriber : subscribers) {
            subscriber.accept(next);
        }
    }
}
