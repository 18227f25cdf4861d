/*
 * Connects LoginActivity to the views of its layout: the constructor looks up each view by
 * resource id in source, stores it in the matching activity field and routes three clickable views
 * to activity methods, and unbind undoes all of it. The constructor runs on the UI thread once the
 * layout exists; unbind may then run once, and a second call throws IllegalStateException.
 */
package com.prinevio.azkarga.presentation.screen.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.prinevio.azkarga.presentation.customviews.CustomPassEditText.CustomPasswordEditText;

import es.prinevio.recargaverde.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  protected LoginActivity target;

  private View viewRecoverPassword;

  private View viewSignIn;

  private View viewSignUp;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each click target, which is fetched untyped so one reference can be cast into the
    // activity field, kept in a private field for unbind and given a listener.
    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view has another class, so a mismatched layout fails here.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progressLogin, "field 'progress'", ProgressBar.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editLoginEmail, "field 'editEmail'", EditText.class);
    target.editPsswd = Utils.findRequiredViewAsType(source, R.id.editLoginPsswd, "field 'editPsswd'", CustomPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.tvLoginRecoverPassword, "field 'tvRecoverPassword' and method 'showRecoverPassword'");
    target.tvRecoverPassword = Utils.castView(view, R.id.tvLoginRecoverPassword, "field 'tvRecoverPassword'", TextView.class);
    viewRecoverPassword = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRecoverPassword();
      }
    });
    target.checkKeepSession = Utils.findRequiredViewAsType(source, R.id.checkLoginKeepSession, "field 'checkKeepSession'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnLoginSignIn, "field 'btnSignIn' and method 'doLogin'");
    target.btnSignIn = Utils.castView(view, R.id.btnLoginSignIn, "field 'btnSignIn'", Button.class);
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginSignUp, "field 'btnSingUp' and method 'showRegister'");
    target.btnSingUp = Utils.castView(view, R.id.btnLoginSignUp, "field 'btnSingUp'", Button.class);
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRegister();
      }
    });
    target.viewSnack = Utils.findRequiredView(source, R.id.viewSnack, "field 'viewSnack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.editEmail = null;
    target.editPsswd = null;
    target.tvRecoverPassword = null;
    target.checkKeepSession = null;
    target.btnSignIn = null;
    target.btnSingUp = null;
    target.viewSnack = null;

    // Removing listeners matters because each one captures target, which would otherwise keep the
    // activity reachable from its views.
    viewRecoverPassword.setOnClickListener(null);
    viewRecoverPassword = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
  }
}
