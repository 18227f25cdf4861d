package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.prinevio.dependencies.customviews.azkarga.cellmain.CellMainView

/**
 * A titled list of cells: a heading above a CellMainView.
 */
class TitledCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val cells = CellMainView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(cells)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setItems(items: List<CellItem>) {
        cells.setItems(items)
    }
}
