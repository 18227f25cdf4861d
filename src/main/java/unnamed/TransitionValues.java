/*
 * Holds the state captured for one view during a transition: a string-keyed values map, the view,
 * and a list of targeted transitions. Equality and hashing look only at the view, compared by
 * identity, and at the values map, and never at targetedTransitions.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionValues {
    public final Map<String, Object> values = new HashMap();
    public View view;
    public final ArrayList<TransitionItem> targetedTransitions = new ArrayList<>();

    @Deprecated
    public TransitionValues() {
    }

    @Override
    public boolean equals(Object obj) {
        // The view is compared with ==, so two records for views that are equal but distinct
        // objects are not equal, even with identical values.
        if (obj instanceof TransitionValues) {
            TransitionValues transitionValues = (TransitionValues) obj;
            return this.view == transitionValues.view && this.values.equals(transitionValues.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Calls view.hashCode, so the view must be set before hashing. toString also calls this
        // method.
        return (this.view.hashCode() * 31) + this.values.hashCode();
    }

    @Override
    public String toString() {
        String header = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        String withView = header + "    view = " + this.view + "\n";
        String text = withView + "    values:";
        // Appends each entry as its key, a colon and its value, in the iteration order of the
        // HashMap, which isn't insertion order.
        for (String key : this.values.keySet()) {
            text = text + "    " + key + ": " + this.values.get(key) + "\n";
        }
        return text;
    }

    public TransitionValues(View view) {
        this.view = view;
    }
}
