package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinevio.azkarga.R;

/** Cancel a subscription plan and go back to the basic plan (CancelarElegirPlanActivity): both plans, the end date, the conditions link and confirm / keep buttons. */
public final class CancelarElegirPlanBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView planIcon;

    @NonNull
    public final TextView planName;

    @NonNull
    public final ImageView toContractPlanIcon;

    @NonNull
    public final TextView toContractPlanName;

    @NonNull
    public final TextView endDateText;

    @NonNull
    public final TextView conditionsLink;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button keepPlanButton;

    @NonNull
    public final CoordinatorLayout snackbarContainer;

    private CancelarElegirPlanBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView planIcon, @NonNull TextView planName, @NonNull ImageView toContractPlanIcon, @NonNull TextView toContractPlanName, @NonNull TextView endDateText, @NonNull TextView conditionsLink, @NonNull Button confirmButton, @NonNull Button keepPlanButton, @NonNull CoordinatorLayout snackbarContainer) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.planIcon = planIcon;
        this.planName = planName;
        this.toContractPlanIcon = toContractPlanIcon;
        this.toContractPlanName = toContractPlanName;
        this.endDateText = endDateText;
        this.conditionsLink = conditionsLink;
        this.confirmButton = confirmButton;
        this.keepPlanButton = keepPlanButton;
        this.snackbarContainer = snackbarContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancelarElegirPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancelarElegirPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cancelar_elegir_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancelarElegirPlanBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancelar_elegir_plan_close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.cancelar_elegir_plan_plan_icon;
            ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
            if (planIcon == null) {
                break missingId;
            }

            id = R.id.cancelar_elegir_plan_plan_name;
            TextView planName = ViewBindings.findChildViewById(rootView, id);
            if (planName == null) {
                break missingId;
            }

            id = R.id.cancelar_elegir_plan_to_contract_plan_icon;
            ImageView toContractPlanIcon = ViewBindings.findChildViewById(rootView, id);
            if (toContractPlanIcon == null) {
                break missingId;
            }

            id = R.id.cancelar_elegir_plan_to_contract_plan_name;
            TextView toContractPlanName = ViewBindings.findChildViewById(rootView, id);
            if (toContractPlanName == null) {
                break missingId;
            }

            id = R.id.cancelar_elegir_plan_end_date_text;
            TextView endDateText = ViewBindings.findChildViewById(rootView, id);
            if (endDateText == null) {
                break missingId;
            }

            id = R.id.cancelar_elegir_plan_conditions_link;
            TextView conditionsLink = ViewBindings.findChildViewById(rootView, id);
            if (conditionsLink == null) {
                break missingId;
            }

            id = R.id.cancelar_elegir_plan_confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.cancelar_elegir_plan_keep_plan_button;
            Button keepPlanButton = ViewBindings.findChildViewById(rootView, id);
            if (keepPlanButton == null) {
                break missingId;
            }

            return new CancelarElegirPlanBinding((CoordinatorLayout) rootView, closeButton, planIcon, planName, toContractPlanIcon, toContractPlanName, endDateText, conditionsLink, confirmButton, keepPlanButton, (CoordinatorLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
