/*
 * View binding for a LinearLayout that holds four divider views. bind looks the dividers up by id
 * in a fixed order. It returns a binding only if all four are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public final class DividerBinding implements ViewBinding {
    public final LinearLayout root;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final View fourthDivider;

    public DividerBinding(LinearLayout linearLayout, View dividerView, View divideView2, View divideView3, View divideView4) {
        this.root = linearLayout;
        this.firstDivider = dividerView;
        this.secondDivider = divideView2;
        this.thirdDivider = divideView3;
        this.fourthDivider = divideView4;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * rootView must itself be a LinearLayout, because it is cast when the binding is built. The
     * dividers are looked up in order 1 to 4, so if several are missing, only the first one is
     * reported.
     */
    public static DividerBinding bind(View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // Any break leaves this labelled block and skips the return, so control falls through to
        // the error path with id still holding the failed lookup.
        missingId: {
            id = R.id.divider1;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divideView2 = ViewBindings.findChildViewById(rootView, id);
            if (divideView2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divideView3 = ViewBindings.findChildViewById(rootView, id);
            if (divideView3 == null) {
                break missingId;
            }

            id = R.id.divider4;
            View divideView4 = ViewBindings.findChildViewById(rootView, id);
            if (divideView4 == null) {
                break missingId;
            }

            return new DividerBinding((LinearLayout) rootView, dividerView, divideView2, divideView3, divideView4);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // shows a readable view id instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
