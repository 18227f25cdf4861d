/*
 * A single shared Function1 that casts its argument to Response2 and converts it with
 * ResponseConverter.convert.
 */
package unnamed;

public class ResponseMapper implements Function1
{
    public static final ResponseMapper INSTANCE;
    
    @Override
    public Object invoke(final Object it) {
        return ResponseConverter.convert((Response2)it);
    }
    
    static {
        INSTANCE = new ResponseMapper();
    }
}
