/*
 * Wraps an Annotations value as a modifier element: merge folds another element's annotations in
 * through mergeAnnotations, and equality and hash code depend only on that value.
 */
package unnamed

class AnnotationsModifier(
    val annotations: Annotations
) : ModifierElement<AnnotationsModifier>() {
    override fun kClass() = AnnotationsModifier::class
    override fun merge(other: AnnotationsModifier?): AnnotationsModifier {
        if (other == null) return this
        return AnnotationsModifier(annotations.mergeAnnotations(other.annotations))
    }

    override fun takeIfEqual(other: AnnotationsModifier?): AnnotationsModifier? {
        // Uses equals, so a different instance holding equal annotations still returns this.
        if (other != this) return null
        return this
    }

    override fun equals(other: Any?): Boolean {
        return other is AnnotationsModifier && other.annotations == annotations
    }

    override fun hashCode(): Int {
        return annotations.hashCode()
    }
}
