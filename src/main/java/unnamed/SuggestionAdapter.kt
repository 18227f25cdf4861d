/*
 * Shows search suggestions in a RecyclerView, with optional case-insensitive substring filtering,
 * and bolds the accent-insensitive match of the typed text in each row. Suggestions come from a
 * list or from the SUGGEST_COLUMN_TEXT_1 column of a search Cursor. The Filter narrows them into
 * filteredSuggestions, which backs the item count, binding and clicks. The height of the first
 * laid-out row is stored once and reported through onItemHeightReadyListener, and it is sent again
 * on each filter publish. The selected item and the last row get their own backgrounds.
 */
package unnamed

import kotlin.Unit
import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Context
import android.database.Cursor
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.Normalizer

class SuggestionAdapter(private val shouldFilter: Boolean, private val onItemHeightReadyListener: (int: Int) -> Unit, private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder>(),
    Filterable {

    /**
     * Full source list, which the filter always starts from.
     */
    private var suggestions: List<String> = emptyList()
    /**
     * The displayed subset; every adapter position indexes into this list, not into suggestions.
     */
    private var filteredSuggestions: List<String> = emptyList()
    /**
     * Zero means no row has been measured yet, and both measuring paths check this before
     * measuring.
     */
    var itemHeight = 0
        private set
    /**
     * The last filter constraint, which bind uses for highlighting.
     */
    private var inputText: String = ""
    /**
     * Set in onCreateViewHolder, so it is ready before any bind reads row colors.
     */
    private lateinit var context: Context
    private var selectedItem: String? = null

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Filter runs performFiltering on a worker thread; a null constraint is treated as
                // empty.
                inputText = constraint?.toString() ?: ""

                // With filtering off or empty input, the full list passes through unchanged.
                // Otherwise, for example, ["Paris", "Lyon"] with input "AR" gives ["Paris"].
                val filtered = if (!shouldFilter || inputText.isEmpty()) {
                    suggestions
                } else {
                    suggestions.filter {
                        it.contains(inputText, ignoreCase = true)
                    }
                }

                return FilterResults().apply { values = filtered }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                filteredSuggestions = results?.values as List<String>

                // Reports the current height, which may still be 0 if no row has been laid out
                // yet.
                onItemHeightReadyListener.invoke(itemHeight)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = filteredSuggestions.size

    fun getSuggestions() = suggestions

    /**
     * A position outside filteredSuggestions gives an empty string instead of throwing.
     */
    fun getSuggestionAt(position: Int): String {
        return if (position >= 0 && position < filteredSuggestions.size) {
            filteredSuggestions[position]
        } else {
            ""
        }
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(filteredSuggestions[position], inputText, selectedItem)

        // A fallback for rows bound before the layout listener ran: the height is read after the
        // view's next layout pass.
        if (itemHeight == 0) {
            holder.itemView.post {
                itemHeight = holder.itemView.height
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.suggestion_item, parent, false)

        // The layout listener is attached only while the height is unknown.
        if (itemHeight == 0) {
            view.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(view, this))
        }

        return SuggestionViewHolder(view)
    }

    fun setSelectedItem(item: String) {
        selectedItem = item
        notifyDataSetChanged()
    }

    fun setSuggestions(suggestions: List<String>) {
        this.suggestions = suggestions
        this.filteredSuggestions = suggestions
        notifyDataSetChanged()
    }

    fun setSuggestionsFromCursor(cursor: Cursor) {
        val suggestionsList = mutableListOf<String>()
        // The column index is -1 when the cursor lacks the column, and then both lists are
        // cleared.
        val column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)
        if (column != -1) {
            // Reads from the cursor's current position onward, so rows it has already passed are
            // not included.
            while (cursor.moveToNext()) {
                suggestionsList.add(cursor.getString(column))
            }

            this.suggestions = suggestionsList
            setSuggestions(suggestionsList)
            this.filteredSuggestions = this.suggestions
        } else {
            this.suggestions = emptyList()
            this.filteredSuggestions = emptyList()
        }

        notifyDataSetChanged()
    }

    // Measures the first laid-out row once and reports its height
    class GlobalLayoutListener(
        private val view: View,
        private val adapter: SuggestionAdapter
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself first, so it fires once per view.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            adapter.itemHeight = view.height
            adapter.onItemHeightReadyListener.invoke(adapter.itemHeight)
        }
    }

    inner class SuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val suggestionView: TextView = itemView.findViewById(R.id.txt_suggestion_item)
        val dividerView: View = itemView.findViewById(R.id.v_suggestion_divider)
        val container: LinearLayout = itemView.findViewById(R.id.cl_suggestion_item_container)

        init {
            container.setOnClickListener {
                onRowClick(it)
            }
        }

        private fun onRowClick(view: View) {
            val position = absoluteAdapterPosition
            // The position is NO_POSITION while an update is pending, and the click is then
            // ignored.
            if (position == RecyclerView.NO_POSITION) return
            val item = filteredSuggestions[position]
            onItemClick.invoke(item)
        }

        fun bind(suggestion: String, query: String, selectedItem: String?) {
            val normalizedSuggestion = suggestion.normalize()
            val normalizedInput = query.normalize()

            val spannable = SpannableString(suggestion).apply {
                // The match is searched in the accent-stripped text, and its offsets are mapped
                // back to the original. For example, "Café" becomes "Cafe", so the query "cafe" gives
                // start 0 and end 4.
                val start = normalizedSuggestion.indexOf(normalizedInput, ignoreCase = true)

                if (start >= 0) {
                    // Offsets are computed on the stripped text and mapped back with
                    // originalOffset before the span is set.
                    val end = start + normalizedInput.length
                    setSpan(
                        StyleSpan(android.graphics.Typeface.BOLD),
                        originalOffset(suggestion, start),
                        originalOffset(suggestion, end),
                        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            suggestionView.text = spannable

            // Selection is matched by string equality, so equal strings all show as selected.
            val isSelected = suggestion == selectedItem
            val context = this@SuggestionAdapter.context
            // itemCount is the filtered size, so "last" means the last visible suggestion.
            val isLastItem = absoluteAdapterPosition == itemCount - 1

            if (isSelected) {
                if (isLastItem) {
                    container.setBackgroundResource(R.drawable.bg_selected_suggestion_last)
                } else {
                    val regularColor = ContextCompat.getColor(context, R.color.suggestion_selected_row)
                    // Clears any last-row drawable left on a recycled view before the plain color
                    // is applied.
                    container.setBackgroundResource(0)
                    container.setBackgroundColor(regularColor)
                }
            } else {
                if (isLastItem) {
                    container.setBackgroundResource(R.drawable.bg_suggestion_last)
                } else {
                    val regularColor = ContextCompat.getColor(context, R.color.suggestion_row)
                    container.setBackgroundResource(0)
                    container.setBackgroundColor(regularColor)
                }
            }

            // The last row has no divider below it.
            dividerView.visibility = if (isLastItem) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // Maps an offset in the accent-stripped text to an offset in the original text
        private fun originalOffset(text: String, normalizedOffset: Int): Int {
            var i = 0
            // Advances while the normalized prefix still fits within the offset. For "Cafe" plus a
            // combining acute (5 chars) and offset 4, the prefix of 5 normalizes to "Cafe" (length
            // 4), so the result is 5 and the mark is included in the bold span.
            while (i < text.length && text.substring(0, i + 1).normalize().length <= normalizedOffset) {
                i++
            }
            return i
        }

        // Strips diacritics so that matching ignores accents
        private fun String.normalize(): String {
            val nfdNormalizedString = java.text.Normalizer.normalize(this, Normalizer.Form.NFD)
            // NFD splits letters such as "é" into a base letter plus a mark in the Combining
            // Diacritical Marks block, and this pattern removes those marks. Marks from other
            // blocks are kept.
            val regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
            return regex.replace(nfdNormalizedString, "")
        }
    }
}
