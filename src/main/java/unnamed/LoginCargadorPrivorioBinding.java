package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.login_cargador_privorio: the account choice, the vendor account's
 * e-mail and password, the terms and the continue button.
 */
public final class LoginCargadorPrivorioBinding implements ViewBinding {
    public final LinearLayout root;
    public final RadioButton emailAccountRadio;
    public final RadioButton privorioAccountRadio;
    public final RadioButton newChargerRadio;
    public final LinearLayout accountSection;
    public final AccountForm accountForm;
    public final EditText passwordInput;
    public final CheckBox termsCheckBox;
    public final TextView termsLink;
    public final TextView recoverPasswordButton;
    public final SubmitSection submitSection;

    /** The e-mail field with its layout and icon. */
    public static final class AccountForm {
        public final TextInputLayout emailLayout;
        public final ImageView emailIcon;
        public final EditText emailInput;

        AccountForm(View root) {
            emailLayout = ViewBinds.find(root, R.id.privorioEmailLayout);
            emailIcon = ViewBinds.find(root, R.id.privorioEmailIcon);
            emailInput = ViewBinds.find(root, R.id.privorioEmailInput);
        }
    }

    /** The bar holding the screen's button. */
    public static final class SubmitSection {
        public final LinearLayout root;
        public final Button submitButton;

        SubmitSection(View root) {
            this.root = (LinearLayout) root;
            submitButton = ViewBinds.find(root, R.id.privorioSubmitButton);
        }
    }

    private LoginCargadorPrivorioBinding(View root) {
        this.root = (LinearLayout) root;
        emailAccountRadio = ViewBinds.find(root, R.id.privorioEmailAccountRadio);
        privorioAccountRadio = ViewBinds.find(root, R.id.privorioAccountRadio);
        newChargerRadio = ViewBinds.find(root, R.id.privorioNewAccountRadio);
        accountSection = ViewBinds.find(root, R.id.privorioAccountSection);
        accountForm = new AccountForm(root);
        passwordInput = ViewBinds.find(root, R.id.privorioPasswordInput);
        termsCheckBox = ViewBinds.find(root, R.id.privorioTermsCheckBox);
        termsLink = ViewBinds.find(root, R.id.privorioTermsLink);
        recoverPasswordButton = ViewBinds.find(root, R.id.privorioRecoverPassword);
        submitSection = new SubmitSection(ViewBinds.find(root, R.id.privorioSubmitSection));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LoginCargadorPrivorioBinding inflate(LayoutInflater inflater) {
        return new LoginCargadorPrivorioBinding(inflater.inflate(R.layout.login_cargador_privorio, null, false));
    }
}
