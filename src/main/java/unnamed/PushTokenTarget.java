/*
 * Adds no members of its own beyond those of MessageListener.
 */
package unnamed;

public interface PushTokenTarget extends MessageListener {
}
