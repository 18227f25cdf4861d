/*
 * Declares the typed view fields for a data-binding layout with a scroll view, two input bindings,
 * five checkboxes, two buttons and two texts. ViewDataBinding supplies the binding behaviour
 * behind it. The constructor hands the component, root and local field count to ViewDataBinding
 * and stores the given references. Instances come from the static inflate methods, which go
 * through the data-binding runtime by layout id rather than constructing this abstract class
 * directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class ScrollFormBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final Button submitButton;

  /**
   * firstField, secondField and toolbarBinding hold binding objects, not views, so their inner
   * views are reached through those objects.
   */
  public final TextInputBinding firstField;

  public final CustomCheckboxView firstCheckbox;

  public final ContentBinding toolbarBinding;

  public final ScrollView scrollView;

  public final CustomCheckboxView fifthCheckbox;

  public final CustomCheckboxView fourthCheckbox;

  public final Button cancelButton;

  public final TextInputBinding secondField;

  public final TextView titleText;

  public final CustomCheckboxView thirdCheckbox;

  public final TextView messageText;

  public final CustomCheckboxView secondCheckbox;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The view
   * arguments are stored without checks, and their parameter order differs from the field
   * declaration order, so calls must follow this signature.
   */
  public ScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, CustomCheckboxView firstCheckbox,
      CustomCheckboxView secondCheckbox, CustomCheckboxView thirdCheckbox,
      CustomCheckboxView fourthCheckbox, CustomCheckboxView fifthCheckbox,
      TextInputBinding firstField, TextInputBinding secondField,
      ConstraintLayout contentLayout, ScrollView scrollView,
      ContentBinding toolbarBinding, TextView titleText,
      Button cancelButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.firstCheckbox = firstCheckbox;
    this.secondCheckbox = secondCheckbox;
    this.thirdCheckbox = thirdCheckbox;
    this.fourthCheckbox = fourthCheckbox;
    this.fifthCheckbox = fifthCheckbox;
    this.firstField = firstField;
    this.secondField = secondField;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.toolbarBinding = toolbarBinding;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
  }

  /**
   * Takes an explicit binding component. The one-argument inflate calls this with
   * DataBindingUtil's default component.
   */
  @Deprecated
  public static ScrollFormBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates by numeric layout id with no parent and no attaching. The generic return casts the
    // binding produced for that layout to this type.
    return ViewDataBinding.inflateInternal(inflater, 2131558462, null, false, component);
  }

  /**
   * Supplies the default component, so callers that need no custom component can skip the
   * deprecated overload.
   */
  public static ScrollFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
