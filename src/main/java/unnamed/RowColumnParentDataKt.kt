/*
 * Reads RowColumnParentData from a node or provider while tolerating absence. Missing data reads
 * as weight 0, fill true and not relative.
 */
package unnamed

import androidx.compose.ui.layout.o

val o.rowColumnParentData: RowColumnParentData?
    get() = m() as? RowColumnParentData

val ParentDataProvider.rowColumnParentData: RowColumnParentData?
    get() = parentData as? RowColumnParentData

val RowColumnParentData?.weight: Float
    get() = this?.weight ?: 0f

/**
 * A null receiver makes crossAxisAlignment null, so the result is false.
 */
val RowColumnParentData?.isRelative: Boolean
    get() = this.crossAxisAlignment?.c() ?: false

val RowColumnParentData?.crossAxisAlignment: androidx.compose.foundation.layout.e?
    get() = this?.crossAxisAlignment

val RowColumnParentData?.isFill: Boolean
    get() = this?.fill ?: true
