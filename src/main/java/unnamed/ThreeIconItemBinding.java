package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a label and three icons. bind throws if any of the four is absent.
 */
public final class ThreeIconItemBinding implements vka {
    public final LinearLayout rootLayout;
    public final TextView labelText;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;

    /**
     * Arguments follow field order. The three ImageView parameters share a type, so a swap still
     * compiles.
     */
    public ThreeIconItemBinding(LinearLayout rootLayout,
                                 TextView labelText,
                                 ImageView firstIcon,
                                 ImageView secondIcon,
                                 ImageView thirdIcon) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

    public static ThreeIconItemBinding inflateWithoutParent(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ThreeIconItemBinding inflate(LayoutInflater layoutInflater,
                                               @ri6 ViewGroup viewGroup,
                                               boolean attachToParent) {
        // Always inflated unattached, then added by addView below. With attachToParent true,
        // viewGroup must not be null.
        View root = layoutInflater.inflate(
                2131558493, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ThreeIconItemBinding bind(View view) {
        // i holds the ID currently being looked up, so the exception below names the first missing
        // view.
        int i = 2131363762;
        TextView labelText = (TextView) ViewLookup.findChildViewById(view, 2131363762);
        if (labelText != null) {
            i = 2131364498;
            ImageView firstIcon = (ImageView) ViewLookup.findChildViewById(view, 2131364498);
            if (firstIcon != null) {
                i = 2131365020;
                ImageView secondIcon = (ImageView) ViewLookup.findChildViewById(view, 2131365020);
                if (secondIcon != null) {
                    i = 2131366184;
                    ImageView thirdIcon = (ImageView) ViewLookup.findChildViewById(view, 2131366184);
                    if (thirdIcon != null) {
                        // The root view is cast to LinearLayout. A different root type throws
                        // ClassCastException.
                        return new ThreeIconItemBinding(
                                (LinearLayout) view, labelText, firstIcon, secondIcon,
                                thirdIcon);
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if these resources do not know the
        // ID.
        String valueOf = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
