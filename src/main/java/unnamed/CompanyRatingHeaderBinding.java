package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.prinevio.recargaverde.R;

public final class CompanyRatingHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView ratingLabel;
    public final Button selectButton;

    public CompanyRatingHeaderBinding(LinearLayout rootView, TextView ratingLabel, Button selectButton) {
        this.rootView = rootView;
        this.ratingLabel = ratingLabel;
        this.selectButton = selectButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CompanyRatingHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CompanyRatingHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.company_rating_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CompanyRatingHeaderBinding bind(View rootView) {
        int id;
        id = R.id.rating_label;
        TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
        if (ratingLabel != null) {
            id = R.id.select_button;
            Button selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton != null) {
                return new CompanyRatingHeaderBinding((LinearLayout) rootView, ratingLabel, selectButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
