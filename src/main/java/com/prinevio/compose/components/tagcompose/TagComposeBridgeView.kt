/*
 * Hosts a Compose tag inside an Android View. Its content model and display state are kept in two
 * MutableState holders. These are handed to TagCompose as the holders themselves, not as their
 * current values. The public methods either replace the model with a copy or move the state among
 * Default, Icon and Error. A new view starts with empty text in the Icon state.
 */
package com.prinevio.compose.components.tagcompose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.TagModel
import unnamed.TagState
import unnamed.TagCompose
import unnamed.ThemeManager
import unnamed.ThemeType

class TagComposeBridgeView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

	private lateinit var modelState: MutableState<TagModel>
	private lateinit var stateHolder: MutableState<TagState>

	init {
		initView(context)
	}

	private fun initView(context: Context) {
		ThemeManager.applyTheme(ThemeType.MAIN, context)
		modelState = mutableStateOf(TagModel(text = ""))
		stateHolder = mutableStateOf(TagState.Icon)
	}

	@Composable
	override fun Content() {
		TagCompose(
			model = modelState,
			state = stateHolder
		)
	}

	fun getModel(): TagModel = modelState.value

	fun setModel(newModel: TagModel) {
		modelState.value = newModel
	}

	fun resetState() {
		stateHolder.value = TagState.Default
	}

	fun showIcon() {
		stateHolder.value = TagState.Icon
	}

	fun setErrorState() {
		stateHolder.value = TagState.Error
	}

	fun setTagIcon(icon: Int) {
		// Copying keeps the current text and replaces only the icon value, which is stored exactly
		// as passed.
		modelState.value = modelState.value.copy(icon = icon)
	}

	fun setTagText(newText: String) {
		modelState.value = modelState.value.copy(text = newText)
	}
}
