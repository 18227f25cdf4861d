package unnamed;

/**
 * Function that casts its argument to FqName and hands it, with the stored handler, to
 * FqNameHandler.handle.
 */
public class ValueMapper2 implements Function1 {
    public final FqNameHandler handler;

    public ValueMapper2(FqNameHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object invoke(Object o) {
        return FqNameHandler.handle(handler, (FqName) o);
    }
}
