/*
 * Static key-event helpers. One forwards a view's event to ViewKeyEvents.dispatchBeforeHierarchy;
 * the other gives the event to a SuperDispatcher and reports whether that dispatcher handled it.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class wn4 {
    public wn4() {
    }

    public static boolean dispatchKeyEvent(View view, KeyEvent event) {
        return ViewKeyEvents.dispatchBeforeHierarchy(view, event);
    }

    // Only the dispatcher handles the event; view and callback are not consulted
    public static boolean dispatchToComponent(SuperDispatcher dispatcher, @ri6 View view, @ri6 Window.Callback callback, KeyEvent event) {
        // A null dispatcher counts as the event not being handled.
        if (dispatcher == null) {
            return false;
        }
        return dispatcher.superDispatchKeyEvent(event);
    }

    public interface SuperDispatcher {
        boolean superDispatchKeyEvent(KeyEvent event);
    }
}
