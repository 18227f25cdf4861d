package unnamed

/**
 * Adds no members to Source.
 */
interface NamedSource : Source
