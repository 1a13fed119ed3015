/*
 * Stand-in for the outside object store's query results under their plain name (see m).
 */
package io.realm;

import java.util.List;

public class RealmResults<E> extends m<E> {
    RealmResults(Store store, List<E> items) {
        super(store, items);
    }
}
