/*
 * Stateless singleton function that casts its argument to TextSource and returns
 * SessionMapper.mapSource for it.
 */
package unnamed;

public class TextSourceMapper implements Function1 {
    public static final TextSourceMapper INSTANCE = new TextSourceMapper();

    @Override
    public Object invoke(Object unitOrExceptionHandler) {
        return SessionMapper.mapSource((TextSource) unitOrExceptionHandler);
    }
}
