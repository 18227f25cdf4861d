/*
 * Builds a filter bar. FilterButtonCompose opens a node and composes FilterButtonItem. When
 * model.filters is not empty, it then adds a g92.b item tinted with dividerColor and a qt4.b list
 * whose chips come from addChipItems. FilterButtonItem chooses every color from model.appearance
 * according to FilterButtonStatus, and composes CountBadge before FilterLabel inside two nested
 * node blocks that carry the onClick handler. Each composable ends by registering a lambda on the
 * scope returned by l(). That lambda calls its matching ...Update function, which calls the
 * composable again with the same arguments and bit 0 of changed set.
 */
package unnamed

import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.p
import androidx.compose.foundation.layout.q
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.t
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun FilterButtonCompose(
    model: FilterButtonState,
    onClickFilterSelected: Function1<String, Unit>,
    onClickFilterButton: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.i(1962566082)
    val menu = Modifier
    val arrangement = androidx.compose.foundation.layout.b
    val horizontalArrangement = arrangement.e()
    val alignment = jg.Companion
    val rowMeasurePolicy = q.b(horizontalArrangement, alignment.i(), restartComposer, 54)
    val compositeKeyHash = cb1.a(restartComposer, 0)
    val localMap = restartComposer.o()
    val modifier = androidx.compose.ui.a.e(restartComposer, menu)
    val companion = androidx.compose.ui.node.c.Companion
    val nodeFactory = companion.a()
    if (restartComposer.k() !is uv) {
        cb1.c()
    }
    restartComposer.F()
    if (restartComposer.f()) {
        restartComposer.I(nodeFactory)
    } else {
        restartComposer.p()
    }
    val updater = pca.a(restartComposer)
    pca.b(updater, rowMeasurePolicy, companion.c())
    pca.b(updater, localMap, companion.e())
    val setCompositeKeyHash = companion.b()
    if (updater.f() || updater.A() != compositeKeyHash) {
        updater.q(compositeKeyHash)
        updater.g(compositeKeyHash, setCompositeKeyHash)
    }
    pca.b(updater, modifier, companion.d())
    // Moves bits 7–9 of changed into bits 10–12 (0x1c00), which FilterButtonItem tests for
    // onClick, then adds 0x40. For example, changed 0x380 becomes 0x1c00 or 0x40 = 0x1c40. Passing
    // null with defaults 1 makes FilterButtonItem use plain Modifier.
    FilterButtonItem(null, model, model.status, onClickFilterButton, restartComposer, ((changed shl 3) and 0x1c00) or 0x40, 1)
    // A new ChipStyle is built on each pass and shared by every chip that addChipItems adds.
    val chipStyle = ChipStyle()
    // This group is closed by the M() after the if block, so the S/M pair stays balanced whether
    // or not the filters branch runs.
    restartComposer.S(326068331)
    // With an empty filters list, only the button is composed: no g92.b item, list state, scroll
    // effect or chips.
    if (!model.filters.isEmpty()) {
        g92.b(p.l(s.h(menu, da2.l(36f)), da2.l(8f), 0.0f, 0.0f, 0.0f, 14, null), da2.l(1f), k11.a(model.appearance.dividerColor, restartComposer, 0), restartComposer, 54, 0)
        val lazyListState = androidx.compose.foundation.lazy.a.c(0, 0, restartComposer, 0, 3)
        // size is the only value derived from filters that is given to gi2.d. A list with
        // different strings but the same length gives gi2.d the same first argument.
        val size = model.filters.size
        restartComposer.S(326080048)
        val stateChanged = restartComposer.R(lazyListState)
        var scrollEffect = restartComposer.A()
        // The suspend lambda captures lazyListState. It is rebuilt when composer.R reports another
        // state object or composer.A() equals Composer.Companion.a(), so it never scrolls a stale
        // state.
        if (stateChanged || scrollEffect == Composer.Companion.a()) {
            // Scrolls the row back to its first chip
            val scrollToFirst: suspend jk1.() -> Unit = {
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    LazyListState.I(lazyListState, 0, 0, continuation, 2, null)
                }
            }
            scrollEffect = scrollToFirst
            restartComposer.q(scrollEffect)
        }
        val scrollToStart = scrollEffect as suspend jk1.() -> Unit
        restartComposer.M()
        // Runs again whenever the number of filters changes
        gi2.d(size, scrollToStart, restartComposer, 64)
        // The content lambda hands the list scope, together with the current model, chipStyle and
        // onClickFilterSelected, to addChipItems. The chips therefore follow model.filters as read
        // on this pass.
        qt4.b(null, lazyListState, null, false, arrangement.e(), alignment.i(), null, false, { lazyRow: fy4 ->
            addChipItems(model, chipStyle, onClickFilterSelected, lazyRow)
        }, restartComposer, 221184, 205)
    }
    restartComposer.M()
    restartComposer.t()
    // When l() returns null, nothing is registered. Otherwise the lambda calls
    // composeFilterButtonUpdate with the original model, both callbacks and changed.
    val updateScope = restartComposer.l()
    if (updateScope != null) {
        updateScope.a { updatedComposer: Composer, force: Int ->
            composeFilterButtonUpdate(model, onClickFilterSelected, onClickFilterButton, changed, updatedComposer, force)
        }
    }
}

/**
 * Passes the list scope the filter count, null, an index-to-value provider and the chip content.
 * The provider wraps ChipKeyNullLambda.INSTANCE, so it yields null for every index. The id
 * -632812321 given to sa1.b is the same one ChipItemsContent passes to b.S.
 */
fun addChipItems(
    model: FilterButtonState,
    chipStyle: ChipStyle,
    onClickFilterSelected: Function1<String, Unit>,
    lazyRow: fy4
) {
    val chipList = model.filters
    val chipKeyNullLambda = ChipKeyNullLambda.INSTANCE
    lazyRow.a(
        chipList.size,
        null,
        ChipItemProviderLambda(chipKeyNullLambda, chipList),
        sa1.b(-632812321, true, ChipItemsContent(chipList, chipStyle, onClickFilterSelected)) as Function4<eu4, Int, Composer, Int, Unit>
    )
}

fun composeFilterButtonUpdate(
    model: FilterButtonState,
    onClickFilterSelected: Function1<String, Unit>,
    onClickFilterButton: Function0<Unit>,
    changed: Int,
    composer: Composer,
    force: Int
) {
    // Sets bit 0 before no7.a; for example, changed 0x40 becomes 0x41.
    FilterButtonCompose(model, onClickFilterSelected, onClickFilterButton, composer, no7.a(changed or 1))
}

/**
 * Composes a fixed-size button whose background, border, badge and label colors all come from
 * model.appearance according to status. Clicks reach onClick only through the remembered handler
 * built below.
 */
fun FilterButtonItem(
    modifier: Modifier?,
    model: FilterButtonState,
    status: FilterButtonStatus,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.i(1721162608)
    // Bit 0 of defaults picks plain Modifier. When that bit is clear, modifier!! throws
    // NullPointerException for null. FilterButtonCompose passes null with defaults 1.
    val itemModifier: Modifier = if ((defaults and 1) != 0) Modifier else modifier!!
    // Each when is exhaustive over the three FilterButtonStatus values and used as an expression,
    // so a new status will not compile until all five mappings cover it. FILLED and DISABLED give
    // background and border the same color.
    val backgroundColor = when (status) {
        FilterButtonStatus.ACTIVE -> model.appearance.activeBackgroundColor
        FilterButtonStatus.FILLED -> model.appearance.filledColor
        FilterButtonStatus.DISABLED -> model.appearance.disabledColor
    }
    val borderColor = when (status) {
        FilterButtonStatus.ACTIVE -> model.appearance.activeBorderColor
        FilterButtonStatus.FILLED -> model.appearance.filledColor
        FilterButtonStatus.DISABLED -> model.appearance.disabledColor
    }
    val labelColor = when (status) {
        FilterButtonStatus.ACTIVE -> model.appearance.activeContentColor
        FilterButtonStatus.FILLED -> model.appearance.filledContentColor
        FilterButtonStatus.DISABLED -> model.appearance.disabledContentColor
    }
    // The badge swaps the button's background and content colors
    val badgeTextColor = when (status) {
        FilterButtonStatus.ACTIVE -> model.appearance.activeBackgroundColor
        FilterButtonStatus.FILLED -> model.appearance.filledColor
        FilterButtonStatus.DISABLED -> model.appearance.disabledColor
    }
    val badgeColor = when (status) {
        FilterButtonStatus.ACTIVE -> model.appearance.activeContentColor
        FilterButtonStatus.FILLED -> model.appearance.filledContentColor
        FilterButtonStatus.DISABLED -> model.appearance.disabledContentColor
    }
    val width = da2.l(98f)
    val height = da2.l(36f)
    // The shape's argument is half of height, so it follows height if the 36f changes.
    val shape = r68.c(da2.l(height / 2))
    val decoratedModifier = BorderKt.e(
        androidx.compose.foundation.b.a(
            eo8.b(s.o(itemModifier, width, height), da2.l(model.elevation.toFloat()), shape, false, 0L, 0L, 28, null),
            k11.a(backgroundColor, restartComposer, 0),
            shape
        ),
        q90.a(da2.l(1f), k11.a(borderColor, restartComposer, 0)),
        shape
    )
    restartComposer.S(1971506956)
    // Reads bits 10–12 (0x1c00). 0x800 alone counts as changed without calling composer.R, and
    // 0x400 counts as unchanged. Both 0 and 0x1c00 give a xor result above 2048 (3072 or 4096), so
    // composer.R(onClick) decides. The 0x40 sent by FilterButtonCompose for changed 0 falls in
    // that last case.
    val onClickChanged = (((changed and 0x1c00) xor 0xc00) > 2048 && restartComposer.R(onClick)) || (changed and 0xc00) == 2048
    var clickHandler = restartComposer.A()
    // The handler captures onClick, so keeping an old one would call an outdated callback. It is
    // rebuilt on a detected change or when composer.A() equals Composer.Companion.a().
    if (onClickChanged || clickHandler == Composer.Companion.a()) {
        clickHandler = { invokeOnClick(onClick) }
        restartComposer.q(clickHandler)
    }
    val onClickHandler = clickHandler as Function0<Unit>
    restartComposer.M()
    val clickableModifier = androidx.compose.foundation.c.c(decoratedModifier, false, null, null, onClickHandler, 7, null)
    val alignment = jg.Companion
    val boxMeasurePolicy = BoxKt.h(alignment.e(), false)
    val boxKeyHash = cb1.a(restartComposer, 0)
    val boxLocalMap = restartComposer.o()
    val boxModifier = androidx.compose.ui.a.e(restartComposer, clickableModifier)
    val companion = androidx.compose.ui.node.c.Companion
    val boxNodeFactory = companion.a()
    if (restartComposer.k() !is uv) {
        cb1.c()
    }
    restartComposer.F()
    if (restartComposer.f()) {
        restartComposer.I(boxNodeFactory)
    } else {
        restartComposer.p()
    }
    val boxUpdater = pca.a(restartComposer)
    pca.b(boxUpdater, boxMeasurePolicy, companion.c())
    pca.b(boxUpdater, boxLocalMap, companion.e())
    val boxSetKeyHash = companion.b()
    if (boxUpdater.f() || boxUpdater.A() != boxKeyHash) {
        boxUpdater.q(boxKeyHash)
        boxUpdater.g(boxKeyHash, boxSetKeyHash)
    }
    pca.b(boxUpdater, boxModifier, companion.d())
    val contentModifier = p.i(itemModifier, da2.l(16f), da2.l(8f))
    val rowMeasurePolicy = q.b(androidx.compose.foundation.layout.b.e(), alignment.i(), restartComposer, 54)
    val rowKeyHash = cb1.a(restartComposer, 0)
    val rowLocalMap = restartComposer.o()
    val rowModifier = androidx.compose.ui.a.e(restartComposer, contentModifier)
    val rowNodeFactory = companion.a()
    if (restartComposer.k() !is uv) {
        cb1.c()
    }
    restartComposer.F()
    if (restartComposer.f()) {
        restartComposer.I(rowNodeFactory)
    } else {
        restartComposer.p()
    }
    val rowUpdater = pca.a(restartComposer)
    pca.b(rowUpdater, rowMeasurePolicy, companion.c())
    pca.b(rowUpdater, rowLocalMap, companion.e())
    val rowSetKeyHash = companion.b()
    if (rowUpdater.f() || rowUpdater.A() != rowKeyHash) {
        rowUpdater.q(rowKeyHash)
        rowUpdater.g(rowKeyHash, rowSetKeyHash)
    }
    pca.b(rowUpdater, rowModifier, companion.d())
    // Both children get changed 64 and defaults 1. They therefore use plain Modifier, and their
    // color bits ((64 shr 6) and 14, (64 shr 9) and 14) are 0.
    CountBadge(null, model, badgeColor, badgeTextColor, restartComposer, 64, 1)
    FilterLabel(null, model, labelColor, restartComposer, 64, 1)
    // These two t() calls close the inner and then the outer node block, matching the two F()
    // calls above in reverse order.
    restartComposer.t()
    restartComposer.t()
    val updateScope = restartComposer.l()
    if (updateScope != null) {
        updateScope.a { updatedComposer: Composer, force: Int ->
            filterButtonItemUpdate(itemModifier, model, status, onClick, changed, defaults, updatedComposer, force)
        }
    }
}

fun filterButtonItemUpdate(
    modifier: Modifier?,
    state: FilterButtonState,
    status: FilterButtonStatus,
    onClick: Function0<Unit>,
    changed: Int,
    defaults: Int,
    composer: Composer,
    force: Int
) {
    // defaults passes through unchanged, so bit 0 keeps selecting plain Modifier. Only changed
    // gains bit 0 through no7.a.
    FilterButtonItem(modifier, state, status, onClick, composer, no7.a(changed or 1), defaults)
}

fun invokeOnClick(onClick: Function0<Unit>) {
    // Called by the handler stored in FilterButtonItem.
    onClick.invoke()
}

fun CountBadge(
    modifier: Modifier?,
    state: FilterButtonState,
    backgroundColorRes: Int,
    textColorRes: Int,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val restartComposer = composer.i(-486465376)
    val modifier2: Modifier = if ((changed1 and 1) != 0) Modifier else modifier!!
    // Falls back to the model's own count when there are no filters
    val count = if (state.filters.isEmpty()) state.filterCount else state.filters.size
    // Examples: empty filters with filterCount 3 shows a badge reading 3. Two filters show 2
    // whatever filterCount is. Empty filters with filterCount 0 or below take this icon branch,
    // drawn from appearance.iconRes.
    if (count <= 0) {
        restartComposer.S(-998403276)
        ImageKt.a(zq6.c(state.appearance.iconRes, restartComposer, 0), null, s.n(modifier2, da2.l(16f)), null, null, 0.0f, null, restartComposer, 56, 120)
        t.a(p.h(modifier2, da2.l(4f)), restartComposer, 0)
        restartComposer.M()
    } else {
        restartComposer.S(-998951449)
        // (changed shr 6) and 14 moves bits 7–9 down to bits 1–3 for k11.a. With changed 64 from
        // FilterButtonItem, this is 1 and 14 = 0.
        val modifier3 = s.n(androidx.compose.foundation.b.a(modifier2, k11.a(backgroundColorRes, restartComposer, (changed shr 6) and 14), r68.f()), da2.l(16f))
        val boxMeasurePolicy = BoxKt.h(jg.Companion.e(), false)
        val compositeKeyHash = cb1.a(restartComposer, 0)
        val localMap = restartComposer.o()
        val modifier4 = androidx.compose.ui.a.e(restartComposer, modifier3)
        val companion = androidx.compose.ui.node.c.Companion
        val nodeFactory = companion.a()
        if (restartComposer.k() !is uv) {
            cb1.c()
        }
        restartComposer.F()
        if (restartComposer.f()) {
            restartComposer.I(nodeFactory)
        } else {
            restartComposer.p()
        }
        val updater = pca.a(restartComposer)
        pca.b(updater, boxMeasurePolicy, companion.c())
        pca.b(updater, localMap, companion.e())
        val setCompositeKeyHash = companion.b()
        if (updater.f() || updater.A() != compositeKeyHash) {
            updater.q(compositeKeyHash)
            updater.g(compositeKeyHash, setCompositeKeyHash)
        }
        pca.b(updater, modifier4, companion.d())
        // The text is count.toString(). Its color uses bits 10–12 of changed, moved down by
        // (changed shr 9) and 14.
        yu9.a(count.toString(), p.l(modifier2, 0.0f, da2.l(1.5f), 0.0f, 0.0f, 13, null), k11.a(textColorRes, restartComposer, (changed shr 9) and 14), 0L, null, null, null, 0L, null, pp9.h(pp9.b.c()), 0L, 0, false, 0, 0, null, AppTypography.countStyle(restartComposer, 6), restartComposer, 0, 0, 65016)
        // This t() closes only the badge's node block. The t.a call after it sits outside that
        // block, matching the icon branch.
        restartComposer.t()
        t.a(p.h(modifier2, da2.l(4f)), restartComposer, 0)
        restartComposer.M()
    }
    // Both branch groups, S(-998403276) and S(-998951449), close with M() before this point, so
    // the update lambda is registered after either branch.
    val updateScope = restartComposer.l()
    if (updateScope != null) {
        updateScope.a { updatedComposer: Composer, force: Int ->
            countBadgeUpdate(modifier2, state, backgroundColorRes, textColorRes, changed, changed1, updatedComposer, force)
        }
    }
}

fun countBadgeUpdate(
    modifier: Modifier?,
    state: FilterButtonState,
    backgroundColorRes: Int,
    textColorRes: Int,
    changed: Int,
    changed1: Int,
    composer: Composer,
    force: Int
) {
    // Like the other ...Update functions, it sets bit 0 of changed through no7.a and passes
    // changed1 unchanged.
    CountBadge(modifier, state, backgroundColorRes, textColorRes, composer, no7.a(changed or 1), changed1)
}

fun FilterLabel(
    modifier: Modifier?,
    state: FilterButtonState,
    textColorRes: Int,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    // Shows state.title in one node block. Its color comes from textColorRes through k11.a, with
    // bits 7–9 of changed moved down by (changed shr 6) and 14.
    val restartComposer = composer.i(359801303)
    // As in CountBadge, bit 0 of changed1 selects plain Modifier; otherwise modifier must not be
    // null.
    val modifier2: Modifier = if ((changed1 and 1) != 0) Modifier else modifier!!
    val boxMeasurePolicy = BoxKt.h(jg.Companion.e(), false)
    val compositeKeyHash = cb1.a(restartComposer, 0)
    val localMap = restartComposer.o()
    val modifier3 = androidx.compose.ui.a.e(restartComposer, modifier2)
    val companion = androidx.compose.ui.node.c.Companion
    val nodeFactory = companion.a()
    if (restartComposer.k() !is uv) {
        cb1.c()
    }
    restartComposer.F()
    if (restartComposer.f()) {
        restartComposer.I(nodeFactory)
    } else {
        restartComposer.p()
    }
    val updater = pca.a(restartComposer)
    pca.b(updater, boxMeasurePolicy, companion.c())
    pca.b(updater, localMap, companion.e())
    val setCompositeKeyHash = companion.b()
    if (updater.f() || updater.A() != compositeKeyHash) {
        updater.q(compositeKeyHash)
        updater.g(compositeKeyHash, setCompositeKeyHash)
    }
    pca.b(updater, modifier3, companion.d())
    val title = state.title
    val textColor = k11.a(textColorRes, restartComposer, (changed shr 6) and 14)
    yu9.a(title, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.labelStyle(restartComposer, 6), restartComposer, 0, 0, 65530)
    restartComposer.t()
    val updateScope = restartComposer.l()
    if (updateScope != null) {
        updateScope.a { updatedComposer: Composer, force: Int ->
            filterLabelUpdate(modifier2, state, textColorRes, changed, changed1, updatedComposer, force)
        }
    }
}

fun filterLabelUpdate(
    modifier: Modifier?,
    state: FilterButtonState,
    textColorRes: Int,
    changed: Int,
    changed1: Int,
    composer: Composer,
    force: Int
) {
    FilterLabel(modifier, state, textColorRes, composer, no7.a(changed or 1), changed1)
}
