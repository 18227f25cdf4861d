/*
 * Wraps a class descriptor with the receiver type and type parameters handed to the base
 * attributes, and exposes an optional type mapping.
 */
package unnamed

internal class ClassContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val typeMapping: Type?,
    typeParameters: TypeParameters?
) : AbstractTypeAttributes(receiverType, typeParameters), ContextHolder
{
    override fun toString(): String = "${getType()}: Ctx { $classDescriptor }"
}
