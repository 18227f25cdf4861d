package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet built step by step: a title, a description with its links, a content area that
 * the caller fills with its own view, and action buttons; show() opens it over the activity.
 */
class AlertDialogBuilder(private val context: Context) {

    private val dialog = BottomSheetDialog(context)
    private val sheet = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
    private val titleView = TextView(context).apply { visibility = View.GONE }
    private val descriptionView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val contentArea = FrameLayout(context)
    private val actionsView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        sheet.addView(titleView)
        sheet.addView(descriptionView)
        sheet.addView(contentArea)
        sheet.addView(actionsView)
        dialog.setContentView(sheet)
    }

    fun setSheetTitle(title: String?) {
        titleView.text = title
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The description text, then one line for each link; an empty text shows no line. */
    fun setDescription(description: String?, links: List<String>) {
        descriptionView.removeAllViews()
        (listOf(description) + links).filterNot { it.isNullOrEmpty() }.forEach { line ->
            descriptionView.addView(TextView(context).apply { text = line })
        }
    }

    fun clearContentArea() {
        contentArea.removeAllViews()
    }

    fun setContentArea(view: View) {
        contentArea.addView(view)
    }

    fun addActionButton(label: String, onClick: () -> Unit) {
        actionsView.addView(Button(context).apply {
            text = label
            setOnClickListener { onClick() }
        })
    }

    /** Shows the message on the open sheet, so it is not hidden behind it. */
    fun showSnackBar(activity: Activity, message: SnackBarMessage) {
        SnackbarHelper.showSnackbarInLayout(activity, message, sheet)
    }

    fun show(activity: Activity) {
        if (!activity.isFinishing) dialog.show()
    }
}
