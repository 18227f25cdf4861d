package unnamed

/**
 * The type with only one value: the Unit object.
 */
public object Unit {
    /**
     * Prints the standard library name, matching how kotlin.Unit prints.
     */
    override fun toString(): String = "kotlin.Unit"
}
