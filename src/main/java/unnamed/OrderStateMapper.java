/*
 * Shared stateless function that casts its argument to AbstractSimpleType and returns
 * OrderMapper.map of it.
 */
package unnamed;

public class OrderStateMapper implements UnaryFunction {

    public static final OrderStateMapper INSTANCE = new OrderStateMapper();

    @Override
    public Object invoke(Object state) {
        return OrderMapper.map((AbstractSimpleType) state);
    }
}
