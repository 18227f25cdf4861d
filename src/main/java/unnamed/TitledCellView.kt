package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A list of cells under an optional heading: each CellItem is one row with its icon, title,
 * description and middle text, and its right text; a row with an action runs it when tapped.
 */
class TitledCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleView = TextView(context).apply { visibility = View.GONE }
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(rows)
    }

    fun setTitle(title: String) {
        titleView.text = title
        titleView.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setItems(items: List<CellItem>) {
        rows.removeAllViews()
        items.forEach { rows.addView(rowFor(it)) }
    }

    private fun rowFor(item: CellItem): View {
        val row = LinearLayout(context).apply { orientation = HORIZONTAL; setPadding(0, 8, 0, 8) }
        item.iconRes()?.let { res -> row.addView(ImageView(context).apply { setImageResource(res) }) }
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        listOf(item.title(), item.subtitle(), item.body()).filterNot { it.isNullOrEmpty() }
            .forEach { texts.addView(TextView(context).apply { text = it }) }
        row.addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        item.footer()?.takeIf { it.isNotEmpty() }?.let { row.addView(TextView(context).apply { text = it }) }
        item.onClick()?.let { action -> row.setOnClickListener { action() } }
        return row
    }
}
