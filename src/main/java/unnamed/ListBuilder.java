/*
 * Callers add single items with add and spread containers with addAll, then read size or copy the
 * items out with toArray. Items stay in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Collects objects into one list, flattening arrays, collections, iterables and iterators.
 */

public class ListBuilder {
    public final ArrayList<Object> list;

    /**
     * The argument is only the initial capacity; the list starts empty.
     */
    public ListBuilder(int size) {
        list = new ArrayList<>(size);
    }

    public void add(Object object) {
        list.add(object);
    }

    public void addAll(Object object) {
        // A null argument adds nothing, whereas add(null) stores a null element.
        if (object == null) {
            // ignore
        } else if (object instanceof Object[]) {
            Object[] objects = (Object[]) object;
            // An empty array skips the capacity bump. A non-empty one grows the backing array once
            // before copying.
            if (objects.length > 0) {
                list.ensureCapacity(list.size() + objects.length);
                Collections.addAll(list, objects);
            }
        } else if (object instanceof Collection<?>) {
            // This branch is checked before Iterable because every Collection is also Iterable; it
            // copies in one bulk call.
            list.addAll((Collection<?>) object);
        } else if (object instanceof Iterable<?>) {
            for (Object o : (Iterable<?>) object) {
                list.add(o);
            }
        } else if (object instanceof Iterator) {
            // The iterator is drained and left exhausted.
            Iterator<?> it = (Iterator<?>) object;
            while (it.hasNext()) {
                list.add(it.next());
            }
        } else {
            // Any other type is rejected with its class name as the message, including primitive
            // arrays such as int[], which are not Object[].
            throw new UnsupportedOperationException("" + object.getClass());
        }
    }

    public int size() {
        return list.size();
    }

    public Object[] toArray(Object[] stub) {
        // Follows List.toArray: if the stub is large enough it is filled and returned, otherwise a
        // new array of its runtime type is created.
        return list.toArray(stub);
    }

}
