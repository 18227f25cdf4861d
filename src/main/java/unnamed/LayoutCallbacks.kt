/*
 * Callbacks for a text input session: reset, bounds and layout notices default to no-ops, while
 * starting and stopping input, state updates from an old to a new value, and keyboard show and
 * hide must be implemented.
 */
package unnamed

@TextInputApi
interface LayoutCallbacks {
    fun onReset() {}
    fun onBoundsChanged(bounds: BoundsRect) {}
    fun onLayout(
            value: TextFieldValue,
            state: OffsetMapping,
            textLayoutResult: TextLayoutResult,
            onTextLayout: Function1<TransformMatrix, Unit>,
            bounds: BoundsRect,
            topmostBounds: BoundsRect
    ) {}

    fun startInput(
            value: TextFieldValue,
            imeOptions: ImeOptions,
            onEditCommand: Function1<List<EditCommand>, Unit>,
            onImeActionPerformed: Function1<ImeAction, Unit>
    )
    fun stopInput()

    fun updateState(
            oldValue: TextFieldValue?,
            newValue: TextFieldValue
    )

    fun hideSoftwareKeyboard()
    fun showSoftwareKeyboard()
}
