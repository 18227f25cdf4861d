/*
 * Scoped declaration that narrows getScope to TextSource and adds a KotlinType getter.
 */
package unnamed;

public interface LifecycleSource extends ScopedDeclaration {
    @Override
    TextSource getScope();

    KotlinType getType();
}
