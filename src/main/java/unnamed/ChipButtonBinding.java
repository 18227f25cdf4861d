/*
 * Binds a layout whose root FrameLayout holds a ChipButton. inflate builds the view tree from a
 * fixed layout ID, adds it to parent only when asked, then calls bind, which throws
 * NullPointerException naming the ChipButton ID when ViewBindings.a returns null for it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prinevio.dependencies.customviews.chips.ChipButton;

public final class ChipButtonBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ChipButton chipButton;

    public final FrameLayout frameLayout;

    public ChipButtonBinding(FrameLayout rootView, ChipButton chipButton,
            FrameLayout frameLayout) {
        this.rootView = rootView;
        this.chipButton = chipButton;
        this.frameLayout = frameLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChipButtonBinding bind(View rootView) {
        final ChipButton chipButton = ViewBindings.a(rootView, R.id.chipButton);
        if (chipButton == null) {
            final String missingId =
                    rootView.getResources().getResourceName(R.id.chipButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root doubles as frameLayout, so rootView and frameLayout hold the same object.
        final FrameLayout frameLayout = (FrameLayout) rootView;

        return new ChipButtonBinding((FrameLayout) rootView, chipButton, frameLayout);
    }

    public static ChipButtonBinding inflate(LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding by hand keeps root as the inflated view rather than the
        // parent; parent must be non-null when attachToParent is true.
        final View root = inflater.inflate(2131558589, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
