/*
 * A single-method contract that turns one MappedValue into another.
 */
package unnamed

interface ValueMapper {
    fun transform(value: MappedValue): MappedValue
}
