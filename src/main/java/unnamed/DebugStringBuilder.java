/*
 * Collects values as strings in insertion order and prints them as one bracketed, comma-separated
 * list through ArrayList's toString.
 */
package unnamed;

import java.util.ArrayList;

public final class DebugStringBuilder {

    public final ArrayList<String> values = new ArrayList<>();

    public DebugStringBuilder append(Object value) {
        values.add(String.valueOf(value));
        return this;
    }

    public DebugStringBuilder appendKeyValue(String key, Object value) {
        // String concatenation turns a null value into "null", so key "id" with a null value adds
        // id=null.
        values.add(key + "=" + value);
        return this;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
