/*
 * Equality policy treating two values as equivalent exactly when == holds.
 */
package unnamed

object StructuralEqualityPolicy : EqualityPolicy<Any?> {
    override fun equivalent(first: Any?, second: Any?): Boolean = first == second
    
    override fun toString() = "StructuralEqualityPolicy"
}
