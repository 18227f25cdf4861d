/*
 * Forwards each invoke call to InvokeHandler.handle with the stored handler, casting the argument
 * to InvokeHandler.Request.
 */
package unnamed;

public class InvokeForwarder implements md3 {

    public final InvokeHandler handler;

    public InvokeForwarder(InvokeHandler handler) {

        this.handler = handler;
    }

    @Override
    public Object invoke(Object ob) {

        return InvokeHandler.handle(handler, (InvokeHandler.Request) ob);
    }
}
