package unnamed

/**
 * What NotificationsViewModel.initialize loads with. While isActive is false only the unread count
 * is published, not the list.
 */
class NotificationsRequest(val isActive: Boolean, val isRefresh: Boolean)
