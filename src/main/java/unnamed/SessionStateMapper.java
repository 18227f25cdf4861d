/*
 * Shared stateless function that casts its argument to DefaultNode and returns SessionMapper.map
 * of it.
 */
package unnamed;

public class SessionStateMapper implements UnaryFunction {

    public static final SessionStateMapper INSTANCE = new SessionStateMapper();

    @Override
    public Object invoke(Object dto) {
        return SessionMapper.map((DefaultNode) dto);
    }
}
