package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.privorio_advanced_config: power boost, its limit and the factory reset.
 */
public final class AdvancedConfigBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView backButton;
    public final LinearLayout powerBoostRow;
    public final TextView powerBoostTitle;
    public final SwitchCompat powerBoostSwitch;
    public final ImageView infoButton;
    public final EditText limitInput;
    public final TextView limitError;
    public final LinearLayout restoreFactoryContainer;
    public final LinearLayout restoreFactoryRow;
    public final ImageView restoreFactoryIcon;
    public final TextView restoreFactoryText;
    public final Button saveButton;
    public final Button closeButton;
    public final LinearLayout snackbarContainer;

    public AdvancedConfigBinding(LinearLayout root, ImageView backButton, LinearLayout powerBoostRow, TextView powerBoostTitle, SwitchCompat powerBoostSwitch, ImageView infoButton, EditText limitInput, TextView limitError, LinearLayout restoreFactoryContainer, LinearLayout restoreFactoryRow, ImageView restoreFactoryIcon, TextView restoreFactoryText, Button saveButton, Button closeButton, LinearLayout snackbarContainer) {
        this.root = root;
        this.backButton = backButton;
        this.powerBoostRow = powerBoostRow;
        this.powerBoostTitle = powerBoostTitle;
        this.powerBoostSwitch = powerBoostSwitch;
        this.infoButton = infoButton;
        this.limitInput = limitInput;
        this.limitError = limitError;
        this.restoreFactoryContainer = restoreFactoryContainer;
        this.restoreFactoryRow = restoreFactoryRow;
        this.restoreFactoryIcon = restoreFactoryIcon;
        this.restoreFactoryText = restoreFactoryText;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.snackbarContainer = snackbarContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AdvancedConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdvancedConfigBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privorio_advanced_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdvancedConfigBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.privorioAdvancedBack;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.privorioAdvancedPowerBoostRow;
            LinearLayout powerBoostRow = ViewBindings.findChildViewById(rootView, id);
            if (powerBoostRow == null) {
                break missingId;
            }
            id = R.id.privorioAdvancedPowerBoostTitle;
            TextView powerBoostTitle = ViewBindings.findChildViewById(rootView, id);
            if (powerBoostTitle == null) {
                break missingId;
            }
            id = R.id.privorioAdvancedPowerBoost;
            SwitchCompat powerBoostSwitch = ViewBindings.findChildViewById(rootView, id);
            if (powerBoostSwitch == null) {
                break missingId;
            }
            id = R.id.privorioAdvancedInfo;
            ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }
            id = R.id.privorioAdvancedLimit;
            EditText limitInput = ViewBindings.findChildViewById(rootView, id);
            if (limitInput == null) {
                break missingId;
            }
            id = R.id.privorioAdvancedLimitError;
            TextView limitError = ViewBindings.findChildViewById(rootView, id);
            if (limitError == null) {
                break missingId;
            }
            id = R.id.privorioAdvancedRestoreContainer;
            LinearLayout restoreFactoryContainer = ViewBindings.findChildViewById(rootView, id);
            if (restoreFactoryContainer == null) {
                break missingId;
            }
            id = R.id.privorioAdvancedRestoreRow;
            LinearLayout restoreFactoryRow = ViewBindings.findChildViewById(rootView, id);
            if (restoreFactoryRow == null) {
                break missingId;
            }
            id = R.id.privorioAdvancedRestoreIcon;
            ImageView restoreFactoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (restoreFactoryIcon == null) {
                break missingId;
            }
            id = R.id.privorioAdvancedRestoreText;
            TextView restoreFactoryText = ViewBindings.findChildViewById(rootView, id);
            if (restoreFactoryText == null) {
                break missingId;
            }
            id = R.id.privorioAdvancedSave;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.privorioAdvancedClose;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.privorioAdvancedSnackbar;
            LinearLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            return new AdvancedConfigBinding((LinearLayout) rootView, backButton, powerBoostRow, powerBoostTitle, powerBoostSwitch, infoButton, limitInput, limitError, restoreFactoryContainer, restoreFactoryRow, restoreFactoryIcon, restoreFactoryText, saveButton, closeButton, snackbarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
