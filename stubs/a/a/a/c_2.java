/*
 * Stand-in for the outside event bus. Hands on to greenrobot EventBus 2 (de.greenrobot:eventbus),
 * which finds a subscriber's handlers by their onEvent* method names.
 */
package a.a.a;

import de.greenrobot.event.EventBus;

public class c_2 {
    private static final c_2 DEFAULT = new c_2(EventBus.getDefault());

    private final EventBus bus;

    c_2(EventBus bus) {
        this.bus = bus;
    }

    public static c_2 a() {
        return DEFAULT;
    }

    public void a(Object subscriber) {
        bus.register(subscriber);
    }

    public void b(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void c(Object event) {
        bus.post(event);
    }
}
