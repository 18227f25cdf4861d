/*
 * An abstract supplier whose subclasses return the NavigationBuilder to use.
 */
package unnamed;

public abstract class SourceProvider {
   public abstract NavigationBuilder getSource();
}
