/*
 * A search field with a drop-down list of suggestions: an AutoCompleteTextView inside a
 * TextInputLayout, above a RecyclerView in a NestedScrollView that is shown or hidden. init must
 * inflate first, because bindViews finds the views and creates the adapter that the listener
 * setup, icon and color steps all use. Clicking the field opens the list if it has items. Tapping
 * a row, through either the touch listener or the adapter's item click, writes the text with the
 * caret at its end, calls the stored callback, marks the item in the adapter and hides the list.
 * Each show or hide is reported to the visibility listener.
 */
package com.prinevio.dependencies.customviews.azkarga.customdropdownspinner

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import es.prinevio.recargaverde.R
import unnamed.SuggestionAdapter

class CustomDropDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lateinit fields are set in bindViews; reading any of them earlier throws.
     */
    private lateinit var searchEditText: AutoCompleteTextView
    private lateinit var searchTextInputLayout: TextInputLayout
    private lateinit var suggestionsScrollView: NestedScrollView
    private lateinit var suggestionsRecyclerView: RecyclerView
    private lateinit var suggestionsAdapter: SuggestionAdapter
    /**
     * Set only by setSuggestionsWithCallback.
     */
    private var onSuggestionSelected: ((String) -> Unit)? = null
    private var suggestionsVisibilityListener: ((Boolean) -> Unit)? = null

    private var defaultSuggestionsVisibility = View.GONE

    init {
        View.inflate(context, R.layout.drop_down, this)
        bindViews()
        setupListeners()
        setSearchIcon()
        setDefaultColors(context)
    }

    private fun setupListeners() {
        // Both the outer layout and the inner text field open the list, but only when the adapter
        // has at least one item.
        searchTextInputLayout.setOnClickListener { showSuggestionsIfAvailable() }
        getSearchEditText().setOnClickListener { showSuggestionsIfAvailable() }

        // Treats a gesture as a tap only if no ACTION_MOVE arrives between down and up, so
        // scrolling the list never selects an item.
        suggestionsRecyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // Shared across the events of one gesture and reset on each ACTION_DOWN.
            private var moved = false

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> moved = false
                    MotionEvent.ACTION_MOVE -> moved = true
                    MotionEvent.ACTION_UP -> {
                        if (!moved) {
                            // Null when the finger lifts outside any row, in which case the event
                            // falls through to return false.
                            rv.findChildViewUnder(e.x, e.y)?.let { child ->
                                val position = rv.getChildAdapterPosition(child)
                                val selectedItem = suggestionsAdapter.getSuggestionAt(position)
                                getSearchEditText().setText(selectedItem)
                                // Moves the caret after the last character; for "Madrid" the
                                // selection index is 6.
                                getSearchEditText().setSelection(selectedItem.length)
                                onSuggestionSelected?.invoke(selectedItem)
                                suggestionsAdapter.setSelectedItem(selectedItem)
                                setSuggestionsVisible(false)
                                // Returning true intercepts the up event, so the row itself does
                                // not receive it.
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

    private fun bindViews() {
        searchTextInputLayout = findViewById(R.id.searchTextInputLayout)
        setSearchEditText(findViewById(R.id.searchEditText))

        suggestionsScrollView = findViewById(R.id.suggestionsScrollView)
        suggestionsRecyclerView = findViewById(R.id.suggestionsRecyclerView)

        // TYPE_TEXT_FLAG_NO_SUGGESTIONS keeps the keyboard from offering its own suggestions over
        // this list.
        getSearchEditText().inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // onItemClick is routed to selectSuggestion, which performs the same steps as the tap
        // branch of the touch listener.
        suggestionsAdapter = SuggestionAdapter(
            shouldFilter = false,
            onItemHeightReadyListener = { index -> onSuggestionIndexChanged(index) },
            onItemClick = { item -> selectSuggestion(this, item) }
        )
        suggestionsRecyclerView.adapter = suggestionsAdapter
        suggestionsRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    companion object {
        private fun onSuggestionIndexChanged(index: Int) {
        }

        /**
         * Lives in the companion, so it takes the view explicitly; as a member of the same class
         * it can still reach the private callback and adapter.
         */
        private fun selectSuggestion(dropDownView: CustomDropDownView, item: String) {
            dropDownView.getSearchEditText().setText(item)
            dropDownView.getSearchEditText().setSelection(item.length)
            dropDownView.onSuggestionSelected?.invoke(item)
            dropDownView.suggestionsAdapter.setSelectedItem(item)
            dropDownView.setSuggestionsVisible(false)
        }
    }

    /**
     * A ColorStateList uses the first row that matches, so the order of the state arrays passed in
     * decides which tint applies.
     */
    private fun applyTintColors(states: Array<IntArray>, colors: IntArray) {
        ColorStateList(states, colors).also { getSearchEditText().backgroundTintList = it }
    }

    private fun applyTextColor(context: Context, @ColorRes color: Int) {
        getSearchEditText().setTextColor(ContextCompat.getColor(context, color))
    }

    private fun applyHintColor(context: Context, @ColorRes color: Int) {
        getSearchEditText().setHintTextColor(ContextCompat.getColor(context, color))
    }

    fun getSearchEditText(): AutoCompleteTextView { return searchEditText }

    fun getSuggestions(): List<String> { return suggestionsAdapter.getSuggestions() }

    fun getSuggestionAt(position: Int): String { return suggestionsAdapter.getSuggestionAt(position) }

    /**
     * Unlike a tap on a row, this does not call the selection callback or mark the item in the
     * adapter.
     */
    fun setSelectedItem(item: String) {
        getSearchEditText().setText(item)
        getSearchEditText().setSelection(item.length)
        setSuggestionsVisible(false)
    }

    /**
     * The listener is called on every call, even when the visibility does not change.
     */
    fun setSuggestionsVisible(isVisible: Boolean) {
        suggestionsScrollView.visibility = if (isVisible) View.VISIBLE else View.GONE
        suggestionsVisibilityListener?.invoke(isVisible)
    }

    /**
     * The callback is stored before the list is replaced, so any selection made after this uses
     * the new callback.
     */
    fun setSuggestionsWithCallback(suggestions: List<String>, onSuggestionSelect: (String) -> Unit) {
        this.onSuggestionSelected = onSuggestionSelect
        setSuggestions(suggestions)
    }

    fun setDefaultColors(context: Context) {
        setTextHint("")
        applyTextColor(context, R.color.textColor)
        applyHintColor(context, R.color.hintColor)

        searchTextInputLayout.setHintTextAppearance(R.style.hintTextAppearance)
        searchTextInputLayout.setHelperTextTextAppearance(R.style.helperTextAppearance)

        // Focused is checked first, then disabled, and the empty array matches any state; a
        // focused, disabled field therefore gets the focused tint.
        val tintStates = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )

        val tintColors = intArrayOf(
            ContextCompat.getColor(context, R.color.focusedTint),
            ContextCompat.getColor(context, R.color.disabledTint),
            ContextCompat.getColor(context, R.color.defaultTint)
        )

        applyTintColors(tintStates, tintColors)
    }

    fun setSearchIcon() {
        // Places the search icon on the right side of the text field, at its intrinsic size.
        getSearchEditText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_field, 0)
    }

    fun setHint(hint: String) {
        searchTextInputLayout.hint = hint
    }

    /**
     * Only swaps the reference; the click listener, input type, icon and colors applied in init
     * stay on the previously bound view.
     */
    fun setSearchEditText(editText: AutoCompleteTextView) {
        this.searchEditText = editText
    }

    /**
     * Does not change visibility; the list appears on the next showSuggestionsIfAvailable or
     * setSuggestionsVisible(true).
     */
    fun setSuggestions(suggestions: List<String>) {
        suggestionsAdapter.setSuggestions(suggestions)
    }

    fun setTextHint(hint: String) {
        searchTextInputLayout.hint = hint
    }

    fun showSuggestionsIfAvailable() {
        // An empty adapter leaves the list in its current state rather than hiding it.
        if (suggestionsAdapter.itemCount > 0) {
            setSuggestionsVisible(true)
        }
    }

    fun hideSuggestions() {
        setSuggestionsVisible(false)
    }

    fun setListenerSuggestionsVisibility(listener: (Boolean) -> Unit) {
        this.suggestionsVisibilityListener = listener
    }
}
