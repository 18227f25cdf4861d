package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.privorio_settings: the settings rows of a charger and its basic settings.
 */
public final class PrivorioSettingsBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView backButton;
    public final TextView titleText;
    public final LinearLayout rowsLayout;
    public final LinearLayout generalInfoRow;
    public final LinearLayout basicConfigRow;
    public final LinearLayout advancedConfigRow;
    public final LinearLayout updateRow;
    public final LinearLayout basicFormLayout;
    public final LinearLayout networkInfoLayout;
    public final TextView wifiLabel;
    public final RelativeLayout wifiHeaderLayout;
    public final ImageView wifiNameIcon;
    public final ImageView arrowIcon;
    public final EditText wifiNameInput;
    public final View wifiNameOverlay;
    public final TextView wifiNameError;
    public final Button clearButton;
    public final RecyclerView networkList;
    public final LinearLayout wifiDetailsLayout;
    public final LinearLayout passwordLayout;
    public final TextView passwordLabel;
    public final EditText passwordInput;
    public final ImageView passwordToggle;
    public final View passwordOverlay;
    public final TextView passwordError;
    public final TextView autoConnectLabel;
    public final CheckBox autoConnectCheckBox;
    public final LinearLayout limitLayout;
    public final TextView limitLabel;
    public final SwitchCompat autoChargeSwitch;
    public final View autoChargeOverlay;
    public final EditText chargeLimitInput;
    public final TextView chargeLimitError;
    public final TextView socketText;
    public final ImageView socketInfoButton;
    public final View socketOverlay;
    public final ImageView removeButton;
    public final TextView statusText;
    public final ImageView statusIcon;
    public final View statusOverlay;
    public final LinearLayout deleteButton;
    public final ImageView deleteIcon;
    public final Button connectButton;
    public final Button cancelButton;
    public final Button manageButton;
    public final LinearLayout snackBarContainer;

    public PrivorioSettingsBinding(LinearLayout root, ImageView backButton, TextView titleText, LinearLayout rowsLayout, LinearLayout generalInfoRow, LinearLayout basicConfigRow, LinearLayout advancedConfigRow, LinearLayout updateRow, LinearLayout basicFormLayout, LinearLayout networkInfoLayout, TextView wifiLabel, RelativeLayout wifiHeaderLayout, ImageView wifiNameIcon, ImageView arrowIcon, EditText wifiNameInput, View wifiNameOverlay, TextView wifiNameError, Button clearButton, RecyclerView networkList, LinearLayout wifiDetailsLayout, LinearLayout passwordLayout, TextView passwordLabel, EditText passwordInput, ImageView passwordToggle, View passwordOverlay, TextView passwordError, TextView autoConnectLabel, CheckBox autoConnectCheckBox, LinearLayout limitLayout, TextView limitLabel, SwitchCompat autoChargeSwitch, View autoChargeOverlay, EditText chargeLimitInput, TextView chargeLimitError, TextView socketText, ImageView socketInfoButton, View socketOverlay, ImageView removeButton, TextView statusText, ImageView statusIcon, View statusOverlay, LinearLayout deleteButton, ImageView deleteIcon, Button connectButton, Button cancelButton, Button manageButton, LinearLayout snackBarContainer) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.rowsLayout = rowsLayout;
        this.generalInfoRow = generalInfoRow;
        this.basicConfigRow = basicConfigRow;
        this.advancedConfigRow = advancedConfigRow;
        this.updateRow = updateRow;
        this.basicFormLayout = basicFormLayout;
        this.networkInfoLayout = networkInfoLayout;
        this.wifiLabel = wifiLabel;
        this.wifiHeaderLayout = wifiHeaderLayout;
        this.wifiNameIcon = wifiNameIcon;
        this.arrowIcon = arrowIcon;
        this.wifiNameInput = wifiNameInput;
        this.wifiNameOverlay = wifiNameOverlay;
        this.wifiNameError = wifiNameError;
        this.clearButton = clearButton;
        this.networkList = networkList;
        this.wifiDetailsLayout = wifiDetailsLayout;
        this.passwordLayout = passwordLayout;
        this.passwordLabel = passwordLabel;
        this.passwordInput = passwordInput;
        this.passwordToggle = passwordToggle;
        this.passwordOverlay = passwordOverlay;
        this.passwordError = passwordError;
        this.autoConnectLabel = autoConnectLabel;
        this.autoConnectCheckBox = autoConnectCheckBox;
        this.limitLayout = limitLayout;
        this.limitLabel = limitLabel;
        this.autoChargeSwitch = autoChargeSwitch;
        this.autoChargeOverlay = autoChargeOverlay;
        this.chargeLimitInput = chargeLimitInput;
        this.chargeLimitError = chargeLimitError;
        this.socketText = socketText;
        this.socketInfoButton = socketInfoButton;
        this.socketOverlay = socketOverlay;
        this.removeButton = removeButton;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.statusOverlay = statusOverlay;
        this.deleteButton = deleteButton;
        this.deleteIcon = deleteIcon;
        this.connectButton = connectButton;
        this.cancelButton = cancelButton;
        this.manageButton = manageButton;
        this.snackBarContainer = snackBarContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PrivorioSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivorioSettingsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privorio_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivorioSettingsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.privorioSettingsBack;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.privorioSettingsTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.privorioSettingsRows;
            LinearLayout rowsLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowsLayout == null) {
                break missingId;
            }
            id = R.id.privorioSettingsGeneralRow;
            LinearLayout generalInfoRow = ViewBindings.findChildViewById(rootView, id);
            if (generalInfoRow == null) {
                break missingId;
            }
            id = R.id.privorioSettingsBasicRow;
            LinearLayout basicConfigRow = ViewBindings.findChildViewById(rootView, id);
            if (basicConfigRow == null) {
                break missingId;
            }
            id = R.id.privorioSettingsAdvancedRow;
            LinearLayout advancedConfigRow = ViewBindings.findChildViewById(rootView, id);
            if (advancedConfigRow == null) {
                break missingId;
            }
            id = R.id.privorioSettingsUpdateRow;
            LinearLayout updateRow = ViewBindings.findChildViewById(rootView, id);
            if (updateRow == null) {
                break missingId;
            }
            id = R.id.privorioSettingsBasicForm;
            LinearLayout basicFormLayout = ViewBindings.findChildViewById(rootView, id);
            if (basicFormLayout == null) {
                break missingId;
            }
            id = R.id.privorioSettingsNetworkInfo;
            LinearLayout networkInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (networkInfoLayout == null) {
                break missingId;
            }
            id = R.id.privorioSettingsWifiLabel;
            TextView wifiLabel = ViewBindings.findChildViewById(rootView, id);
            if (wifiLabel == null) {
                break missingId;
            }
            id = R.id.privorioSettingsWifiHeader;
            RelativeLayout wifiHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (wifiHeaderLayout == null) {
                break missingId;
            }
            id = R.id.privorioSettingsWifiIcon;
            ImageView wifiNameIcon = ViewBindings.findChildViewById(rootView, id);
            if (wifiNameIcon == null) {
                break missingId;
            }
            id = R.id.privorioSettingsArrow;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }
            id = R.id.privorioSettingsWifiName;
            EditText wifiNameInput = ViewBindings.findChildViewById(rootView, id);
            if (wifiNameInput == null) {
                break missingId;
            }
            id = R.id.privorioSettingsWifiNameOverlay;
            View wifiNameOverlay = ViewBindings.findChildViewById(rootView, id);
            if (wifiNameOverlay == null) {
                break missingId;
            }
            id = R.id.privorioSettingsWifiNameError;
            TextView wifiNameError = ViewBindings.findChildViewById(rootView, id);
            if (wifiNameError == null) {
                break missingId;
            }
            id = R.id.privorioSettingsClear;
            Button clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.privorioSettingsNetworks;
            RecyclerView networkList = ViewBindings.findChildViewById(rootView, id);
            if (networkList == null) {
                break missingId;
            }
            id = R.id.privorioSettingsWifiDetails;
            LinearLayout wifiDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (wifiDetailsLayout == null) {
                break missingId;
            }
            id = R.id.privorioSettingsPasswordLayout;
            LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }
            id = R.id.privorioSettingsPasswordLabel;
            TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
            if (passwordLabel == null) {
                break missingId;
            }
            id = R.id.privorioSettingsPassword;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.privorioSettingsPasswordToggle;
            ImageView passwordToggle = ViewBindings.findChildViewById(rootView, id);
            if (passwordToggle == null) {
                break missingId;
            }
            id = R.id.privorioSettingsPasswordOverlay;
            View passwordOverlay = ViewBindings.findChildViewById(rootView, id);
            if (passwordOverlay == null) {
                break missingId;
            }
            id = R.id.privorioSettingsPasswordError;
            TextView passwordError = ViewBindings.findChildViewById(rootView, id);
            if (passwordError == null) {
                break missingId;
            }
            id = R.id.privorioSettingsAutoConnectLabel;
            TextView autoConnectLabel = ViewBindings.findChildViewById(rootView, id);
            if (autoConnectLabel == null) {
                break missingId;
            }
            id = R.id.privorioSettingsAutoConnect;
            CheckBox autoConnectCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (autoConnectCheckBox == null) {
                break missingId;
            }
            id = R.id.privorioSettingsLimitLayout;
            LinearLayout limitLayout = ViewBindings.findChildViewById(rootView, id);
            if (limitLayout == null) {
                break missingId;
            }
            id = R.id.privorioSettingsLimitLabel;
            TextView limitLabel = ViewBindings.findChildViewById(rootView, id);
            if (limitLabel == null) {
                break missingId;
            }
            id = R.id.privorioSettingsAutoCharge;
            SwitchCompat autoChargeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoChargeSwitch == null) {
                break missingId;
            }
            id = R.id.privorioSettingsAutoChargeOverlay;
            View autoChargeOverlay = ViewBindings.findChildViewById(rootView, id);
            if (autoChargeOverlay == null) {
                break missingId;
            }
            id = R.id.privorioSettingsChargeLimit;
            EditText chargeLimitInput = ViewBindings.findChildViewById(rootView, id);
            if (chargeLimitInput == null) {
                break missingId;
            }
            id = R.id.privorioSettingsChargeLimitError;
            TextView chargeLimitError = ViewBindings.findChildViewById(rootView, id);
            if (chargeLimitError == null) {
                break missingId;
            }
            id = R.id.privorioSettingsSocketText;
            TextView socketText = ViewBindings.findChildViewById(rootView, id);
            if (socketText == null) {
                break missingId;
            }
            id = R.id.privorioSettingsSocketInfo;
            ImageView socketInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (socketInfoButton == null) {
                break missingId;
            }
            id = R.id.privorioSettingsSocketOverlay;
            View socketOverlay = ViewBindings.findChildViewById(rootView, id);
            if (socketOverlay == null) {
                break missingId;
            }
            id = R.id.privorioSettingsRemove;
            ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }
            id = R.id.privorioSettingsStatusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.privorioSettingsStatusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }
            id = R.id.privorioSettingsStatusOverlay;
            View statusOverlay = ViewBindings.findChildViewById(rootView, id);
            if (statusOverlay == null) {
                break missingId;
            }
            id = R.id.privorioSettingsDeleteButton;
            LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.privorioSettingsDeleteIcon;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }
            id = R.id.privorioSettingsConnect;
            Button connectButton = ViewBindings.findChildViewById(rootView, id);
            if (connectButton == null) {
                break missingId;
            }
            id = R.id.privorioSettingsCancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.privorioSettingsManage;
            Button manageButton = ViewBindings.findChildViewById(rootView, id);
            if (manageButton == null) {
                break missingId;
            }
            id = R.id.privorioSettingsSnackbar;
            LinearLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackBarContainer == null) {
                break missingId;
            }

            return new PrivorioSettingsBinding((LinearLayout) rootView, backButton, titleText, rowsLayout, generalInfoRow, basicConfigRow, advancedConfigRow, updateRow, basicFormLayout, networkInfoLayout, wifiLabel, wifiHeaderLayout, wifiNameIcon, arrowIcon, wifiNameInput, wifiNameOverlay, wifiNameError, clearButton, networkList, wifiDetailsLayout, passwordLayout, passwordLabel, passwordInput, passwordToggle, passwordOverlay, passwordError, autoConnectLabel, autoConnectCheckBox, limitLayout, limitLabel, autoChargeSwitch, autoChargeOverlay, chargeLimitInput, chargeLimitError, socketText, socketInfoButton, socketOverlay, removeButton, statusText, statusIcon, statusOverlay, deleteButton, deleteIcon, connectButton, cancelButton, manageButton, snackBarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
