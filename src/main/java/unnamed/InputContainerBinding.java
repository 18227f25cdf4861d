package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the input_container layout: the last planned route's destination and its
 * number of intermediate stages.
 */
public final class InputContainerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView destinationText;

    public final TextView stageText;

    public InputContainerBinding(LinearLayout rootView, TextView destinationText, TextView stageText) {
        this.rootView = rootView;
        this.destinationText = destinationText;
        this.stageText = stageText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InputContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputContainerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.input_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static InputContainerBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.destinationText;
            TextView destinationText = ViewBindings.findChildViewById(rootView, id);
            if (destinationText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.stageText;
            TextView stageText = ViewBindings.findChildViewById(rootView, id);
            if (stageText == null) {
                break missingId;
            }
            return new InputContainerBinding((LinearLayout) rootView, destinationText, stageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
