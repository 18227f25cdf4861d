/*
 * Wraps a non-null string as a TagValue and defines equality, hashing and text by that string
 * alone.
 */
package unnamed;

public final class StringTagValue extends TagValue {
    public final String asString;

    public StringTagValue(String asString) {
        if (null == asString) {
            throw new NullPointerException("Null asString");
        }
        this.asString = asString;
    }

    @Override
    public String asString() {
        return this.asString;
    }

    /**
     * Any TagValue whose asString() result is equal counts as equal, not only another
     * StringTagValue.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TagValue) {
            TagValue other = (TagValue) o;
            return this.asString.equals(other.asString());
        }
        return false;
    }

    public int hashCode() {
        int h = 1;
        // For a string whose hash is 5 this gives 1000003 ^ 5 = 1000006.
        h *= 1000003;
        h ^= this.asString.hashCode();
        return h;
    }

    public String toString() {
        return "TagValue{" + "asString=" + this.asString + "}";
    }
}
