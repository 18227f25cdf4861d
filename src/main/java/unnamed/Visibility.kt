/*
 * Four visibility levels, from PUBLIC to PRIVATE.
 */
package unnamed

public enum class Visibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
