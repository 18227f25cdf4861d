/*
 * Adapts ValueMerger.combine to the BinaryFunction interface by casting both arguments to
 * ValueItem, so an argument of any other type fails with ClassCastException.
 */
package unnamed;

public class BinaryCombiner implements BinaryFunction {

    public static final BinaryCombiner INSTANCE = new BinaryCombiner();

    @Override
    public Object invoke(Object t, Object u) {
        return ValueMerger.combine((ValueItem) t, (ValueItem) u);
    }
}
