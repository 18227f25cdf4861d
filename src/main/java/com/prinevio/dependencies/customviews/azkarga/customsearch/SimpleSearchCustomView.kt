/*
 * A single search field with a clear button and an error line. Every edit reports the text to
 * OnSearchListener and toggles the clear button. At 30 or more characters it also shows the error
 * view and an error underline tint. Focus changes rewrite the tint as well, so whichever of the
 * text watcher and the focus listener ran last decides the color.
 */
package com.prinevio.dependencies.customviews.azkarga.customsearch

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import es.prinevio.recargaverde.R

class SimpleSearchCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var searchField: EditText
    private lateinit var clearButton: ImageView
    private lateinit var errorView: TextView

    private var searchListener: OnSearchListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_simple_search_custom, this, true)

        searchField = findViewById(R.id.searchEditText)
        clearButton = findViewById(R.id.clearButton)
        errorView = findViewById(R.id.errorText)

        // Sets the keyboard action key to search; the clear button starts hidden until there is
        // text.
        searchField.imeOptions = EditorInfo.IME_ACTION_SEARCH
        clearButton.visibility = GONE

        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val query = editable.toString()
                clearButton.visibility = if (query.isNotEmpty()) VISIBLE else GONE
                searchListener?.onQueryChanged(query)
                // At 29 characters the error stays hidden with the accent tint, and the 30th
                // character shows it. Shortening below 30 undoes both.
                if (query.length >= 30) {
                    showError()
                    searchField.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.errorColor))
                } else {
                    hideError()
                    searchField.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.accentColor))
                }
            }
        })

        searchField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                searchField.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.accentColor))
            } else {
                // The field is unfocused here, so the tint becomes neutral whether it is enabled
                // or not. This replaces an error tint even while the text is still 30 or more
                // characters and the error text stays shown.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf()
                )
                val colors = intArrayOf(
                    ContextCompat.getColor(context, R.color.accentColor),
                    ContextCompat.getColor(context, R.color.neutralColor),
                    ContextCompat.getColor(context, R.color.neutralColor)
                )
                searchField.backgroundTintList = ColorStateList(states, colors)
            }
        }

        // clearText empties the field, which runs the watcher, so the listener gets onQueryChanged
        // with an empty string before onClear.
        clearButton.setOnClickListener {
            clearText()
            searchListener?.onClear()
        }
    }

    fun getSearchEditText(): EditText = searchField

    fun clearText() {
        searchField.text.clear()
    }

    fun hideError() {
        errorView.visibility = GONE
    }

    fun showError() {
        errorView.visibility = VISIBLE
    }

    /**
     * Only sets the message; showError and hideError, driven by the watcher, decide whether it is
     * seen.
     */
    fun setErrorText(errorText: String) {
        errorView.text = errorText
    }

    fun setHint(hint: String) {
        searchField.hint = hint
    }

    fun setOnSearchViewListener(listener: OnSearchListener) {
        this.searchListener = listener
    }

    interface OnSearchListener {
        fun onQueryChanged(query: String)
        fun onClear()
    }
}
