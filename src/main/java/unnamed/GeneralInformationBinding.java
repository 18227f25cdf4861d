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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.privorio_general_information: the charger's name, model and information.
 */
public final class GeneralInformationBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView backButton;
    public final LinearLayout nameRow;
    public final EditText nameInput;
    public final ImageView nameEditIcon;
    public final TextView nameError;
    public final TextView modelText;
    public final LinearLayout additionalInfoRow;
    public final TextView additionalInfoText;
    public final Button saveButton;
    public final Button closeButton;
    public final LinearLayout snackbarContainer;

    public GeneralInformationBinding(LinearLayout root, ImageView backButton, LinearLayout nameRow, EditText nameInput, ImageView nameEditIcon, TextView nameError, TextView modelText, LinearLayout additionalInfoRow, TextView additionalInfoText, Button saveButton, Button closeButton, LinearLayout snackbarContainer) {
        this.root = root;
        this.backButton = backButton;
        this.nameRow = nameRow;
        this.nameInput = nameInput;
        this.nameEditIcon = nameEditIcon;
        this.nameError = nameError;
        this.modelText = modelText;
        this.additionalInfoRow = additionalInfoRow;
        this.additionalInfoText = additionalInfoText;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.snackbarContainer = snackbarContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static GeneralInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GeneralInformationBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privorio_general_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GeneralInformationBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.privorioGeneralBack;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.privorioGeneralNameRow;
            LinearLayout nameRow = ViewBindings.findChildViewById(rootView, id);
            if (nameRow == null) {
                break missingId;
            }
            id = R.id.privorioGeneralName;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.privorioGeneralNameEdit;
            ImageView nameEditIcon = ViewBindings.findChildViewById(rootView, id);
            if (nameEditIcon == null) {
                break missingId;
            }
            id = R.id.privorioGeneralNameError;
            TextView nameError = ViewBindings.findChildViewById(rootView, id);
            if (nameError == null) {
                break missingId;
            }
            id = R.id.privorioGeneralModel;
            TextView modelText = ViewBindings.findChildViewById(rootView, id);
            if (modelText == null) {
                break missingId;
            }
            id = R.id.privorioGeneralInfoRow;
            LinearLayout additionalInfoRow = ViewBindings.findChildViewById(rootView, id);
            if (additionalInfoRow == null) {
                break missingId;
            }
            id = R.id.privorioGeneralInfo;
            TextView additionalInfoText = ViewBindings.findChildViewById(rootView, id);
            if (additionalInfoText == null) {
                break missingId;
            }
            id = R.id.privorioGeneralSave;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.privorioGeneralClose;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.privorioGeneralSnackbar;
            LinearLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            return new GeneralInformationBinding((LinearLayout) rootView, backButton, nameRow, nameInput, nameEditIcon, nameError, modelText, additionalInfoRow, additionalInfoText, saveButton, closeButton, snackbarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
