package com.prinevio.compose.components.avatarcompose

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.AvatarModel
import unnamed.BadgedAvatar
import unnamed.SelectorText
import unnamed.SelectorTextModel
import unnamed.SizeMode
import unnamed.SupportingText
import unnamed.SupportingTextModel
import unnamed.ThemeManager
import unnamed.ThemeType

/**
 * This class intends to expose the Avatar component to the View World.
 *
 * In order to be able to use components inside Fragments/Activities,
 * this class is used instead (which it is being exposed to Fragments / Activities )
 * @param context
 * @param attrs
 * @constructor this is called from the view
 */
class AvatarBridgeComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Reads the lateinit model, so it only works after init has run initState. It returns the
     * instance held by the state.
     */
    fun getModel(): AvatarModel = model.value

    val userImage: Bitmap?
        get() = model.value.userImage

    // 1️⃣ - Model
    private lateinit var model: MutableState<AvatarModel>

    // 5.1 - UI State
    private lateinit var state: MutableState<SizeMode>

    // 5.2 - Right Item Content
    private var rightItem by mutableStateOf<(@Composable () -> Unit)?>(null)

    // 5.3 - Bottom Item Content
    private var bottomItem by mutableStateOf<(@Composable () -> Unit)?>(null)

    // 8 - Right Slot View Interactions, no-op by default
    private var onTitleSelected: ((String) -> Unit) = { }

    init {
        // This must run before any getter or setter because model and state are lateinit and are
        // first assigned here. The field initializers above have already run by this point.
        initState(context)
    }

    /**
     * 1.1 - Init State
     */
    fun initState(context: Context) {
        // 2.1 - Apply Theme
        ThemeManager.applyTheme(ThemeType.MAIN, context)
        // 1.1 Model
        model = mutableStateOf(AvatarModel())
        // 5.1 - UI State
        state = mutableStateOf(SizeMode.BigMode)
    }

    /**
     * Set the Badge value of the AvatarModel.
     *
     * @param id - Badge value
     */
    fun setBadge(id: Int) {
        // This changes the current AvatarModel in place. The MutableState keeps the same instance
        // and is not reassigned.
        model.value.setBadge(id)
    }

    // Setter for bottomItem with Composable argument
    fun setBottomItemTittleSupportingText(model: SupportingTextModel) {
        // bottomItem is Compose state, so assigning a new lambda makes Content recompose with the
        // new bottom slot.
        bottomItem = {
            SupportingText(model = model)
        }
    }

    // Setter for rightItem with Composable argument
    fun setRightItemTitleSelectorText(model: SelectorTextModel) {
        // The callback reads onTitleSelected when a value changes, not when the slot is built. It
        // therefore forwards to whatever handler is current, which is a no-op by default.
        rightItem = {
            SelectorText(
                model = model,
                onValueChange = { it ->
                    onTitleSelected.invoke(it)
                }
            )
        }
    }

    /**
     * Like setBadge, this mutates the held model in place. A null bitmap is passed through as is.
     */
    fun setUSerImage(bitmapImage: Bitmap?) {
        model.value.setUserImage(bitmapImage)
    }


    /**
     * Core Content Function
     */
    @Composable
    override fun Content() {
        // Render the BadgedAvatar Composable using the model.
        BadgedAvatar(
            model = model,
            state = state,
            content = rightItem,
            badge = bottomItem
        )
    }
}
