package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.prinevio.recargaverde.R;

public final class ValidacionContratacionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout toolbar;
    public final ImageView closeButton;
    public final ImageView planIcon;
    public final TextView planName;
    public final TextView renovationText;
    public final TextView errorText;
    public final TextView conditionsLink;
    public final Button contractButton;
    public final Button cancelButton;
    public final Button retryButton;

    public ValidacionContratacionBinding(LinearLayout rootView, LinearLayout toolbar, ImageView closeButton, ImageView planIcon, TextView planName, TextView renovationText, TextView errorText, TextView conditionsLink, Button contractButton, Button cancelButton, Button retryButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.closeButton = closeButton;
        this.planIcon = planIcon;
        this.planName = planName;
        this.renovationText = renovationText;
        this.errorText = errorText;
        this.conditionsLink = conditionsLink;
        this.contractButton = contractButton;
        this.cancelButton = cancelButton;
        this.retryButton = retryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ValidacionContratacionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ValidacionContratacionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.validacion_contratacion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ValidacionContratacionBinding bind(View rootView) {
        int id;
        id = R.id.toolbar;
        LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.plan_icon;
                ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
                if (planIcon != null) {
                    id = R.id.plan_name;
                    TextView planName = ViewBindings.findChildViewById(rootView, id);
                    if (planName != null) {
                        id = R.id.renovation_text;
                        TextView renovationText = ViewBindings.findChildViewById(rootView, id);
                        if (renovationText != null) {
                            id = R.id.error_text;
                            TextView errorText = ViewBindings.findChildViewById(rootView, id);
                            if (errorText != null) {
                                id = R.id.conditions_link;
                                TextView conditionsLink = ViewBindings.findChildViewById(rootView, id);
                                if (conditionsLink != null) {
                                    id = R.id.contract_button;
                                    Button contractButton = ViewBindings.findChildViewById(rootView, id);
                                    if (contractButton != null) {
                                        id = R.id.cancel_button;
                                        Button cancelButton = ViewBindings.findChildViewById(rootView, id);
                                        if (cancelButton != null) {
                                            id = R.id.retry_button;
                                            Button retryButton = ViewBindings.findChildViewById(rootView, id);
                                            if (retryButton != null) {
                                                return new ValidacionContratacionBinding((LinearLayout) rootView, toolbar, closeButton, planIcon, planName, renovationText, errorText, conditionsLink, contractButton, cancelButton, retryButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
