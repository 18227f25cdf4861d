package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

/**
 * View binding of fragment_simulator: the socket of the recharge, the range of battery to charge and its simulated cost.
 */
public final class FragmentSimulatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView socketIcon;
    @NonNull
    public final TextView chargingSpeedText;
    @NonNull
    public final RecyclerView socketList;
    @NonNull
    public final TextView rangeText;
    @NonNull
    public final RangeSlider rangeSlider;
    @NonNull
    public final TextView chargeText;
    @NonNull
    public final LinearLayout viewSnack;

    private FragmentSimulatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView socketIcon, @NonNull TextView chargingSpeedText, @NonNull RecyclerView socketList, @NonNull TextView rangeText, @NonNull RangeSlider rangeSlider, @NonNull TextView chargeText, @NonNull LinearLayout viewSnack) {
        this.rootView = rootView;
        this.socketIcon = socketIcon;
        this.chargingSpeedText = chargingSpeedText;
        this.socketList = socketList;
        this.rangeText = rangeText;
        this.rangeSlider = rangeSlider;
        this.chargeText = chargeText;
        this.viewSnack = viewSnack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimulatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_simulator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimulatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.socket_icon;
            ImageView socketIcon = ViewBindings.findChildViewById(rootView, id);
            if (socketIcon == null) {
                break missingId;
            }

            id = R.id.charging_speed_text;
            TextView chargingSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (chargingSpeedText == null) {
                break missingId;
            }

            id = R.id.socket_list;
            RecyclerView socketList = ViewBindings.findChildViewById(rootView, id);
            if (socketList == null) {
                break missingId;
            }

            id = R.id.range_text;
            TextView rangeText = ViewBindings.findChildViewById(rootView, id);
            if (rangeText == null) {
                break missingId;
            }

            id = R.id.range_slider;
            RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
            if (rangeSlider == null) {
                break missingId;
            }

            id = R.id.charge_text;
            TextView chargeText = ViewBindings.findChildViewById(rootView, id);
            if (chargeText == null) {
                break missingId;
            }

            id = R.id.view_snack;
            LinearLayout viewSnack = ViewBindings.findChildViewById(rootView, id);
            if (viewSnack == null) {
                break missingId;
            }

            return new FragmentSimulatorBinding((LinearLayout) rootView, socketIcon, chargingSpeedText, socketList, rangeText, rangeSlider, chargeText, viewSnack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
