package unnamed

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.azkarga.domain.model.Notification

/**
 * Swipe either way on a notification row of NotificationAdapter hands that notification to the
 * listener. Month header rows do not swipe.
 */
class SwipeToReadCallback(context: Context, private val listener: Listener) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    interface Listener {
        fun onNotificationSwiped(notification: Notification)
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is NotificationAdapter.NotificationViewHolder) super.getSwipeDirs(recyclerView, viewHolder) else 0

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val adapter = viewHolder.bindingAdapter as? NotificationAdapter ?: return
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // The row springs back when the list is reloaded after the listener has run.
        adapter.notifyItemChanged(position)
        listener.onNotificationSwiped(adapter.getNotifications()[position])
    }
}
