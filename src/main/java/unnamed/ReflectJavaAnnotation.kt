/*
 * Pairs a name with a Java annotation and hands that annotation out wrapped in AnnotationWrapper.
 */
package unnamed

import java.lang.annotation.Annotation

class ReflectJavaAnnotation(name: Name?, private val annotation: Annotation) : ReflectAnnotationOwner(name, null), JavaAnnotationOwner {
    override fun toJavaAnnotation(): JavaAnnotation {
        return AnnotationWrapper(annotation)
    }

}
