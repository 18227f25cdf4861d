/*
 * Declares an empty sealed base class, so its subclasses must be in the same module and package.
 */
package unnamed

public sealed class AbstractNode
