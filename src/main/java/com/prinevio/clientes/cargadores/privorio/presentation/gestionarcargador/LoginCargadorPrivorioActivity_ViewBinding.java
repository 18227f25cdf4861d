/*
 * Binds the charger login screen on top of the base screen binding. It stores the account-choice
 * radio buttons, email and password inputs, legal-acceptance checkbox and text, reminder text,
 * action button and edit-fields layout on the activity, and wires their events to activity
 * handlers. Clicks go through ClickListener, while text edits in either input go through a
 * TextWatcher kept in a public field of this binding. The local variable view1 is reused for each
 * view that needs both a field and a listener, so the cast and listener in each step apply to the
 * same instance.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.google.android.material.textfield.TextInputLayout;
import com.prinevio.dependencies.clases.PantallaGenericaBaseActivity_ViewBinding;
import com.prinevio.dependencies.customviews.CustomEditText;

import unnamed.ClickListener;
import unnamed.IdResources;
import unnamed.PasswordEditText;
import unnamed.ViewFinder;

public class LoginCargadorPrivorioActivity_ViewBinding extends PantallaGenericaBaseActivity_ViewBinding {

    /**
     * Holds the watcher added to the email input. Removing it later needs this same instance,
     * because removeTextChangedListener matches watchers by reference.
     */
    public TextWatcher emailTextWatcher;
    public TextWatcher passwordTextWatcher;

    @UiThread
    public LoginCargadorPrivorioActivity_ViewBinding(LoginCargadorPrivorioActivity activity, View view) {

        super(activity, view);
        // Both account-choice radio buttons call the same no-argument handler. The handler
        // therefore cannot tell from the call which button was tapped and has only the activity's
        // state to go on.
        View view1 = ViewFinder.findRequiredView(view, IdResources.usarCuentaExistenteRb, "field 'usarCuentaExistenteRb' and method 'onCrearCuentaOrUsarCuentaExistenteRadioButtonClicked'");
        activity.usarCuentaExistenteRb = ViewFinder.castView(view1, IdResources.usarCuentaExistenteRb, "field 'usarCuentaExistenteRb'", RadioButton.class);
        view1.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onCrearCuentaOrUsarCuentaExistenteRadioButtonClicked();
            }
        });
        view1 = ViewFinder.findRequiredView(view, IdResources.crearNuevaCuentaRb, "field 'crearNuevaCuentaRb' and method 'onCrearCuentaOrUsarCuentaExistenteRadioButtonClicked'");
        activity.crearNuevaCuentaRb = ViewFinder.castView(view1, IdResources.crearNuevaCuentaRb, "field 'crearNuevaCuentaRb'", RadioButton.class);
        view1.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onCrearCuentaOrUsarCuentaExistenteRadioButtonClicked();
            }
        });
        // castView checks that the view is a CustomEditText. The later cast to TextView, used to
        // attach the watcher, throws ClassCastException if the view is not one.
        view1 = ViewFinder.findRequiredView(view, IdResources.emailEditText, "field 'emailEditText' and method 'afterTexChanged'");
        activity.emailEditText = ViewFinder.castView(view1, IdResources.emailEditText, "field 'emailEditText'", CustomEditText.class);
        this.emailTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.afterTexChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view1).addTextChangedListener(this.emailTextWatcher);
        activity.imagenLapiz = ViewFinder.findRequiredViewAsType(view, IdResources.imagenLapiz, "field 'imagenLapiz'", ImageView.class);
        activity.textInputLayoutEmailEditText = ViewFinder.findRequiredViewAsType(view, IdResources.textInputLayoutEmailEditText, "field 'textInputLayoutEmailEditText'", TextInputLayout.class);
        // The password input mirrors the email input with its own watcher, so both inputs call
        // afterTexChanged. Typing one character in each gives two handler calls.
        view1 = ViewFinder.findRequiredView(view, IdResources.passEditText, "field 'passEditText' and method 'afterTexChanged'");
        activity.passEditText = ViewFinder.castView(view1, IdResources.passEditText, "field 'passEditText'", PasswordEditText.class);
        this.passwordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.afterTexChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view1).addTextChangedListener(this.passwordTextWatcher);
        // Taps on the checkbox arrive through the click listener, so onClickAceptacionLegal sees
        // the checked state already toggled by CompoundButton.
        view1 = ViewFinder.findRequiredView(view, IdResources.legalAcceptanceCb, "field 'legalAcceptanceCb' and method 'onClickAceptacionLegal'");
        activity.legalAcceptanceCb = ViewFinder.castView(view1, IdResources.legalAcceptanceCb, "field 'legalAcceptanceCb'", CheckBox.class);
        view1.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClickAceptacionLegal();
            }
        });
        // The field tvAcceptanceLink is filled from the id legalAcceptanceTv. The two names
        // differ, so searching for one will not find the other.
        activity.tvAcceptanceLink = ViewFinder.findRequiredViewAsType(view, IdResources.legalAcceptanceTv, "field 'tvAcceptanceLink'", TextView.class);
        view1 = ViewFinder.findRequiredView(view, IdResources.recordatorioInfo, "field 'recordatorioInfo' and method 'onClickRecordatorioInfo'");
        activity.recordatorioInfo = ViewFinder.castView(view1, IdResources.recordatorioInfo, "field 'recordatorioInfo'", TextView.class);
        view1.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClickRecordatorioInfo();
            }
        });
        activity.layoutBotonDetalle = ViewFinder.findRequiredViewAsType(view, IdResources.layoutBotonDetalle, "field 'layoutBotonDetalle'", LinearLayout.class);
        // The action button and its container layout are separate fields. Only the button gets a
        // listener, which calls onClickAcceder.
        view1 = ViewFinder.findRequiredView(view, IdResources.botonAccion, "field 'botonAccion' and method 'onClickAcceder'");
        activity.botonAccion = ViewFinder.castView(view1, IdResources.botonAccion, "field 'botonAccion'", Button.class);
        view1.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClickAcceder();
            }
        });
        // A third radio button with its own handler, separate from the two account-choice buttons
        // above.
        view1 = ViewFinder.findRequiredView(view, IdResources.usarmiCuentaRb, "field 'usarmiCuentaRb' and method 'onUsarMiCuentaRadioButtonClicked'");
        activity.usarmiCuentaRb = ViewFinder.castView(view1, IdResources.usarmiCuentaRb, "field 'usarmiCuentaRb'", RadioButton.class);
        view1.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onUsarMiCuentaRadioButtonClicked();
            }
        });
        activity.layoutEditarCamposNuevaCuenta = ViewFinder.findRequiredViewAsType(view, IdResources.layoutEditarCamposNuevaCuenta, "field 'layoutEditarCamposNuevaCuenta'", LinearLayout.class);
    }
}
