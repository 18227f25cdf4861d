/*
 * Wraps a DelegateTarget as a type parameter that reports itself non-nullable. Asking for nullable
 * unwraps to the delegate's nullable form, while non-null returns the wrapper itself; attribute
 * and delegate replacements build a new wrapper. refine unwraps the replacement and, when its
 * nullability may be undefined or it is a parameter type, makes a simple type or both flexible
 * bounds non-null, keeping any enhancement.
 */
package unnamed

class DelegatingSimpleType(private val delegate: DelegateTarget) : DelegatingTypeBase(), CustomTypeParameter {
    override fun isMarkedNullable(): Boolean {
        return false
    }

    override fun isTypeParameter(): Boolean {
        return true
    }

    override fun withNullability(nullable: Boolean): AbstractSimpleType {
        return makeNullable(nullable)
    }

    override fun makeNullable(nullable: Boolean): DelegateTarget {
        return if (nullable) delegateType().makeNullable(true) else this
    }

    override fun withAttributes(newAttributes: TypeAttributes): DelegateTarget {
        return replaceAttributes(newAttributes)
    }

    override fun delegateType(): DelegateTarget {
        return delegate
    }

    override fun replaceAttributes(newAttributes: TypeAttributes): DelegatingSimpleType {
        return DelegatingSimpleType(delegateType().withAttributes(newAttributes))
    }

    override fun refine(replacement: KotlinType): KotlinType {
        val refined = replacement.unwrap()
        return if (TypeUtils.canHaveUndefinedNullability(refined) || TypeParameterUtils.isParameterType(refined)) {
            when (refined) {
                is DelegateTarget -> notNullDelegate(refined)
                is FlexibleType -> TypeEnhancement.wrapEnhancement(
                    KotlinTypeFactory.flexibleType(notNullDelegate(refined.lowerBound), notNullDelegate(refined.upperBound)),
                    TypeEnhancement.getEnhancement(refined)
                )
            }
        } else refined
    }

    /**
     * The non-null result is rewrapped only when the original type can have undefined nullability;
     * otherwise it is returned plain.
     */
    private fun notNullDelegate(type: DelegateTarget): DelegateTarget {
        val notNullSimple = type.makeNullable(false)
        return if (TypeUtils.canHaveUndefinedNullability(type)) DelegatingSimpleType(notNullSimple) else notNullSimple
    }

    override fun replaceDelegate(delegate: DelegateTarget): DelegatingSimpleType {
        return DelegatingSimpleType(delegate)
    }
}
