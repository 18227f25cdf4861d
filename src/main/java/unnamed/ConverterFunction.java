/*
 * Shared stateless function that casts its argument to ProgressInfo and returns ProgressMapper.map
 * of it.
 */
package unnamed;

public class ConverterFunction implements UnaryFunction {
    public static final ConverterFunction INSTANCE = new ConverterFunction();

    @Override
    public Object invoke(Object progress) {
        return ProgressMapper.map((ProgressInfo) progress);
    }
}
