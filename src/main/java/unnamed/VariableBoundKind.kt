/*
 * Three kinds of bound a variable can have.
 */
package unnamed

public enum class VariableBoundKind {
    FOR_SUBTYPING, FOR_INCORPORATION, FROM_EXPRESSION
}
