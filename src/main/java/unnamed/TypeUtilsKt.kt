/*
 * Helpers over the compiler's type representations: unwrapping to find abbreviations and
 * definitely-not-null types, and making types definitely not-null. Both make-not-null functions
 * try DefinitelyNotNullType first. For an intersection constructor they then flatten its nullable
 * components, and otherwise they clear the nullability flag. flattenIntersection returns null when
 * no component was nullable, which lets that chain fall through to the last step.
 */
package unnamed

fun KotlinType.getAbbreviation(): AbbreviatedType? = unwrap() as? AbbreviatedType

fun KotlinType.getAbbreviatedType(): DelegateTarget? = getAbbreviation()?.delegate

fun KotlinType.isDefinitelyNotNullType(): Boolean = unwrap() is DefinitelyNotNullType

/**
 * Makes the nullable components of [intersection] definitely not-null.
 * Returns null when no component had to change.
 */
fun flattenIntersection(intersection: IntersectionType): IntersectionType? {
    // The flag is set inside map, so it shows whether any supertype was nullable.
    var changed = false
    val flatSupertypes = intersection.supertypes.map {
        if (TypeUtils.isNullableType(it)) {
            changed = true
            it.unwrap().makeDefinitelyNotNull()
        } else
            it
    }
    // Returning null for an unchanged intersection makes getNotNullIntersection return null too,
    // so callers move on to their last fallback.
    if (!changed) return null
    // The alternative is processed only once at least one supertype changed.
    val alt = intersection.alternative?.let { alt ->
        if (TypeUtils.isNullableType(alt)) {
            alt.unwrap().makeDefinitelyNotNull()
        } else {
            alt
        }
    }

    return IntersectionType(flatSupertypes).withAlternative(alt)
}

fun AbstractSimpleType.makeDefinitelyNotNull(
    forceT: Boolean = false,
): AbstractSimpleType {
    return DefinitelyNotNullType.makeDefinitelyNotNullOrNotNull(this, forceT)
        ?: getNotNullIntersection()
        ?: withNullability(false)
}

/**
 * For an intersection type, returns it with its nullable components made definitely not-null;
 * returns null for other types or when nothing changed.
 */
fun KotlinType.getNotNullIntersection(): DelegateTarget? {
    // Any constructor other than an intersection gives null here.
    val intersection = constructor as? IntersectionType ?: return null
    return flattenIntersection(intersection)?.createType()
}

fun DelegateTarget.makeSimpleDefinitelyNotNull(
    forceK: Boolean = false,
): DelegateTarget =
    DefinitelyNotNullType.makeDefinitelyNotNullOrNotNull(this, forceK)
        ?: getNotNullIntersection()
        ?: withNullabilityFlag(false)

fun DelegateTarget.withAbbreviation(
    abbreviatedType: DelegateTarget,
): DelegateTarget =
    if (isAbbreviation())
        /**
         * A type that already is an abbreviation is returned unchanged, so abbreviations are never
         * nested.
         */
        this
    else
        AbbreviatedType(this, abbreviatedType)

/**
 * Rebuilds the type from its own parts, keeping isMarkedNullable as it is and passing true as the
 * final argument.
 */
fun NullableSimpleType.makeMarkedNullable(): NullableSimpleType =
    NullableSimpleType(annotations, constructor, arguments, memberScope, isMarkedNullable, true)
