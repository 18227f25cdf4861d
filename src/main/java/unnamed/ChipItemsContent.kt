/*
 * Composes the chip for one index of items. It reads the string at that index, wraps it in a
 * ChipLabel, opens a node block with a BoxKt.h policy, and passes the label, chipStyle and a click
 * adapter to SelectableChip. The adapter forwards clicks to onClickFilterSelected. addChipItems
 * creates one instance of this class for each call, sharing one list and style across all indexes.
 */
package unnamed

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.p
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ChipItemsContent(
    val items: List<String>,
    val chipStyle: ChipStyle,
    val onClickFilterSelected: Function1<String, Unit>
) : Lambda<Unit>(4), Function4<eu4, Int, Composer, Int, Unit> {

    fun ChipItemContent(itemScope: eu4, it: Int, composer: Composer, changed: Int) {
        var changed = changed
        // Bits 6 and 48 describe itemScope and the index. A zero pair is filled in from composer.R
        // or composer.c. For example, changed 0 with R true and c false becomes 4 or 16 = 20.
        if ((changed and 6) == 0) {
            changed = (if (composer.R(itemScope)) 4 else 2) or changed
        }
        if ((changed and 48) == 0) {
            changed = changed or (if (composer.c(it)) 32 else 16)
        }
        // Mask 147 keeps bits 1, 2, 16 and 128. Only the value 146 together with composer.j() true
        // reaches the else branch. The 20 from the example masks to 16, so the chip is composed.
        if ((changed and 147) != 146 || !composer.j()) {
            if (androidx.compose.runtime.b.J()) {
                androidx.compose.runtime.b.S(
                    -632812321,
                    changed,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            }
            // items.get throws IndexOutOfBoundsException for an index outside the list, so the
            // item count given to the list scope must equal items.size.
            val strName = this.items.get(it)
            composer.S(-653281804)

            val chipLabel = ChipLabel(strName)
            val chipModifier = p.j(Modifier, da2.l(8f), 0.0f, 2, null)
            val boxMeasurePolicy = BoxKt.h(jg.Companion.e(), false)
            val compositeKeyHash = cb1.a(composer, 0)
            val localMap = composer.o()
            val materializedModifier = androidx.compose.ui.a.e(composer, chipModifier)
            val companion = androidx.compose.ui.node.c.Companion
            val nodeFactory = companion.a()
            if (composer.k() !is uv) {
                cb1.c()
            }
            composer.F()
            if (composer.f()) {
                composer.I(nodeFactory)
            } else {
                composer.p()
            }
            val updater = pca.a(composer)
            pca.b(updater, boxMeasurePolicy, companion.c())
            pca.b(updater, localMap, companion.e())
            val setCompositeKeyHash = companion.b()
            if (updater.f() || updater.A() != compositeKeyHash) {
                updater.q(compositeKeyHash)
                updater.g(compositeKeyHash, setCompositeKeyHash)
            }
            pca.b(updater, materializedModifier, companion.d())
            composer.S(-1599046063)
            val callbackChanged = composer.R(this.onClickFilterSelected)
            var clickAdapter = composer.A()
            // The adapter captures the callback, so a new one is built when composer.R reports a
            // different onClickFilterSelected or composer.A() equals Composer.Companion.a().
            // Otherwise the stored adapter is reused.
            if (callbackChanged || clickAdapter == Composer.Companion.a()) {
                clickAdapter = FilterChipClickAdapter(this.onClickFilterSelected)
                composer.q(clickAdapter)
            }
            val onChipClick = clickAdapter as Function1<String, Unit>
            composer.M()
            SelectableChip(null, chipLabel, this.chipStyle, onChipClick, composer, 576, 1)
            composer.t()
            composer.M()
            if (androidx.compose.runtime.b.J()) {
                androidx.compose.runtime.b.R()
            }
        } else {
            composer.J()
        }
    }

    override fun invoke(itemScope: eu4, index: Int, composer: Composer, changed: Int) {
        ChipItemContent(itemScope, index, composer, changed)
    }
}
