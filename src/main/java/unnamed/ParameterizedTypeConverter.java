/*
 * Adapts ParameterizedTypeSupport.convert to a UnaryFunction. Anything other than a
 * ParameterizedType fails the cast with a ClassCastException.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;

public class ParameterizedTypeConverter implements UnaryFunction {
    public static final ParameterizedTypeConverter INSTANCE = new ParameterizedTypeConverter();

    @Override
    public Object invoke(Object obj) {
        ParameterizedType jType = (ParameterizedType) obj;
        return ParameterizedTypeSupport.convert(jType);
    }
}
