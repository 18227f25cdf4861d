/*
 * Data-binding holder for a password form: a save button, two compose-bridged password fields,
 * scroll and layout containers, and a nested header binding. The static inflate methods build it
 * from the password_form layout through ViewDataBinding, and the one-argument form uses the
 * default binding component.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.prinevio.compose.components.textfieldcompose.textfieldpassword.TextFieldPasswordComposeBridgeView;

public abstract class PasswordFormBinding extends ViewDataBinding {
  public final Button saveButton;

  public final LinearLayout formLayout;

  public final TextFieldPasswordComposeBridgeView passwordField;

  public final TextFieldPasswordComposeBridgeView confirmPasswordField;

  public final ScrollView scrollView;

  /**
   * A nested binding rather than a view; the header's views are reached through its fields.
   */
  public final ContentBinding headerBinding;

  public final LinearLayout buttonsLayout;

  public PasswordFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, LinearLayout formLayout, TextFieldPasswordComposeBridgeView passwordField,
      TextFieldPasswordComposeBridgeView confirmPasswordField, ScrollView scrollView,
      ContentBinding headerBinding, LinearLayout buttonsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.formLayout = formLayout;
    this.passwordField = passwordField;
    this.confirmPasswordField = confirmPasswordField;
    this.scrollView = scrollView;
    this.headerBinding = headerBinding;
    this.buttonsLayout = buttonsLayout;
  }

  public static PasswordFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordFormBinding inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<PasswordFormBinding>inflateInternal(inflater, R.layout.password_form, null, false, bindingComponent);
  }
}
