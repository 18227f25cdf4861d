/*
 * Abstract type that stores a lowerBound and an upperBound. Its arguments, typeConstructor,
 * memberScope, isMarkedNullable and annotations all come from the delegate that a subclass
 * chooses. toString goes through DescriptorRenderer, and subclasses supply renderType.
 */
package unnamed

abstract class FlexibleType(
    lowerBound: DelegateTarget,
    upperBound: DelegateTarget
) : AbstractSimpleType(), FlexibleTypeMarker {
    val lowerBound: DelegateTarget = lowerBound

    val upperBound: DelegateTarget = upperBound

    /**
     * Each forwarded getter reads this again on every access.
     */
    abstract val delegate: DelegateTarget

    override val arguments: List<TypeProjection>
        get() = delegate.arguments

    override val typeConstructor: TypeConstructor
        get() = delegate.typeConstructor

    override val memberScope: Named
        get() = delegate.memberScope

    override val isMarkedNullable: Boolean
        get() = delegate.isMarkedNullable

    override val annotations: TextRange
        get() = delegate.annotations

    override fun toString(): String = DescriptorRenderer.render(classifier = this)

    abstract fun renderType(
        renderer: DescriptorRenderer,
        options: RenderingOptions
    ): String
}
