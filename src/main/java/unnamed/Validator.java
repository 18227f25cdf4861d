/*
 * Declares a boolean test on a field name, matches2, and a dispose method.
 */
package unnamed;

public interface Validator {

    public boolean matches2(String fieldName);

    public abstract void dispose();

}
