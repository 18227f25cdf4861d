/*
 * Inflates the plug_out_screen layout and binds its label and three icons. bind checks the four
 * children by id in the order label, outer, inner, third, and throws NullPointerException naming
 * the first one that is absent. Otherwise it casts the root to LinearLayout and returns a binding
 * whose getRoot gives that root back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeIconItemBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView labelText;
    public final ImageView outerIcon;
    public final ImageView innerIcon;
    public final ImageView thirdIcon;

    public ThreeIconItemBinding(LinearLayout rootLayout,
                                 TextView labelText,
                                 ImageView outerIcon,
                                 ImageView innerIcon,
                                 ImageView thirdIcon) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.outerIcon = outerIcon;
        this.innerIcon = innerIcon;
        this.thirdIcon = thirdIcon;
    }

    public static ThreeIconItemBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and returns an unattached root.
        return inflate(layoutInflater, null, false);
    }

    public static ThreeIconItemBinding inflate(LayoutInflater layoutInflater,
                                               @Nullable ViewGroup viewGroup,
                                               boolean attachToParent) {
        // Passes false for attachToRoot so the layout's own root reaches bind; viewGroup, when
        // given, only supplies layout parameters until addView below attaches the root.
        View root = layoutInflater.inflate(
                R.layout.plug_out_screen, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and viewGroup is null.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ThreeIconItemBinding bind(View view) {
        // i is updated before each lookup, so on failure it holds the id of the missing view.
        int i = R.id.plug_out_label_text;
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, R.id.plug_out_label_text);
        if (labelText != null) {
            i = R.id.plug_out_outer_icon;
            ImageView outerIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.plug_out_outer_icon);
            if (outerIcon != null) {
                i = R.id.plug_out_inner_icon;
                ImageView innerIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.plug_out_inner_icon);
                if (innerIcon != null) {
                    i = R.id.plug_out_third_icon;
                    ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.plug_out_third_icon);
                    if (thirdIcon != null) {
                        return new ThreeIconItemBinding(
                                (LinearLayout) view, labelText, outerIcon, innerIcon,
                                thirdIcon);
                    }
                }
            }
        }
        // Example: when labelText and outerIcon exist but plug_out_inner_icon does not, i is
        // R.id.plug_out_inner_icon and that name is reported.
        String valueOf = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
