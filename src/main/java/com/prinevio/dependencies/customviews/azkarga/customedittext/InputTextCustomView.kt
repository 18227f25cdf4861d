/*
 * A text field with a drop-down list of suggestions: it inflates a layout holding a Material input
 * box, an edit text, two icons and a scrollable suggestion list, then wires them together. Typing
 * filters the suggestions; focus and clicks show or hide the list; picking a row fills the field
 * and reports to a SearchListener. The callbacks share the hasSelection flag, the listener, and
 * maxVisibleItems with isLimitedHeight, which size the list through updateListHeight. Call
 * setSearchListener before any suggestion can be picked, because the adapter's item click and the
 * row-tap path use the listener without checking that it is set.
 */
package com.prinevio.dependencies.customviews.azkarga.customedittext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import es.prinevio.recargaverde.R
import unnamed.SuggestionAdapter

class InputTextCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var inputLayout: TextInputLayout? = null
    private var editText: EditText? = null
    private var startIcon: ImageView? = null
    private var infoIcon: ImageView? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var scrollView: NestedScrollView
    private var editTextBackground: Drawable? = null

    /**
     * True after a pick, or when the typed text equals a suggestion ignoring case. Cleared when
     * the field is emptied or resetSelection runs. When it is false and suggestions exist, losing
     * focus wipes the typed text.
     */
    private var hasSelection: Boolean = false
    /**
     * Reading this before setSearchListener throws UninitializedPropertyAccessException; the
     * focus, click and text-watcher paths guard with isInitialized.
     */
    private lateinit var listener: SearchListener
    private lateinit var suggestionAdapter: SuggestionAdapter

    private val requiredPrefix = "* "
    private var isComponentEnabled: Boolean = true
    /**
     * The number of rows the suggestion list shows before it scrolls; setMaxItems changes it.
     */
    private var maxVisibleItems: Int = 8
    private var isLimitedHeight: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.input_text_custom_view, this, true)

        inputLayout = findViewById(R.id.textInputLayout)
        editText = findViewById(R.id.editText)
        startIcon = findViewById(R.id.startIcon)
        infoIcon = findViewById(R.id.infoIcon)
        recyclerView = findViewById(R.id.suggestionsRecycler)
        scrollView = findViewById(R.id.suggestionsScroll)

        recyclerView.layoutManager = LinearLayoutManager(context)
        // The row-height callback runs updateListHeight again once the adapter can measure a row.
        // In onItemClick, setText first fires the text watcher, which may change hasSelection and
        // show the list; setting the flag and hiding the list afterwards makes the pick win.
        suggestionAdapter = SuggestionAdapter(
            shouldFilter = true,
            onItemHeightReadyListener = { updateListHeight() },
            onItemClick = {
                editText?.setText(it)
                editText?.setSelection(it.length)
                listener.onSuggestionSelected(it)
                hasSelection = true
                setListVisible(false)
            }
        )

        recyclerView.adapter = suggestionAdapter

        setupListeners()
        setDefaultColors(context)

        // Holds its own mutated copy of the background, so changes to this copy do not reach other
        // drawables that share the same constant state.
        editTextBackground = editText?.background
            ?.constantState
            ?.newDrawable()
            ?.mutate()
    }

    private fun setupListeners() {
        setupFocusListener()
        setupClickListener()
        setupTextWatcher()
        setupRecyclerTouch()
    }

    private fun setDefaultColors(context: Context) {
        setTextColor(context, R.color.textColor)
        inputLayout?.setHintTextAppearance(R.style.hintTextAppearance)
        inputLayout?.setHelperTextTextAppearance(R.style.helperTextAppearance)

        // ColorStateList takes the first entry whose states match, so order matters: a focused
        // field gets the first color even when disabled, and the empty set is the fallback.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )

        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.primary),
            ContextCompat.getColor(context, R.color.secondary),
            ContextCompat.getColor(context, R.color.primary)
        )

        val colorStateList = ColorStateList(states, colors)
        inputLayout?.setDefaultHintTextColor(colorStateList)
        inputLayout?.setHintTextColor(colorStateList)
        inputLayout?.setHelperTextColor(colorStateList)

        // Paired by index with the states above: focused uses stroke, disabled uses secondary, and
        // every other case uses accent.
        val strokeColors = intArrayOf(
            ContextCompat.getColor(context, R.color.stroke),
            ContextCompat.getColor(context, R.color.secondary),
            ContextCompat.getColor(context, R.color.accent)
        )

        val strokeColorList = ColorStateList(states, strokeColors)

        inputLayout?.setBoxStrokeColorStateList(strokeColorList)
        inputLayout?.setBackgroundTintList(strokeColorList)
        editText?.setBackgroundTintList(strokeColorList)

        val density = context.resources.displayMetrics.density

        // Converts dp to pixels and truncates: at density 2.0 the stroke is 2px idle and 10px
        // focused; at 1.5 it is 1px and 7px.
        inputLayout?.setBoxStrokeWidth((1 * density).toInt())
        inputLayout?.setBoxStrokeWidthFocused((5 * density).toInt())
        // defaultColor is the entry for the empty state set, here the accent color.
        inputLayout?.setBoxBackgroundColor(strokeColorList.defaultColor)

        editText?.isEnabled = isComponentEnabled
    }

    private fun setListVisible(visible: Boolean) {
        scrollView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun getEditText(): EditText? = editText

    /**
     * Reports the component flag kept by setComponentEnabled, not the ConstraintLayout's own
     * enabled state, so calling setEnabled on this view does not change the result.
     */
    override fun isEnabled(): Boolean = isComponentEnabled

    /**
     * Sizes the scroll container for the suggestion list. Fewer items than the maximum wrap their
     * content. Otherwise the height is the maximum number of rows, plus half a row when the height
     * is limited and items overflow. Example: 48px rows, max 8, 10 items, limited gives 384 + 24 =
     * 408. With exactly 8 items it stays 384. While the row height is still 0, the params are left
     * untouched.
     */
    fun updateListHeight() {
        val itemHeight = suggestionAdapter.itemHeight
        val itemCount = suggestionAdapter.itemCount

        if (itemCount < maxVisibleItems) {
            val params = scrollView.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            scrollView.layoutParams = params
        } else if (itemHeight > 0) {
            val params = scrollView.layoutParams
            // With a limited height and more items than fit, half of the next row stays visible
            if (isLimitedHeight && itemCount > maxVisibleItems) {
                params.height = (itemHeight * maxVisibleItems) + (itemHeight / 2)
            } else {
                params.height = itemHeight * maxVisibleItems
            }
            scrollView.layoutParams = params
        }
    }

    /**
     * setSelectedItem("") empties the field, which makes the text watcher show the full list. So
     * the list is hidden and the flag cleared only after that call, overriding the flag it sets to
     * true.
     */
    fun resetSelection() {
        setSelectedItem("")
        setListVisible(false)
        hasSelection = false
    }

    fun hideList() {
        setListVisible(false)
    }

    fun setSearchListener(onCustomSearchViewListener: SearchListener) {
        this.listener = onCustomSearchViewListener
    }

    fun hasSelectedItem(): Boolean = hasSelection

    /**
     * Recomputes the height at once so a visible list resizes straight away.
     */
    fun setMaxItems(max: Int, isLimitedHeight: Boolean) {
        this.maxVisibleItems = max
        this.isLimitedHeight = isLimitedHeight
        updateListHeight()
    }

    fun setTextColor(context: Context, ref: Int) {
        editText?.setTextColor(ContextCompat.getColor(context, ref))
    }

    /**
     * Example: setHint("Name", true) shows "* Name".
     */
    fun setHint(hint: String, isRequired: Boolean) {
        inputLayout?.hint = if (isRequired) requiredPrefix + hint else hint
    }

    /**
     * Keeps isEnabled in step with the state of the child views.
     */
    fun setComponentEnabled(enabled: Boolean) {
        isComponentEnabled = enabled
        inputLayout?.isEnabled = enabled
        editText?.isEnabled = enabled
        startIcon?.isEnabled = enabled
        infoIcon?.isEnabled = enabled
    }

    /**
     * Takes a drawable resource id; the zeros leave the top, right and bottom positions without a
     * drawable.
     */
    fun setDrawableLeft(drawableId: Int) {
        editText?.setCompoundDrawablesWithIntrinsicBounds(
            drawableId,
            0,
            0,
            0
        )
    }

    fun setInfoState(listener: View.OnClickListener) {
        infoIcon?.setOnClickListener(listener)
    }

    /**
     * setText fires the text watcher first, and hasSelection is then forced true whatever the
     * watcher decided. As a side effect, this also enables the whole component.
     */
    fun setSelectedItem(item: String) {
        suggestionAdapter.setSelectedItem(item)
        editText?.setText(item)
        editText?.setSelection(item.length)
        hasSelection = true
        setComponentEnabled(true)
    }

    fun setSuggestions(suggestions: List<String>) {
        suggestionAdapter.setSuggestions(suggestions)
        updateListHeight()
    }

    fun setupClickListener() {
        editText?.setOnClickListener {
            // Clicks do nothing while there are no suggestions. Otherwise a click reports focus as
            // true to the listener, since a click on an already focused field fires no focus
            // change.
            if (suggestionAdapter.itemCount > 0) {
                if (::listener.isInitialized) {
                    listener.onFocusChanged(true)
                }
                setListVisible(true)
                updateListHeight()
            }
        }
    }

    fun setupFocusListener() {
        editText?.setOnFocusChangeListener { _, hasFocus ->
            if (::listener.isInitialized) {
                listener.onFocusChanged(hasFocus)
            }

            // Gaining focus shows the list only when there are suggestions to show.
            if (hasFocus && suggestionAdapter.itemCount > 0) {
                setListVisible(true)
            } else if (!hasFocus) {
                if (!hasSelection && suggestionAdapter.itemCount > 0) {
                    // Clearing runs the watcher's empty branch, which shows the full list; the
                    // hide on the next step then closes it again.
                    editText?.text?.clear()
                }
                setListVisible(false)
            }
        }
    }

    fun setupRecyclerTouch() {
        // Takes over row taps at the intercept stage. A DOWN followed by an UP with no MOVE in
        // between counts as a tap. Any MOVE marks the gesture as a scroll, and the UP is then
        // ignored.
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

            private var isMoving = false

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isMoving = false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        isMoving = true
                    }

                    MotionEvent.ACTION_UP -> {
                        if (!isMoving) {
                            val child = rv.findChildViewUnder(e.x, e.y)
                            if (child != null) {
                                val position = rv.getChildAdapterPosition(child)
                                val value = suggestionAdapter.getSuggestionAt(position)
                                editText?.setText(value)
                                getEditText()?.let { editText ->
                                    if (value.isNotEmpty()) {
                                        // Puts the cursor at the end of the value, capped at the
                                        // current text length.
                                        editText.setSelection(
                                            value.length.coerceAtMost(
                                                getEditText()?.text?.length ?: 0
                                            )
                                        )
                                    }
                                }
                                // Unlike the focus and text paths, this call does not check that
                                // the listener is set.
                                listener.onSuggestionSelected(value)
                                hasSelection = true
                                setListVisible(false)
                                // Returning true claims the event for this listener; any other
                                // event, or an UP that is not a tap, returns false and passes on.
                                return true
                            }
                        }
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                // Empty implementation
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // Empty implementation
            }

        })
    }

    fun setupTextWatcher() {
        editText?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                val value = s.toString()
                if (value.isNotEmpty()) {
                    // Only non-empty text is filtered and reported through onQueryChanged.
                    suggestionAdapter.filter.filter(value)

                    // Compares against the full suggestion list, so typing "madrid" counts as a
                    // selection when "Madrid" is offered; when it matches, the list's visibility
                    // is left unchanged.
                    hasSelection = suggestionAdapter.getSuggestions().any { it.equals(value, ignoreCase = true) }

                    if (!hasSelection) {
                        setListVisible(suggestionAdapter.itemCount > 0)
                    }

                    if (::listener.isInitialized) {
                        listener.onQueryChanged(value)
                    }
                } else {
                    // Clearing the field reapplies the full suggestion list and shows it.
                    // onQueryChanged is not called for empty text, and hasSelection is cleared.
                    hasSelection = false
                    // Setting the same list again resets the adapter's filtering back to the full
                    // list.
                    suggestionAdapter.setSuggestions(suggestionAdapter.getSuggestions())
                    setListVisible(true)
                }
            }


            override fun beforeTextChanged(enteredValue: CharSequence?, start: Int, count: Int, after: Int) {
                // Empty implementation
            }

            override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty implementation
            }
        })
    }

    /**
     * Callbacks for the owner of the view: each change of non-empty text, each picked suggestion,
     * and focus changes, with clicks reported as focus gained.
     */
    interface SearchListener {
        fun onQueryChanged(query: String)
        fun onSuggestionSelected(suggestion: String)
        fun onFocusChanged(hasFocus: Boolean)
    }
}
