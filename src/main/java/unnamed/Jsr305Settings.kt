/*
 * Holds report levels for JSR-305 nullability annotations: a global level, an optional
 * under-migration level and per-annotation overrides. It also renders them as a cached array of
 * description strings.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel

public data class Jsr305Settings(
    val globalLevel: ReportLevel,
    val migrationLevel: ReportLevel? = null,
    val userDefinedLevelForSpecificAnnotation: Map<FqName, ReportLevel> = emptyMap()
) {
    /**
     * Computed once at construction, since every property is a val. It needs the migration level
     * to be IGNORE explicitly, so with the default null migration level isDefault is false.
     */
    val isDefault: Boolean =
        globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE && userDefinedLevelForSpecificAnnotation.isEmpty()

    /**
     * The array is built on first access to descriptions and reused afterwards.
     */
    private val descriptionsLazy: Lazy<Array<String>> = lazy { buildDescriptions() }
    val descriptions: Array<String> by descriptionsLazy

    /**
     * The global description comes first, then "under-migration:" plus the migration description
     * if one is set, then one "@<fqName>:" entry per override in map iteration order.
     */
    private fun buildDescriptions(): Array<String> =
        mutableListOf<String>().apply {
            add(globalLevel.description)
            migrationLevel?.run { add("under-migration:" + migrationLevel.description) }
            userDefinedLevelForSpecificAnnotation.forEach { (fqName, reportLevel) ->
                add("@$fqName:" + reportLevel.description)
            }
        }.toTypedArray()
}
