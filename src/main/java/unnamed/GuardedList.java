/*
 * Builds an ArrayList in which each overridden mutating method calls ensureMutable before
 * delegating to ArrayList, so a subclass decides whether a change may go ahead. Read methods are
 * not overridden.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public abstract class GuardedList<E> extends ArrayList<E> {

    /**
     * The argument is only an initial capacity: the list starts empty, and the constructor calls
     * no guarded method.
     */
    public GuardedList(int size) {
        super(size);
    }

    @Override
    public boolean add(E e) {
        ensureMutable();
        return super.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        ensureMutable();
        // ensureMutable runs even when c is empty, so a call that changes nothing still passes
        // through the guard.
        return super.addAll(c);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public E remove(int index) {
        ensureMutable();
        return super.remove(index);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        ensureMutable();
        return super.removeAll(c);
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        ensureMutable();
        return super.retainAll(c);
    }

    @Override
    public E set(int index, E element) {
        ensureMutable();
        return super.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureMutable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        ensureMutable();
        return super.addAll(index, c);
    }

    @Override
    public boolean remove(Object o) {
        ensureMutable();
        return super.remove(o);
    }

    @Override
    public boolean removeIf(Predicate<? super E> filter) {
        ensureMutable();
        return super.removeIf(filter);
    }

    @Override
    public void replaceAll(UnaryOperator<E> operator) {
        ensureMutable();
        super.replaceAll(operator);
    }

    @Override
    public void sort(Comparator<? super E> c) {
        ensureMutable();
        super.sort(c);
    }

    /**
     * Called before every change above; if it throws, the list is left unmodified because the
     * super call never runs.
     */
    public abstract void ensureMutable();
}
