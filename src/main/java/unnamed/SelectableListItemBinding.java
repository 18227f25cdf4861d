/*
 * Binds a list item layout with a LinearLayout root to five child views: a radio icon, a selected
 * label, primary and secondary text, and a divider. inflate always inflates without attaching,
 * optionally adds the view to the parent, then calls bind. bind looks each child up in order and
 * throws a NullPointerException naming the first missing one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SelectableListItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView radioSelectIcon;
    public final TextView selectedLabel;
    public final TextView textPrimary;
    public final TextView textSecondary;
    public final View viewDivider;

    public SelectableListItemBinding(LinearLayout rootView, ImageView radioSelectIcon, TextView selectedLabel, TextView textPrimary, TextView textSecondary, View viewDivider) {
        this.rootView = rootView;
        this.radioSelectIcon = radioSelectIcon;
        this.selectedLabel = selectedLabel;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.viewDivider = viewDivider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelectableListItemBinding bind(View rootView) {
        // id tracks the lookup in progress; for example, with the icon and label present but
        // textPrimary missing, the exception reports textPrimary.
        int id = R.id.radioSelectIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.radioSelectIcon);
        if (imageView != null) {
            id = R.id.selectedLabel;
            // A view with a matching id but a different class makes the cast throw
            // ClassCastException instead of the missing-view exception.
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.selectedLabel);
            if (textView != null) {
                id = R.id.textPrimary;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textPrimary);
                if (textView2 != null) {
                    id = R.id.textSecondary;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textSecondary);
                    if (textView3 != null) {
                        id = R.id.viewDivider;
                        // The divider is found as a plain View, so any view type with that id is
                        // accepted; the variable is reused to hold the lookup result.
                        View view = rootView;
                        view = ViewBindings.findChildViewById(view, R.id.viewDivider);
                        if (view != null) {
                            // The root cast happens only after all five children are found, so a
                            // root that is not a LinearLayout fails here with ClassCastException.
                            return new SelectableListItemBinding((LinearLayout) rootView, imageView, textView,
                                    textView2, textView3, view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }

    public static SelectableListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
