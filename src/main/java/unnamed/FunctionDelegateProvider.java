/*
 * Supplies a function delegate through a single getter.
 */
package unnamed;

public interface FunctionDelegateProvider {
    FunctionBase2<?> getFunctionDelegate();
}
