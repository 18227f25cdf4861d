/*
 * Exposes a read-only list of Java annotations through one property.
 */
package unnamed

import java.lang.annotation.Annotation

interface AnnotationHolder {
    val annotations: List<Annotation>
}
