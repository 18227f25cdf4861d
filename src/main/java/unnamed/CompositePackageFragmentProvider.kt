/*
 * Annotations that merge several delegates. A lookup returns the first non-null delegate result,
 * iteration concatenates the delegates in order, and the whole is empty only when every delegate
 * is empty.
 */
package unnamed

class CompositePackageFragmentProvider(val delegates: List<Annotations>) : Annotations {
    override fun getPackageFragments(fqName: FqName): AnnotationDescriptor? =
        delegates.asSequence().mapNotNull { it.getPackageFragments(fqName) }.firstOrNull()

    override fun isEmpty(): Boolean {
        return delegates.all { it.isEmpty() }
    }

    override fun iterator(): Iterator<AnnotationDescriptor> = delegates.asSequence().flatMap { it.asSequence() }.iterator()

    override fun containsPackage(fqName: FqName): Boolean = delegates.asSequence().any { it.containsPackage(fqName) }

    constructor(vararg delegates: Annotations) : this(delegates.toList())
}
