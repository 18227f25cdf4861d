/*
 * Typed holder for the five child views of the layout inflated by inflate(), plus its
 * ConstraintLayout root. inflate() inflates without attaching, adds the root to parent on request,
 * and passes it to bind(). bind() looks up the back button, logo, toolbar, title and subtitle in
 * that order and throws on the first absent one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class ToolbarBinding implements ViewBinding {
    public final Button backButton;
    public final ImageView logoImage;
    public final Toolbar toolbar;
    public final TextView titleText;
    /**
     * Filled from nearby_service_subtitle through the constructor parameter progressIcon.
     */
    public final TextView subtitleText;
    public final ConstraintLayout rootView;

    public ToolbarBinding(ConstraintLayout rootView, Button btnCancelView, ImageView logoIcon, Toolbar toolbar, TextView headerTitle, TextView progressIcon) {
        this.rootView = rootView;
        this.backButton = btnCancelView;
        this.logoImage = logoIcon;
        this.toolbar = toolbar;
        this.titleText = headerTitle;
        this.subtitleText = progressIcon;
    }

    /**
     * Example: if nearby_service_toolbar is missing, the button and logo lookups succeed and i is
     * left at R.id.nearby_service_toolbar, so the exception message names that resource. Title and
     * subtitle are then never looked up.
     */
    public static ToolbarBinding bind(View view) {
        int i = R.id.nearby_service_back;
        Button btnCancelView = (Button) ViewBindings.findChildViewById(view, R.id.nearby_service_back);
        if (btnCancelView != null) {
            i = R.id.nearby_service_logo;
            ImageView logoIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.nearby_service_logo);
            if (logoIcon != null) {
                i = R.id.nearby_service_toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.nearby_service_toolbar);
                if (toolbar != null) {
                    i = R.id.nearby_service_title;
                    TextView headerTitle = (TextView) ViewBindings.findChildViewById(view, R.id.nearby_service_title);
                    if (headerTitle != null) {
                        i = R.id.nearby_service_subtitle;
                        TextView progressIcon = (TextView) ViewBindings.findChildViewById(view, R.id.nearby_service_subtitle);
                        if (progressIcon != null) {
                            // view is cast to ConstraintLayout only here, after all five lookups
                            // have succeeded.
                            return new ToolbarBinding((ConstraintLayout) view, btnCancelView, logoIcon, toolbar, headerTitle, progressIcon);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws at addView; bind() runs only after the
     * attachment.
     */
    public static ToolbarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_nearby_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
