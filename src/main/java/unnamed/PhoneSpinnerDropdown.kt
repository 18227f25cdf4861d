package unnamed

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.TextView

/**
 * A dropdown of phone prefixes opened from an icon: choosing an entry shows its flag on the icon
 * and reports the position to the listener.
 */
class PhoneSpinnerDropdown(
    context: Context,
    private val items: List<DocumentType>,
    private val errorView: TextView,
    private val anchorView: ImageView,
    private var selectedPosition: Int,
    errorLines: Int,
    private val showFlags: Boolean,
    showError: Boolean
) {
    private val popup = ListPopupWindow(context)
    private var listener: AdapterView.OnItemSelectedListener? = null

    init {
        errorView.maxLines = errorLines
        errorView.visibility = if (showError) View.VISIBLE else View.GONE
        popup.anchorView = anchorView
        popup.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, items))
        popup.setOnItemClickListener { parent, view, position, id ->
            setSelection(position)
            listener?.onItemSelected(parent, view, position, id)
            popup.dismiss()
        }
        anchorView.setOnClickListener { popup.show() }
        if (selectedPosition >= 0) {
            setSelection(selectedPosition)
        }
    }

    fun getItems(): List<DocumentType> = items

    /** A second icon, beside the field, that opens the same list. */
    fun setStartIconImageView(imageView: ImageView) {
        imageView.setOnClickListener { popup.show() }
    }

    fun setErrorPadding(padding: Int) {
        errorView.setPaddingRelative(padding, errorView.paddingTop, errorView.paddingEnd, errorView.paddingBottom)
    }

    fun setSelection(position: Int) {
        selectedPosition = position
        if (showFlags) {
            anchorView.setImageResource(items[position].flagIcon)
        }
    }

    /** Offsets of the open list from the icon, in pixels. */
    fun setAdjustments(horizontalOffset: Int, verticalOffset: Int) {
        popup.horizontalOffset = horizontalOffset
        popup.verticalOffset = verticalOffset
    }

    fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener) {
        this.listener = listener
    }
}
