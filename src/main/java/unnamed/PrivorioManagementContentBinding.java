package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.blure.complexview.ComplexView;
import com.prinevio.azkarga.presentation.customviews.actionbuttonwallbox.ActionButtonPrivorio;
import com.prinevio.customseekbar.CustomSeekBar;
import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.privorio_management_content: the charger's status, power and actions.
 */
public final class PrivorioManagementContentBinding implements ViewBinding {
    public final LinearLayout root;

    public final PrivorioManagementToolbarBinding toolbar;
    public final FrameLayout loadingLayout;
    public final PrivorioManagementShimmerBinding shimmer;
    public final LinearLayout detailLayout;
    public final ImageView chargerImage;
    public final ComplexView statusShadow;
    public final ImageView statusImage;
    public final TextView statusText;
    public final Button retryButton;
    public final TextView powerValue;
    public final CustomSeekBar powerSlider;
    public final LinearLayout actionsLayout;
    public final ActionButtonPrivorio chargeButton;
    public final ActionButtonPrivorio lockButton;
    public final ActionButtonPrivorio scheduleButton;
    public final Button settingsButton;
    public final Button updateButton;

    public PrivorioManagementContentBinding(LinearLayout root, PrivorioManagementToolbarBinding toolbar, FrameLayout loadingLayout, PrivorioManagementShimmerBinding shimmer, LinearLayout detailLayout, ImageView chargerImage, ComplexView statusShadow, ImageView statusImage, TextView statusText, Button retryButton, TextView powerValue, CustomSeekBar powerSlider, LinearLayout actionsLayout, ActionButtonPrivorio chargeButton, ActionButtonPrivorio lockButton, ActionButtonPrivorio scheduleButton, Button settingsButton, Button updateButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.loadingLayout = loadingLayout;
        this.shimmer = shimmer;
        this.detailLayout = detailLayout;
        this.chargerImage = chargerImage;
        this.statusShadow = statusShadow;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.retryButton = retryButton;
        this.powerValue = powerValue;
        this.powerSlider = powerSlider;
        this.actionsLayout = actionsLayout;
        this.chargeButton = chargeButton;
        this.lockButton = lockButton;
        this.scheduleButton = scheduleButton;
        this.settingsButton = settingsButton;
        this.updateButton = updateButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PrivorioManagementContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivorioManagementContentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privorio_management_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivorioManagementContentBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.privorioManagementToolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            PrivorioManagementToolbarBinding binding_toolbar = PrivorioManagementToolbarBinding.bind(toolbar);
            id = R.id.privorioManagementLoading;
            FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            id = R.id.privorioManagementShimmer;
            View shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            PrivorioManagementShimmerBinding binding_shimmer = PrivorioManagementShimmerBinding.bind(shimmer);
            id = R.id.privorioManagementDetail;
            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }
            id = R.id.privorioManagementChargerImage;
            ImageView chargerImage = ViewBindings.findChildViewById(rootView, id);
            if (chargerImage == null) {
                break missingId;
            }
            id = R.id.privorioManagementStatusShadow;
            ComplexView statusShadow = ViewBindings.findChildViewById(rootView, id);
            if (statusShadow == null) {
                break missingId;
            }
            id = R.id.privorioManagementStatusImage;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }
            id = R.id.privorioManagementStatusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.privorioManagementRetry;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            id = R.id.privorioManagementPowerValue;
            TextView powerValue = ViewBindings.findChildViewById(rootView, id);
            if (powerValue == null) {
                break missingId;
            }
            id = R.id.privorioManagementPowerSlider;
            CustomSeekBar powerSlider = ViewBindings.findChildViewById(rootView, id);
            if (powerSlider == null) {
                break missingId;
            }
            id = R.id.privorioManagementActions;
            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }
            id = R.id.privorioManagementChargeButton;
            ActionButtonPrivorio chargeButton = ViewBindings.findChildViewById(rootView, id);
            if (chargeButton == null) {
                break missingId;
            }
            id = R.id.privorioManagementLockButton;
            ActionButtonPrivorio lockButton = ViewBindings.findChildViewById(rootView, id);
            if (lockButton == null) {
                break missingId;
            }
            id = R.id.privorioManagementScheduleButton;
            ActionButtonPrivorio scheduleButton = ViewBindings.findChildViewById(rootView, id);
            if (scheduleButton == null) {
                break missingId;
            }
            id = R.id.privorioManagementSettings;
            Button settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }
            id = R.id.privorioManagementUpdate;
            Button updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            return new PrivorioManagementContentBinding((LinearLayout) rootView, binding_toolbar, loadingLayout, binding_shimmer, detailLayout, chargerImage, statusShadow, statusImage, statusText, retryButton, powerValue, powerSlider, actionsLayout, chargeButton, lockButton, scheduleButton, settingsButton, updateButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
