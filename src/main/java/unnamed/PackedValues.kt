/*
 * Inline value class that carries packed values in one Int.
 */
package unnamed

@kotlin.jvm.JvmInline
internal value class PackedIntVarargs internal constructor(@PublishedApi internal val packedValue: Int)
