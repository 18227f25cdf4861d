/*
 * Abstract KotlinType whose refine returns the same instance; subclasses supply versions with
 * changed annotations, attributes or nullability.
 */
package unnamed

abstract class AbstractSimpleType :
        KotlinType() {

    final override fun refine(): AbstractSimpleType = this

    abstract fun replaceAnnotations(newAnnotations: ResolverKey): AbstractSimpleType

    abstract fun replaceAttributes(newAttributes: TypeAttributes): AbstractSimpleType

    abstract fun withNullability(newNullability: Boolean): AbstractSimpleType
}
