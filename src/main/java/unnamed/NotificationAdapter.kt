/*
 * Feeds a RecyclerView with notifications split under month headers. setNotifications runs
 * groupByMonth, which inserts a synthetic Notification holding only a month label before each
 * change of month. getItemViewType tells headers from rows by a null date, and the create and bind
 * callbacks build and fill the matching holder. Tapping a row serializes its notification to JSON
 * and starts the detail screen for a result through the activity passed in.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.azkarga.domain.model.Notification
import com.prinevio.azkarga.presentation.screen.notifications.details.NotificationDetailActivity
import java.text.SimpleDateFormat
import java.util.Locale

class NotificationAdapter(private val context: Context, private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    @get:JvmName("notificationList") @set:JvmName("notificationList")
    private var notifications: List<Notification> = listOf()
    /**
     * Label of the most recent header emitted; only groupByMonth reads or writes it.
     */
    private var lastMonthLabel: String = ""

    // Inserts a header item (no date, only a month label) before each new month
    private fun groupByMonth(notifications: List<Notification>): List<Notification> {
        // Reset on every call, so the first notification of each new list always gets a header.
        lastMonthLabel = ""
        val groupedNotifications = mutableListOf<Notification>()
        // A header is added only when the month changes between consecutive items, so input that
        // is not ordered by date gets repeated headers for the same month.
        val formatter = SimpleDateFormat("MMMM yyyy", Locale.getDefault())

        for (notification in notifications) {
            val monthLabel = formatter.format(notification.date).let {
                // Capitalizes the first letter, because some locales format month names in
                // lowercase.
                if (it.isNotEmpty()) it.replaceFirstChar { char -> char.uppercase() } else it
            }

            if (monthLabel != lastMonthLabel) {
                lastMonthLabel = monthLabel
                val monthNotification = Notification().apply {
                    dateString = lastMonthLabel
                }
                groupedNotifications.add(monthNotification)
            }

            groupedNotifications.add(notification)
        }

        return groupedNotifications
    }

    /**
     * Returns the grouped list, header entries included, not the list passed to setNotifications.
     */
    fun getNotifications() = notifications

    @SuppressLint("NotifyDataSetChanged")
    fun setNotifications(notifications: List<Notification>) {
        this.notifications = groupByMonth(notifications)
        // The whole list is rebuilt, so every row is rebound instead of notifying single changes.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun getItemViewType(position: Int): Int {
        // An item with a null date counts as a month header (0) and any item with a date as a row
        // (1). onCreateViewHolder relies on these two values.
        return if (notifications[position].date == null) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = notifications[position]
        when (holder) {
            is MonthViewHolder -> holder.bindMonth(item.dateString)
            is NotificationViewHolder -> holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val binding = MonthHeaderBinding.inflate(inflater, parent, false)
            MonthViewHolder(binding)
        } else {
            val binding = NotificationRowBinding.inflate(inflater, parent, false)
            NotificationViewHolder(binding, activity)
        }
    }

    class MonthViewHolder(private val binding: MonthHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindMonth(month: String) {
            val monthLabel = binding.monthLabel
            // Set visible on every bind, so a recycled header never keeps a hidden label.
            monthLabel.visibility = View.VISIBLE
            monthLabel.text = month
        }
    }

    class NotificationViewHolder(private val binding: NotificationRowBinding, private val activity: Activity) : RecyclerView.ViewHolder(binding.root) {

        fun bind(notification: Notification) = with(binding) {
            value.text = notification.subject
            subtitle.text = notification.dateString
            title.text = notification.preview

            // The divider is shown only for unread notifications.
            if (notification.isRead) {
                divider.visibility = View.GONE
            } else {
                divider.visibility = View.VISIBLE
            }

            val rowView = binding.root

            rowView.isClickable = true

            // The listener is set again on each bind, so a recycled row opens the notification it
            // currently shows.
            rowView.setOnClickListener {
                openDetail(rowView, notification, it)
            }
        }

        private fun openDetail(rowView: LinearLayout, notification: Notification, it: View) {
            val intent = Intent(rowView.context, NotificationDetailActivity::class.java)
            // The detail screen must read the JSON under this same extra key. The result comes
            // back to the activity's onActivityResult with request code 8000.
            intent.putExtra("extraNotificationDetail", JsonHelper.toJson(notification))
            activity.startActivityForResult(intent, 8000)
        }
    }
}
