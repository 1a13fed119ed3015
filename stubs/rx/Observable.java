/*
 * Stand-in for RxJava's observable: a source of values that subscribers receive in order.
 */
package rx;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class Observable<T> {
    protected final CopyOnWriteArrayList<Consumer<? super T>> subscribers = new CopyOnWriteArrayList<>();

    protected Observable() {
    }

    public void subscribe(Consumer<? super T> subscriber) {
        subscribers.add(subscriber);
    }
}
