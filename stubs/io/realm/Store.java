/*
 * Part of the Realm stand-in (see Realm): the objects kept in memory under one
 * configuration name, by class. A transaction holds the lock; reads take it too, so a reader on
 * another thread sees no half-written transaction.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class Store {
    private static final Map<String, Store> STORES = new ConcurrentHashMap<>();

    final ReentrantLock lock = new ReentrantLock();
    /**
     * Objects live only in memory here, unlike Realm, which keeps them in a file.
     */
    private final Map<Class<?>, List<Object>> objects = new HashMap<>();

    static Store named(String name) {
        return STORES.computeIfAbsent(name, key -> new Store());
    }

    @SuppressWarnings("unchecked")
    <E> List<E> all(Class<E> type) {
        lock.lock();
        try {
            return new ArrayList<E>((List<E>) list(type));
        } finally {
            lock.unlock();
        }
    }

    void add(Object object) {
        lock.lock();
        try {
            list(object.getClass()).add(object);
        } finally {
            lock.unlock();
        }
    }

    void remove(Collection<?> removed) {
        lock.lock();
        try {
            for (Object object : removed) {
                List<Object> list = list(object.getClass());
                for (int index = list.size() - 1; index >= 0; index--) {
                    if (list.get(index) == object) {
                        list.remove(index);
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    private List<Object> list(Class<?> type) {
        List<Object> list = objects.get(type);
        if (list == null) {
            list = new ArrayList<>();
            objects.put(type, list);
        }
        return list;
    }
}
