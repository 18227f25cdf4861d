/*
 * Composes one search suggestion chip. It builds a styled string in which suggestion words that
 * equal any query word get a highlight style. It then emits a 52 dp tall modifier combining color
 * with a shape, and a click handler that passes the suggestion to onClick. The text is drawn with
 * 16 dp padding, and a divider colored from colorIndex follows only when corners are not rounded.
 * The flags in changed and changed1 are packed into dirty, which decides whether the body runs.
 * The function then registers itself with the same arguments for a later rerun.
 */
package unnamed

import androidx.compose.foundation.layout.p
import androidx.compose.foundation.layout.s
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

import java.util.Locale

object SearchSuggestions {
    fun SearchSuggestionChip(
        highlight: Boolean,
        suggestion: String,
        query: String,
        roundedCorners: Boolean,
        color: Long,
        colorIndex: Int,
        onClick: (String) -> Unit,
        parentComposer: Composer,
        changed: Int,
        changed1: Int
    ) {
        val composer = parentComposer.i(-493360199)
        // Each parameter owns a three-bit slot in dirty: highlight uses bits 1-3, and each later
        // parameter sits three bits higher, ending with onClick at bits 19-21. A set bit in
        // changed1 writes 0b011 into the slot. Otherwise, if changed leaves the slot empty, a
        // composer call writes 0b010 or 0b001. Otherwise changed's own bits stand. For highlight
        // these three values appear as 6, 4 and 2.
        val dirty = changed or when {
            changed1 and 1 != 0 -> 6
            changed and 14 == 0 -> if (composer.a(highlight)) 4 else 2
            else -> 0
        } or when {
            changed1 and 2 != 0 -> 48
            changed and 0x70 == 0 -> if (composer.R(suggestion)) 0x20 else 0x10
            else -> 0
        } or when {
            changed1 and 4 != 0 -> 0x180
            changed and 896 == 0 -> if (composer.R(query)) 256 else 128
            else -> 0
        } or when {
            changed1 and 8 != 0 -> 3072
            changed and 7168 == 0 -> if (composer.a(roundedCorners)) 2048 else 1024
            else -> 0
        } or when {
            changed1 and 16 != 0 -> 0x6000
            changed and 0xe000 == 0 -> if (composer.d(color)) 16384 else 8192
            else -> 0
        } or when {
            changed1 and 32 != 0 -> 0x30000
            changed and 0x70000 == 0 -> if (composer.c(colorIndex)) 0x2_0000 else 0x1_0000
            else -> 0
        } or when {
            changed1 and 64 != 0 -> 0x18_0000
            changed and 0x38_0000 == 0 -> if (composer.C(onClick)) 0x10_0000 else 0x8_0000
            else -> 0
        }
        var roundedCornersValue = roundedCorners

        // The mask keeps bit 0 plus the lowest and highest bit of every slot, and 0x92492 requires
        // each lowest bit set, each highest bit clear and bit 0 clear. If every slot took the
        // final else branch (2, 0x10, 128, 1024, 8192, 0x10000, 0x80000), dirty sums to exactly
        // 0x92492. A slot holding 0b010, or a set bit 0, sends control into the body.
        if (dirty and 0x2db6db == 0x92492 && composer.j()) {
            composer.J()
        } else {
            // Bit 8 of changed1 replaces the passed roundedCorners with false, and the replaced
            // value is also what the restart lambda receives.
            if (changed1 and 8 != 0) {
                roundedCornersValue = false
            }
            val splitRegex = Regex("\\s+")

            val annotatedText = if (highlight) {
                val builder = StyledText.Builder(0, 1, null)
                // Splitting on whitespace runs and dropping empty pieces means leading or repeated
                // spaces produce no words.
                val words = splitRegex.split(suggestion, 0).filter { it.isNotEmpty() }
                val queryWords = splitRegex.split(query, 0).filter { it.isNotEmpty() }

                // Each word gets a trailing space, so the highlighted text collapses inner
                // whitespace and ends with a space, unlike the plain branch, which appends
                // suggestion unchanged.
                words.forEach { word ->
                    val text = "$word "
                    // Matching is whole-word and case-insensitive under Locale.ROOT. For example,
                    // suggestion "Red Apple" with query "APPLE pie" styles only "Apple ".
                    val isHighlighted = queryWords.any { queryWord ->
                        queryWord.trim().lowercase(Locale.ROOT) == word.trim().lowercase(Locale.ROOT)
                    }
                    if (isHighlighted) {
                        val styleIndex = builder.pushStyle(
                            TextSpanStyle(
                                0L, 0L, MaterialColors.Companion.highlight(), null, null, null, null, 0L, null,
                                null, null, 0L, null, null, null, null, 65531, null
                            )
                        )
                        // The finally block pops the index returned by pushStyle even if append
                        // throws.
                        try {
                            builder.append(text)
                        } finally {
                            builder.pop(styleIndex)
                        }
                    } else {
                        builder.append(text)
                    }
                }
                builder.build()
            } else {
                val builder = StyledText.Builder(0, 1, null)
                builder.append(suggestion)
                builder.build()
            }

            // The value is 8 dp when rounded and 0 otherwise; it fills the third and fourth
            // arguments of roundedShape, and the first two stay zero.
            val elevation = DpValue.of(if (roundedCornersValue) 8f else 0f)
            val shape = ShapeFactory.roundedShape(0f, 0f, elevation, elevation, 3, null)
            val modifier = androidx.compose.foundation.b.a(
                s.h(s.g(Modifier, 0f, 1, null), DpValue.of(52f)),
                color,
                shape
            )

            // The click lambda is remembered and recreated only when onClick or suggestion changed
            composer.S(1689834407)
            // The onClick slot equals 0x100000 and the suggestion slot equals 32 only for the
            // 0b010 case. The 0b011 values forced by changed1 (0x180000, 48) do not match, so they
            // keep the stored lambda.
            val invalid = (dirty and 0x380000 == 0x100000) || (dirty and 0x70 == 32)
            var remembered = composer.A()
            // A new lambda is also built when A() returns the same object as
            // Composer.Companion.a(). The lambda captures suggestion and forwards it to onClick.
            if (invalid || remembered === Composer.Companion.a()) {
                remembered = { onClick(suggestion) }
                composer.q(remembered)
            }
            val onChipClick = remembered as () -> Unit
            composer.M()

            val clickableModifier = androidx.compose.foundation.c.c(modifier, false, null, null, onChipClick, 7, null)

            // Chip content
            val horizontalAlignment = Alignments.Companion.start()
            val measurePolicy = androidx.compose.foundation.layout.d.a(
                androidx.compose.foundation.layout.b.a.a(),
                horizontalAlignment,
                composer,
                54
            )
            val keyHash = ComposeNodes.currentKeyHash(composer, 0)
            val localMap = composer.o()
            val materializedModifier = androidx.compose.ui.a.e(composer, clickableModifier)
            val nodeFactory = ComposeUiNode.Companion
            val constructor = nodeFactory.a()
            if (composer.k() !is NodeApplier<*>) {
                ComposeNodes.invalidApplier()
            }
            composer.F()
            if (composer.f()) {
                composer.I(constructor)
            } else {
                composer.p()
            }
            val updater = NodeUpdater.of(composer)
            NodeUpdater.set(updater, measurePolicy, nodeFactory.c())
            NodeUpdater.set(updater, localMap, nodeFactory.e())
            val setKeyHash = nodeFactory.b()
            // The key hash is written through q and g only when f() is true or A() differs from
            // keyHash.
            if (updater.f() || updater.A() != keyHash) {
                updater.q(keyHash)
                updater.g(keyHash, setKeyHash)
            }
            NodeUpdater.set(updater, materializedModifier, nodeFactory.d())
            val columnScope = ColumnScopeHolder

            // Suggestion text
            val padding = 16f
            TextComposable.text(
                annotatedText,
                p.h(s.g(Modifier, 0f, 1, null), DpValue.of(padding)),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                ColorProvider.resolve(ThemeManager.provider.style(), null, 1, null),
                composer,
                48,
                0,
                131068
            )

            // Divider if not rounded
            composer.S(-1079239352)
            // S(-1079239352) above and M below run on both branches, so the pair stays matched
            // whether or not the divider is drawn.
            if (!roundedCornersValue) {
                val dividerColor = ColorOf.fromIndex(colorIndex)
                DividerComposable.divider(
                    p.j(Modifier, DpValue.of(padding), 0f, 2, null),
                    DpValue.of(1f),
                    dividerColor,
                    composer,
                    54,
                    0
                )
            }
            composer.M()
            composer.t()
        }

        val finalRoundedCorners = roundedCornersValue
        // Nothing is registered when l() returns null. Otherwise the rerun gets the possibly
        // replaced roundedCorners and changed with bit 0 set, passed through ChangedFlags.update.
        composer.l()?.a { restartComposer, _ ->
            SearchSuggestionChip(
                highlight,
                suggestion,
                query,
                finalRoundedCorners,
                color,
                colorIndex,
                onClick,
                restartComposer,
                ChangedFlags.update(changed or 1),
                changed1
            )
        }
    }
}
