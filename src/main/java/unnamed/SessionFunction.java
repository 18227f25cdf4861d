/*
 * A one-argument function that casts its input to Named and returns SessionManager2.handleNamed
 * for the stored session.
 */
package unnamed;

public class SessionFunction implements Function1 {
    public final SessionManager2 session;

    public SessionFunction(SessionManager2 session) {
        this.session = session;
    }

    @Override
    public Object invoke(Object obj) {
        return SessionManager2.handleNamed(this.session, (Named) obj);
    }
}
