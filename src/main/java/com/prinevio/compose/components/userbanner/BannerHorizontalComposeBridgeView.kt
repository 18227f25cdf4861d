/*
 * Hosts a Compose link card inside a classic Android View so that view-based screens can drive it
 * with plain method calls. Three MutableState holders (model, style, state) are built in init and
 * handed to ThemedLinkCard in Content. The setters replace their values, and Compose then redraws
 * whatever reads them. Taps on the card go through invokeListener to whichever lambda setListener
 * last stored, which does nothing until one is set. The theme is applied before the state holders
 * are built.
 */
package com.prinevio.compose.components.userbanner

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.BannerModelView
import unnamed.BannerState
import unnamed.BannerStyle
import unnamed.TextStyles
import unnamed.ThemeManager
import unnamed.ThemeType
import unnamed.ThemedLinkCard

class BannerHorizontalComposeBridgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * The default is an empty action, so a tap before setListener is called is simply ignored.
     */
    private var listener: () -> Unit = {
        noOp()
    }
    /**
     * These are lateinit and are assigned only by initState in the init block; Content reads them,
     * so composition must not run before init has finished.
     */
    private lateinit var model: MutableState<BannerModelView>
    private lateinit var style: MutableState<BannerStyle>
    private lateinit var state: MutableState<BannerState>

    @Composable
    override fun Content() {
        ThemedLinkCard(
            model = model,
            style = style,
            state = state,
            linkCardListener = { invokeListener() }
        )
    }

    init {
        initState(context)
    }

    private fun invokeListener() {
        listener()
    }

    private fun initState(context: Context) {
        // The MAIN theme is applied with this view's context before any state is created.
        ThemeManager.applyTheme(ThemeType.MAIN, context)
        // The model starts as four empty strings until setModel or the single-field setters fill
        // it.
        this.model = mutableStateOf(
            BannerModelView("", "", "", "")
        )
        // The style is built once from the shared companion text styles, and no public method
        // changes it afterwards.
        this.style = mutableStateOf(
            BannerStyle(
                titleStyleRes = titleStyleRes,
                descriptionStyleRes = descriptionStyleRes,
                textLinkStyleRes = linkStyleRes,
                symbolTitleStyleRes = symbolStyleRes
            )
        )
        this.state = mutableStateOf(
            BannerState.Initial
        )
    }

    private fun noOp() {}

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    //region Model
    fun getModel(): BannerModelView {
        return this.model.value
    }

    fun setModel(modelView: BannerModelView) {
        this.model.value = modelView
    }
    fun setDescription(description: String) {
        // Each single-field setter copies the current model and changes one field, keeping the
        // rest; for example, setTitle("A") followed by setDescription("B") leaves both values set.
        this.model.value = this.model.value.copy(description = description)
    }

    fun setSymbolTitle(symbolTitle: String) {
        this.model.value = this.model.value.copy(symbolTitle = symbolTitle)
    }

    fun setTextLink(textLink: String) {
        this.model.value = this.model.value.copy(textLink = textLink)
    }

    fun setTitle(title: String) {
        this.model.value = this.model.value.copy(title = title)
    }
    //endregion

    //region State
    fun showDefault() {
        // Each show method replaces the whole state value, so the last call wins.
        this.state.value = BannerState.Default
    }

    fun showContent() {
        this.state.value = BannerState.Content
    }

    fun showInitial() {
        this.state.value = BannerState.Initial
    }

    fun showSkeleton() {
        this.state.value = BannerState.Skeleton
    }

    fun showEmpty() {
        this.state.value = BannerState.Empty
    }

    fun showError() {
        this.state.value = BannerState.Error
    }

    fun showLoading() {
        this.state.value = BannerState.Loading
    }

    fun showRetry() {
        this.state.value = BannerState.Retry
    }

    fun showHidden() {
        this.state.value = BannerState.Hidden
    }
    //endregion

    companion object {
        /**
         * These companion values are shared by every instance.
         */
        val titleStyleRes = TextStyles.bannerTitle
        val descriptionStyleRes = TextStyles.bannerDescription
        val linkStyleRes = TextStyles.bannerTextLink
        val symbolStyleRes = TextStyles.bannerSymbolTitle
    }
}
