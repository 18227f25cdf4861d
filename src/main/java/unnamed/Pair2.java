package unnamed;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * A Pair provides access to a collection of two elements (left-hand side, right-hand side).
 */
public abstract class Pair2<L, R> implements Map.Entry<L, R>, Comparable<Pair2<L, R>>, Serializable {

    private static final long serialVersionUID = 4954918890077093841L;

    public abstract L getLeft();

    public abstract R getRight();

    @Override
    public final L getKey() {
        // Final, so an entry's key is always the left element.
        return getLeft();
    }

    @Override
    public R getValue() {
        return getRight();
    }

    	@Override
    public int compareTo(final Pair2<L, R> other) {
        // Orders by the left element and compares the right element only when the left elements
        // tie.
        return new ComparisonBuilder().append(getLeft(), other.getLeft()).append(getRight(),
                other.getRight()).result();
    }

    /**
     * Compares this pair to another based on the two elements.
     *
     * @param obj the object to compare to, null returns false
     * @return true if the elements of the pair are equal
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Map.Entry with equal key and value counts as equal, including entries that are not
        // pairs. hashCode follows the Map.Entry rule, which keeps the two consistent.
        if (obj instanceof Map.Entry<?, ?>) {
            final Map.Entry<?, ?> other = (Map.Entry<?, ?>) obj;
            return Objects.equals(getKey(), other.getKey())
                    && Objects.equals(getValue(), other.getValue());
        }
        return false;
    }

    /**
     * Returns a suitable hash code.
     * The hash code follows the definition in {@code Map.Entry}.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // see Map.Entry API specification
        return (getKey() == null ? 0 : getKey().hashCode())
                ^ (getValue() == null ? 0 : getValue().hashCode());
    }

    /**
     * <p>
     * Returns a String representation of this Pair.
     * </p>
     *
     * @return (&lt;left&gt;,&lt;right&gt;)
     */
    @Override
    public String toString() {
        // Null elements print as null, e.g. ("a",null) for a pair with no right element.
        return "(" + getLeft() + "," + getRight() + ")";
    }

}
