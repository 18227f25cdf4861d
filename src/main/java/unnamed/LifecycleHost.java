package unnamed;

/**
 * The host of the notifications inbox: told when its unread count changes.
 */
public interface LifecycleHost {
    void onUnreadCountChanged();
}
