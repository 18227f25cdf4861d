/*
 * Narrows the inherited getSession so implementations return a TextSource.
 */
package unnamed;

public interface SessionProvider extends BaseSessionProvider {
    @Override
    TextSource getSession();
}
