/*
 * Annotation descriptor whose value arguments are computed once, lazily through the storage
 * manager, from the first argument and stored under allowedTargets.
 */
package unnamed

class LazyAnnotationDescriptor(
    annotation: JavaAnnotation,
    c: ItemSource2
) : AnnotationDescriptorBase(c, annotation, StandardNames.FqNames.target) {

    private val allValueArgumentsLazy = c.storageManager.createLazyValue { computeAllValueArguments() }

    override fun getAllValueArguments(): Map<Name, ConstantValue<Any>> = allValueArgumentsLazy()

    private fun computeAllValueArguments(): Map<Name, ConstantValue<Any>> {
        // An array maps all of its elements and an enum value maps by itself. Any other kind, or a
        // null mapping, gives an empty map.
        val argumentFromAttributes = when (firstArgument) {
            is ArrayDescriptor -> TargetArgumentMapper.mapTargetArguments((firstArgument as ArrayDescriptor).elements)
            is EnumValueDescriptor -> TargetArgumentMapper.mapTargetArguments(listOf(firstArgument))
            else -> null
        } ?: return emptyMap()

        return mapOf(AnnotationArgumentNames.allowedTargets to argumentFromAttributes)
    }
}
