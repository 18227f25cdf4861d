/*
 * Rebuilds the element list from the array on every read; any null entry throws
 * NullPointerException.
 */
package unnamed

internal class ObjectArrayValue(
    name: Name?,
    private val values: Array<*>
) : ReflectAnnotationOwner(name), ArrayDescriptor {
    override val elements: List<ReflectAnnotationOwner>
        get() = values.map { ReflectAnnotationOwner.create(it!!, null) }
}
