/*
 * Binds two strings to md3: invoke casts its argument to ResponseEvent and passes it with both
 * strings, in constructor order, to applyKeys.
 */
package unnamed;

public class PairMapper implements md3 {
    public final String firstArg;
    public final String secondArg;

    public PairMapper(String firstArg, String secondArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public Object invoke(Object value) {
        return (FunctionsKt.applyKeys(firstArg, secondArg, (Response.Events.ResponseEvent) value));
    }

}
