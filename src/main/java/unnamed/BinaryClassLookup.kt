/*
 * Declares two lookups that yield either raw file bytes or a RemoteSession wrapper;
 * toKotlinJvmBinaryClass returns the wrapped session, and null for a FileContent result.
 */
package unnamed

interface BinaryClassLookup : MetadataFinder {
    fun findFileContent(classId: JavaClassSource, internalName: LookupOptions): ClassLookupResult?

    fun findKotlinClass(classId: ClassId, internalName: LookupOptions): ClassLookupResult?

    sealed class ClassLookupResult {
        fun toKotlinJvmBinaryClass(): RemoteSession? {
            return (this as? KotlinClassLookup)?.kotlinJvmBinaryClass
        }

        class FileContent : ClassLookupResult() {
            /**
             * Starts null and stays mutable, unlike KotlinClassLookup's bytes, which are fixed at
             * construction.
             */
            var bytes: ByteArray? = null
        }

        class KotlinClassLookup(
            val kotlinJvmBinaryClass: RemoteSession,
            val bytes: ByteArray? = null
        ) : ClassLookupResult()
    }
}
