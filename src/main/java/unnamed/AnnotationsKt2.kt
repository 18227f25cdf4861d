/*
 * Looks up the first annotation in the array whose class yields an FqName equal to the one given,
 * wrapping it or returning null, and wraps every annotation in order.
 */
package unnamed

fun Array<out Annotation>.findAnnotation(fqName: FqName): AnnotationWrapper? {
    var result: Annotation? = null
    for (annotation in this) {
        val classId = annotation.annotationClass.java.toClassId()
        val annotationFqName = classId.asSingleFqName()
        if (annotationFqName == fqName) {
            result = annotation
            break
        }
    }
    return result?.let { AnnotationWrapper(it) }
}

fun Array<out Annotation>.wrapAnnotations(): List<AnnotationWrapper> {
    return this.map { AnnotationWrapper(it) }
}
