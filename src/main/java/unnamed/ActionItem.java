package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A labelled action of a dialog, such as a contact phone or e-mail the user can tap.
 */
public class ActionItem {
    public final String label;
    public final Function0<Unit> action;

    public ActionItem(String label, Function0<Unit> action) {
        this.label = label;
        this.action = action;
    }
}
