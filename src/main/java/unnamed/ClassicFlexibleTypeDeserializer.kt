/*
 * Turns proto data into flexible types. Only the platform-type id is accepted: the raw extension
 * gives a RawType, and otherwise an ordinary flexible type is built.
 */
package unnamed

object ClassicFlexibleTypeDeserializer : FlexibleTypeDeserializer {
    override fun deserialize(
        proto: TypeProto,
        flexibleId: String,
        lowerBound: DelegateTarget,
        upperBound: DelegateTarget
    ): KotlinType {
        return if (flexibleId == "kotlin.jvm.PlatformType") {
            if (proto.hasExtension(JvmTypeExtensions.isRaw)) {
                RawType(lowerBound, upperBound)
            } else {
                KotlinTypeFactory.flexibleType(lowerBound, upperBound)
            }
        } else {
            // Any other id yields an error type that records the id and both bounds as text.
            ErrorTypes.createErrorType(ErrorTypeKind.ERROR_FLEXIBLE_TYPE, flexibleId, lowerBound.toString(), upperBound.toString())
        }
    }
}
