package unnamed

/**
 * Identifiers of the `getFirst` and `getLast` accessors.
 */
object AccessorNames {

    /**
     * Built once when the object is initialised and shared afterwards.
     */
    val FIRST_IDENTIFIER: SymbolName = SymbolName.identifier("getFirst")

    val LAST_IDENTIFIER: SymbolName = SymbolName.identifier("getLast")

}
