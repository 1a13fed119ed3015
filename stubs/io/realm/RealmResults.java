/*
 * Stand-in for Realm's query results: the matched objects; clear() deletes them from the store.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Store store;
    private final List<E> items;

    RealmResults(Store store, List<E> items) {
        this.store = store;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void clear() {
        store.remove(items);
        items.clear();
    }
}
