package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevio.azkarga.R;

/**
 * View binding of an included header layout. Several included layouts share it (the filters header,
 * the chart header, the carousel items, the placeholder cards), so bind never fails: a view the
 * included layout lacks stays null. Both screens read title, closeButton and the arrows; the filters
 * screen also reads thirdIcon.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    public final View root;
    @Nullable public final TextView title;
    @Nullable public final ImageView closeButton;
    @Nullable public final ImageView leftArrow;
    @Nullable public final ImageView rightArrow;
    @Nullable public final ImageView thirdIcon;

    public IncludedLayoutBinding(View root, @Nullable TextView title, @Nullable ImageView closeButton,
            @Nullable ImageView leftArrow, @Nullable ImageView rightArrow, @Nullable ImageView thirdIcon) {
        this.root = root;
        this.title = title;
        this.closeButton = closeButton;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.thirdIcon = thirdIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static IncludedLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.included_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludedLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedLayoutBinding(rootView,
                find(rootView, R.id.included_header_title, R.id.title),
                find(rootView, R.id.included_header_close, R.id.close_button),
                find(rootView, R.id.included_header_first_icon, R.id.left_arrow),
                find(rootView, R.id.included_header_second_icon, R.id.right_arrow),
                ViewBindings.findChildViewById(rootView, R.id.included_header_third_icon));
    }

    @Nullable
    private static <T extends View> T find(View rootView, int id, int otherId) {
        T view = ViewBindings.findChildViewById(rootView, id);
        return view != null ? view : ViewBindings.findChildViewById(rootView, otherId);
    }
}
