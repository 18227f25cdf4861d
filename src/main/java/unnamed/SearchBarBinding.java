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
import com.prinevio.azkarga.R;

/**
 * View binding for the search_bar layout: the bar above the search results, with its text (which
 * clears the search when tapped), its two icons and its cancel button.
 */
public final class SearchBarBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView startIcon;

    public final TextView clearText;

    public final ImageView endIcon;

    public final TextView cancelButton;

    public SearchBarBinding(LinearLayout rootView, ImageView startIcon, TextView clearText, ImageView endIcon, TextView cancelButton) {
        this.rootView = rootView;
        this.startIcon = startIcon;
        this.clearText = clearText;
        this.endIcon = endIcon;
        this.cancelButton = cancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchBarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static SearchBarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.search_bar_start_icon;
            ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }
            id = R.id.search_bar_text;
            TextView clearText = ViewBindings.findChildViewById(rootView, id);
            if (clearText == null) {
                break missingId;
            }
            id = R.id.search_bar_end_icon;
            ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }
            id = R.id.search_bar_cancel;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            return new SearchBarBinding((LinearLayout) rootView, startIcon, clearText, endIcon, cancelButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
