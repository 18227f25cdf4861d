/*
 * A search field with a dropdown of suggestions. Typed text goes to the SuggestionAdapter's filter
 * and is reported through OnCustomSearchViewListener, while the suggestions container is shown or
 * hidden and its height is capped from the adapter's row count. A suggestion can be picked through
 * the adapter's own callback or through a tap-detecting touch listener on the RecyclerView. Both
 * paths write the text into the field, notify the listener and set suggestionSelected. That flag
 * decides whether losing focus wipes the text and whether new cursor data reopens the list. The
 * listener is lateinit, so it must be set before any edit, tap or clear happens.
 */
package com.prinevio.dependencies.customviews.azkarga.customsearch

import android.content.Context
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.PorterDuff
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
import es.prinevio.recargaverde.R
import unnamed.SuggestionAdapter

class SearchCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * onQueryChanged fires on every non-empty edit, including the setText done when a suggestion
     * is picked, so for a pick it arrives before onSuggestionSelected.
     */
    interface OnCustomSearchViewListener {
        fun onQueryChanged(query: String?)
        fun onClear()
        fun onSuggestionSelected(suggestion: String?)
    }

    private var searchField: EditText? = null
    private var clearButton: ImageView? = null
    private lateinit var suggestionsList: RecyclerView
    private lateinit var suggestionsContainer: NestedScrollView
    private lateinit var suggestionAdapter: SuggestionAdapter
    /**
     * True once the field holds a picked suggestion or text equal to one ignoring case. While
     * true, losing focus keeps the text and setSuggestionsFromCursor leaves visibility alone.
     */
    private var suggestionSelected = false
    private var showClearButton = false
    private var componentEnabled = true

    private var maxSuggestionsVisible = 8
    private var halfItemPadding = false
    private var currentLocation: String? = null
    private var removeCurrentLocation = false

    private lateinit var listener: OnCustomSearchViewListener

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_search_custom, this, true)
        searchField = findViewById(R.id.searchEditText)
        clearButton = findViewById(R.id.clearButton)
        suggestionsList = findViewById(R.id.suggestionsList)
        suggestionsContainer = findViewById(R.id.suggestionsContainer)

        suggestionsList.layoutManager = LinearLayoutManager(context)
        // The second lambda recomputes the container height whenever the adapter calls it, and the
        // third handles a pick. Its setText runs the text watcher first, which sets
        // suggestionSelected by matching; the flag is then forced true and the list hidden.
        suggestionAdapter = SuggestionAdapter(
            true,
            { _ -> updateSuggestionsHeight() },
            { suggestion ->
                searchField?.setText(suggestion)
                searchField?.setSelection(suggestion.length)
                listener.onSuggestionSelected(suggestion)
                suggestionSelected = true
                setSuggestionsVisible(false)
            }
        )


        suggestionsList.adapter = suggestionAdapter

        initListeners()
        setDefaultColors(context)
    }

    private fun initListeners() {
        setupFocusListener()
        setupSearchClick()
        setupTextWatcher()
        setupClearClick()
        setupRecyclerTouch()
    }

    private fun setupSearchClick() {
        searchField?.setOnClickListener {
            // Tapping the field reopens the list only when the adapter has rows, and recomputes
            // the height.
            if (suggestionAdapter.itemCount > 0) {
                setSuggestionsVisible(true)
                updateSuggestionsHeight()
            }

        }
    }

    private fun setupFocusListener() {
        // On focus loss, text that is not a selected suggestion is cleared. Clearing runs the
        // watcher's empty branch, which shows the list, so the hide must come after the clear to
        // leave the list closed.
        searchField?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && suggestionAdapter.itemCount > 0) {
                setSuggestionsVisible(true)
            } else if (!hasFocus) {
                if (!suggestionSelected) {
                    searchField?.text?.clear()
                }
                setSuggestionsVisible(false)
            }
        }
    }

    // A tap without movement over a row selects that suggestion
    private fun setupRecyclerTouch() {
        // moved lives in the listener object and is reset on each ACTION_DOWN, so any ACTION_MOVE
        // in the gesture, however small, cancels the selection.
        suggestionsList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            var moved = false
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> moved = false
                    MotionEvent.ACTION_MOVE -> moved = true
                    MotionEvent.ACTION_UP -> {
                        if (!moved) {
                            // If no row lies under the lift point, nothing is selected and the
                            // event is not intercepted.
                            val view = rv.findChildViewUnder(e.x, e.y)
                            view?.let {
                                val position = rv.getChildAdapterPosition(it)
                                val selected = suggestionAdapter.getSuggestionAt(position)
                                searchField?.setText(selected)
                                searchField?.setSelection(selected.length)
                                listener.onSuggestionSelected(selected)
                                suggestionSelected = true
                                setSuggestionsVisible(false)
                                return true
                            }
                        }
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    private fun setupTextWatcher() {
        searchField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // With non-empty text, the clear button shows only if setShowClearButton enabled
                // it. suggestionSelected becomes true when any entry from getSuggestions equals
                // the text ignoring case: typing "madrid" with "Madrid" listed marks it selected
                // and leaves list visibility unchanged.
                val query = editable.toString()
                if (query.isNotEmpty()) {
                    clearButton?.visibility = if (showClearButton) VISIBLE else GONE
                    suggestionAdapter.filter.filter(query)
                    suggestionSelected =
                        suggestionAdapter.getSuggestions().any { it.equals(query, true) }
                    val isSuggestionSelected = isSuggestionSelected()
                    if (!isSuggestionSelected) {
                        val visible = suggestionAdapter.itemCount > 0
                        setSuggestionsVisible(visible)
                    }
                    listener.onQueryChanged(query)
                } else {
                    clearButton?.visibility = GONE
                    removeCurrentLocation = false
                    suggestionAdapter.setSuggestions(suggestionAdapter.getSuggestions())
                    setSuggestionsVisible(true)
                }
            }
        })
    }

    private fun setSuggestionsVisible(visible: Boolean) {
        suggestionsContainer.visibility = if (visible) VISIBLE else GONE
    }

    // Caps the list height at maxSuggestionsVisible rows, optionally with half an extra row
    private fun updateSuggestionsHeight() {
        // With maxSuggestionsVisible 8 and itemHeight 100: 5 rows gives WRAP_CONTENT and 8 rows
        // gives 800. 10 rows gives 850 with halfItemPadding and 800 without. At or above the cap
        // with itemHeight 0 or less, the previous height is kept.
        val itemHeight = suggestionAdapter.itemHeight

        val params = suggestionsContainer.layoutParams
        if (suggestionAdapter.itemCount < maxSuggestionsVisible) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            suggestionsContainer.layoutParams = params
        } else if (itemHeight > 0) {
            if (halfItemPadding && suggestionAdapter.itemCount > maxSuggestionsVisible) {
                params.height = itemHeight * maxSuggestionsVisible + (itemHeight / 2)
            } else {
                params.height = (itemHeight * maxSuggestionsVisible)
            }
            suggestionsContainer.layoutParams = params
        }
    }

    private fun resetRemoveLocation() {
        removeCurrentLocation = false
    }

    fun setLocation(locationString: String, drawableLeft: Int) {
        currentLocation = locationString
        this.setDrawableLeft(drawableLeft)
    }

    private fun setTintColors(states: Array<IntArray>, colors: IntArray) {
        val colorStateList = ColorStateList(states, colors)
        searchField?.backgroundTintList = colorStateList
    }

    private fun setClearIconColor(context: Context, color: Int) {
        clearButton?.setColorFilter(
            ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN
        )
    }

    fun setSearchTextColor(context: Context, color: Int) {
        searchField?.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setupClearClick() {
        clearButton?.setOnClickListener {
            searchField?.text?.clear()
            suggestionSelected = false
            listener.onClear()
        }
    }

    private fun setDefaultColors(context: Context) {
        setSearchTextColor(context, R.color.textColor)
        setClearIconColor(context, R.color.iconColor)
        // ColorStateList uses the first matching state set, so focused wins over disabled and the
        // empty set is the fallback. The hint keeps the same color whether focused or not and
        // differs only when disabled.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        val hintColors = intArrayOf(
            ContextCompat.getColor(context, R.color.focusedHintColor),
            ContextCompat.getColor(context, R.color.disabledColor),
            ContextCompat.getColor(context, R.color.focusedHintColor)
        )
        val editText = searchField
        editText?.setHintTextColor(ColorStateList(states, hintColors))

        setTintColors(
            states,
            intArrayOf(
                ContextCompat.getColor(context, R.color.tintFocusedColor),
                ContextCompat.getColor(context, R.color.disabledColor),
                ContextCompat.getColor(context, R.color.tintDefaultColor)
            )
        )

    }

    /**
     * The list opens or closes by row count only when no suggestion is selected; otherwise its
     * visibility stays as it was. The height is recomputed either way.
     */
    fun setSuggestionsFromCursor(cursor: Cursor) {
        suggestionAdapter.setSuggestionsFromCursor(cursor)
        if (!suggestionSelected) {
            val visible = suggestionAdapter.itemCount > 0
            setSuggestionsVisible(visible)
        }
        updateSuggestionsHeight()
    }


    /**
     * Hides the list before the field drops focus; if the field was focused, its focus listener
     * then also runs.
     */
    override fun clearFocus() {
        setSuggestionsVisible(false)
        searchField?.clearFocus()
        super.clearFocus()
    }

    fun getSearchEditText() = searchField

    /**
     * Reports the value from setComponentEnabled, not the flag set by calling setEnabled on this
     * layout.
     */
    override fun isEnabled() = componentEnabled

    fun hideSuggestions() {
        setSuggestionsVisible(false)
    }

    fun setOnCustomSearchViewListener(onCustomSearchViewListener: OnCustomSearchViewListener) {
        this.resetRemoveLocation()
        listener = onCustomSearchViewListener
    }

    fun setComponentEnabled(value: Boolean) {
        this.componentEnabled = value
        clearButton?.isEnabled = value
        searchField?.isEnabled = value
    }

    fun setDrawableLeft(i: Int) {
        searchField?.setCompoundDrawablesWithIntrinsicBounds(i, 0, 0, 0)
    }

    /**
     * An EditText keeps one focus listener, so this replaces the one from setupFocusListener. Text
     * clearing and list hiding on focus loss stop unless the caller's lambda does them.
     */
    fun setOnFocusChangeListener(listener: (View, Boolean) -> Unit) {
        searchField?.setOnFocusChangeListener { view, b ->
            listener(view, b)
        }
    }

    fun setRemoveCurrentLocation(removeCurrentLocation: Boolean) {
        this.removeCurrentLocation = removeCurrentLocation
    }

    fun setShowClearButton(showClearButton: Boolean) {
        this.showClearButton = showClearButton
        // The button shows only when enabled and the field already has text; the watcher applies
        // the same rule on later edits.
        clearButton?.visibility = if (showClearButton && !searchField?.text.isNullOrEmpty()) VISIBLE else GONE
    }

    fun setSuggestions(suggestions: List<String>) {
        suggestionAdapter.setSuggestions(suggestions)
        updateSuggestionsHeight()
    }

    fun setTextHint(hint: String) {
        searchField?.hint = hint
    }

    fun isSuggestionSelected() = suggestionSelected

    /**
     * Applies the new cap at once: (3, true) with 5 rows of 60 gives 3*60+30 = 210.
     */
    fun setSuggestionLimit(maxVisibleItems: Int, halfItem: Boolean) {
        this.maxSuggestionsVisible = maxVisibleItems
        this.halfItemPadding = halfItem
        updateSuggestionsHeight()
    }
}
