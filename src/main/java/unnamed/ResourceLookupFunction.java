/*
 * UnaryFunction that casts its argument to String and passes it, with the held ResourceLookup, to
 * the static ResourceLookup.lookup.
 */
package unnamed;

public class ResourceLookupFunction implements UnaryFunction {

    public final ResourceLookup resourceLookup;

    public ResourceLookupFunction(ResourceLookup resourceLookup) {
        this.resourceLookup = resourceLookup;
    }

    @Override
    public Object invoke(Object obj) {
        return ResourceLookup.lookup(this.resourceLookup, (String) obj);
    }
}
