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
import com.blure.complexview.ComplexView;
import com.facebook.shimmer.ShimmerFrameLayout;
import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.privorio_management_shimmer: the placeholders shown while the charger loads.
 */
public final class PrivorioManagementShimmerBinding implements ViewBinding {
    public final LinearLayout root;

    public final ShimmerFrameLayout shimmerContainer;
    public final ImageView chargerImage;
    public final View titlePlaceholder;
    public final View statusPlaceholder;
    public final View powerPlaceholder;
    public final View sliderPlaceholder;
    public final View lockPlaceholder;
    public final View chargePlaceholder;
    public final View updatePlaceholder;
    public final View settingsPlaceholder;
    public final View schedulePlaceholder;
    public final View reportsPlaceholder;
    public final ComplexView statusShadow;
    public final TextView statusText;

    public PrivorioManagementShimmerBinding(LinearLayout root, ShimmerFrameLayout shimmerContainer, ImageView chargerImage, View titlePlaceholder, View statusPlaceholder, View powerPlaceholder, View sliderPlaceholder, View lockPlaceholder, View chargePlaceholder, View updatePlaceholder, View settingsPlaceholder, View schedulePlaceholder, View reportsPlaceholder, ComplexView statusShadow, TextView statusText) {
        this.root = root;
        this.shimmerContainer = shimmerContainer;
        this.chargerImage = chargerImage;
        this.titlePlaceholder = titlePlaceholder;
        this.statusPlaceholder = statusPlaceholder;
        this.powerPlaceholder = powerPlaceholder;
        this.sliderPlaceholder = sliderPlaceholder;
        this.lockPlaceholder = lockPlaceholder;
        this.chargePlaceholder = chargePlaceholder;
        this.updatePlaceholder = updatePlaceholder;
        this.settingsPlaceholder = settingsPlaceholder;
        this.schedulePlaceholder = schedulePlaceholder;
        this.reportsPlaceholder = reportsPlaceholder;
        this.statusShadow = statusShadow;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PrivorioManagementShimmerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivorioManagementShimmerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privorio_management_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivorioManagementShimmerBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.privorioShimmerContainer;
            ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainer == null) {
                break missingId;
            }
            id = R.id.privorioShimmerChargerImage;
            ImageView chargerImage = ViewBindings.findChildViewById(rootView, id);
            if (chargerImage == null) {
                break missingId;
            }
            id = R.id.privorioShimmerTitle;
            View titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (titlePlaceholder == null) {
                break missingId;
            }
            id = R.id.privorioShimmerStatus;
            View statusPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (statusPlaceholder == null) {
                break missingId;
            }
            id = R.id.privorioShimmerPower;
            View powerPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (powerPlaceholder == null) {
                break missingId;
            }
            id = R.id.privorioShimmerSlider;
            View sliderPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (sliderPlaceholder == null) {
                break missingId;
            }
            id = R.id.privorioShimmerLock;
            View lockPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (lockPlaceholder == null) {
                break missingId;
            }
            id = R.id.privorioShimmerCharge;
            View chargePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (chargePlaceholder == null) {
                break missingId;
            }
            id = R.id.privorioShimmerUpdate;
            View updatePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (updatePlaceholder == null) {
                break missingId;
            }
            id = R.id.privorioShimmerSettings;
            View settingsPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (settingsPlaceholder == null) {
                break missingId;
            }
            id = R.id.privorioShimmerSchedule;
            View schedulePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (schedulePlaceholder == null) {
                break missingId;
            }
            id = R.id.privorioShimmerReports;
            View reportsPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (reportsPlaceholder == null) {
                break missingId;
            }
            id = R.id.privorioShimmerStatusShadow;
            ComplexView statusShadow = ViewBindings.findChildViewById(rootView, id);
            if (statusShadow == null) {
                break missingId;
            }
            id = R.id.privorioShimmerStatusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new PrivorioManagementShimmerBinding((LinearLayout) rootView, shimmerContainer, chargerImage, titlePlaceholder, statusPlaceholder, powerPlaceholder, sliderPlaceholder, lockPlaceholder, chargePlaceholder, updatePlaceholder, settingsPlaceholder, schedulePlaceholder, reportsPlaceholder, statusShadow, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
