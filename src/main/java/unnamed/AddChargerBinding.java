package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.prinevio.dependencies.customviews.CustomEditText;

import es.prinevio.recargaverde.R;

/** Holds the views of R.layout.add_charger: the charger's code and description fields and the save button. */
public final class AddChargerBinding implements ViewBinding {
    public final LinearLayout root;
    public final Input codeInput;
    public final Input descriptionInput;
    public final ButtonContainer buttonContainer;

    /** A text field with its layout. */
    public static final class Input {
        public final TextInputLayout inputLayout;
        public final CustomEditText editText;

        Input(View root, int layoutId, int editTextId) {
            inputLayout = ViewBinds.find(root, layoutId);
            editText = ViewBinds.find(root, editTextId);
        }
    }

    /** The bar holding the screen's button. */
    public static final class ButtonContainer {
        public final LinearLayout root;
        public final Button button;

        ButtonContainer(View root) {
            this.root = (LinearLayout) root;
            button = ViewBinds.find(root, R.id.privorioAddChargerButton);
        }
    }

    private AddChargerBinding(View root) {
        this.root = (LinearLayout) root;
        codeInput = new Input(root, R.id.privorioChargerCodeLayout, R.id.privorioChargerCodeInput);
        descriptionInput = new Input(root, R.id.privorioChargerDescriptionLayout, R.id.privorioChargerDescriptionInput);
        buttonContainer = new ButtonContainer(ViewBinds.find(root, R.id.privorioAddChargerButtons));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AddChargerBinding inflate(LayoutInflater inflater) {
        return new AddChargerBinding(inflater.inflate(R.layout.add_charger, null, false));
    }
}
