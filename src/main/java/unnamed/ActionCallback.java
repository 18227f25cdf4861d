/*
 * Callback contract with one method for a cancelled action and one for a confirmed one.
 */
package unnamed;

public interface ActionCallback {
    void onCancel();

    void onConfirm();
}
