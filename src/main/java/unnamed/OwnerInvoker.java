/*
 * Function adapter that casts its argument to Named and passes it with the stored owner to
 * SessionManager2.handleNamed.
 */
package unnamed;

public class OwnerInvoker implements Function1 {
    public final SessionManager2 owner;

    public OwnerInvoker(SessionManager2 owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object arg) {
        return SessionManager2.handleNamed(this.owner, (Named) arg);
    }
}
