/*
 * Abstract builder that records a timestamp per navigation event key and accepts a listener.
 */
package unnamed;

public abstract class NavigationBuilder {
    public abstract NavigationBuilder withTimestamp(NavigationEvent.Key key, long time);

    public abstract void setListener(NavigationListener listener);
}
