package unnamed;

import android.view.View;

/** Looks up a bound view, as the generated bindings do: a view the layout lacks is an error. */
final class ViewBinds {

    private ViewBinds() {
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
