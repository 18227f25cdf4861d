/*
 * Forwards an index argument to ArrayIndexHelper.applyAt together with the held scope and items.
 */
package unnamed;

public class ArrayIndexFunction implements UnaryFunction {
    public final ItemHolder scope;
    public final ItemSource[] items;

    @Override
    public Object invoke(Object p1) {
        // Any Number works here; intValue truncates, so 2.7 becomes index 2.
        return ArrayIndexHelper.applyAt(scope, items, ((Number) p1).intValue());
    }

    public ArrayIndexFunction(ItemHolder scope, ItemSource[] items) {
        this.scope = scope;
        this.items = items;
    }
}
