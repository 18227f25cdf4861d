/*
 * Stateless shared UnaryFunction that casts its argument to CbRequest and returns CbRequests.map
 * of it.
 */
package unnamed;

public class CbRequestMapper implements UnaryFunction {

    public static final CbRequestMapper INSTANCE = new CbRequestMapper();

    @Override
    public Object invoke(Object obj) {
        return CbRequests.map((CbRequest) obj);
    }
}
