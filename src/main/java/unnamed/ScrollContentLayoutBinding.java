/*
 * View binding for a scroll content layout. It looks up an image and a NestedScrollView by id. The
 * root ConstraintLayout is used both as root and as contentLayout. inflate inflates the layout
 * detached and attaches it only when asked. bind throws a NullPointerException naming the first
 * missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.prinevio.recargaverde.R;

public final class ScrollContentLayoutBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView iconImage;
    public final NestedScrollView scrollView;
    /**
     * The same object as root, because bind passes the root view for both.
     */
    public final ConstraintLayout contentLayout;

    public ScrollContentLayoutBinding(ConstraintLayout root, ImageView itemImage, NestedScrollView itemScrollView, ConstraintLayout itemConstraintLayout1) {
        this.root = root;

        this.iconImage = itemImage;
        this.scrollView = itemScrollView;
        this.contentLayout = itemConstraintLayout1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ScrollContentLayoutBinding inflate(LayoutInflater inflater) {
        // Returns a detached root that the caller must attach.
        return inflate(inflater, null, false);
    }

    public static ScrollContentLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scroll_content, parent, false);

        if (attachToParent) {
            // A parent is required when attachToParent is true. A null parent fails here.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Only two child lookups can fail. rootView must be a ConstraintLayout, because it is cast for
     * both root and contentLayout.
     */
    public static ScrollContentLayoutBinding bind(View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        missingId:
        {
            id = R.id.image;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView itemScrollView = ViewBindings.findChildViewById(rootView, id);
            if (itemScrollView == null) {
                break missingId;
            }

            // the root view doubles as the content layout
            ConstraintLayout itemConstraintLayout = (ConstraintLayout) rootView;

            // The root view is passed twice, once as the root and once as the content layout.
            return new ScrollContentLayoutBinding((ConstraintLayout) rootView, itemImage, itemScrollView, itemConstraintLayout);
        }
        // Converts the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
