/*
 * Adds no behavior and passes all five constructor arguments unchanged to ReflectionEntry.
 */
package unnamed;

public class NamedReflectionEntry extends ReflectionEntry {
    public NamedReflectionEntry(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
