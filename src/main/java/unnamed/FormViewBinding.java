/*
 * Gives typed, final-field access to every required view of the activity_contact_us layout. The
 * one-argument inflate forwards to the three-argument inflate, which inflates the tree and hands
 * its root to bind. bind finds each of the thirty-nine child views under that root by id and
 * passes them all to the constructor in one call. The object keeps no state beyond these
 * references. If any id cannot be found, bind throws NullPointerException naming the first missing
 * one, so no partly filled binding is returned.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditText;
import com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView;
import com.prinevio.dependencies.customviews.azkarga.customdropdownspinner.CustomDropDownView;

public final class FormViewBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts its argument to ConstraintLayout only in the final return, so a
   * root of another type fails with ClassCastException after every lookup has passed.
   */
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  /**
   * headerLayout, footerLayout and addressLayout are found by id anywhere under rootView, not only
   * among its direct children.
   */
  public final ConstraintLayout headerLayout;

  public final TextView titleText;

  public final Button actionButton;

  public final ConstraintLayout footerLayout;

  /**
   * termsCheckbox, countryDropDown and customInput use project view classes. The view the layout
   * places at each of these ids must be an instance of that class, or the typed assignment in bind
   * fails.
   */
  public final CustomCheckboxView termsCheckbox;

  public final TextView firstValueText;

  public final TextView secondValueText;

  public final LinearLayout firstRowLayout;

  public final LinearLayout secondRowLayout;

  public final LinearLayout thirdRowLayout;

  public final TextInputEditText inputField;

  public final TextView hintOneText;

  /**
   * The five dividers are plain View, so any view class at those ids is accepted.
   */
  public final View firstDivider;

  public final TextView hintTwoText;

  public final LinearLayout fourthRowLayout;

  public final TextView hintThreeText;

  public final LinearLayout fifthRowLayout;

  public final View secondDivider;

  public final CustomDropDownView countryDropDown;

  public final ConstraintLayout addressLayout;

  public final TextView hintFourText;

  public final View thirdDivider;

  public final AppCompatEditText emailInput;

  public final View fourthDivider;

  public final AppCompatEditText phoneInput;

  public final TextView bottomTextOne;

  public final TextView bottomTextTwo;

  public final TextView labelText;

  public final TextView fieldLabelText;

  public final TextView hintFiveText;

  public final LinearLayout extraLayout;

  public final CustomEditText customInput;

  public final TextView addressText;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final View fifthDivider;

  public final TextView subtitleText;

  public final TextView errorText;

  /**
   * Assigns each argument to its field without checks. Only bind guarantees that all of them are
   * non-null, so direct callers must supply the full set themselves.
   */
  public FormViewBinding(ConstraintLayout rootView, ImageView imageView,
      ConstraintLayout headerLayout, TextView titleText, Button actionButton,
      ConstraintLayout footerLayout, CustomCheckboxView termsCheckbox, TextView firstValueText,
      TextView secondValueText, LinearLayout firstRowLayout, LinearLayout secondRowLayout,
      LinearLayout thirdRowLayout, TextInputEditText inputField, TextView hintOneText,
      View firstDivider, TextView hintTwoText, LinearLayout fourthRowLayout,
      TextView hintThreeText, LinearLayout fifthRowLayout, View secondDivider,
      CustomDropDownView countryDropDown, ConstraintLayout addressLayout, TextView hintFourText,
      View thirdDivider, AppCompatEditText emailInput, View fourthDivider,
      AppCompatEditText phoneInput, TextView bottomTextOne, TextView bottomTextTwo,
      TextView labelText, TextView fieldLabelText, TextView hintFiveText,
      LinearLayout extraLayout, CustomEditText customInput, TextView addressText,
      ImageView leftIcon, ImageView rightIcon, View fifthDivider, TextView subtitleText,
      TextView errorText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
    this.termsCheckbox = termsCheckbox;
    this.firstValueText = firstValueText;
    this.secondValueText = secondValueText;
    this.firstRowLayout = firstRowLayout;
    this.secondRowLayout = secondRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.inputField = inputField;
    this.hintOneText = hintOneText;
    this.firstDivider = firstDivider;
    this.hintTwoText = hintTwoText;
    this.fourthRowLayout = fourthRowLayout;
    this.hintThreeText = hintThreeText;
    this.fifthRowLayout = fifthRowLayout;
    this.secondDivider = secondDivider;
    this.countryDropDown = countryDropDown;
    this.addressLayout = addressLayout;
    this.hintFourText = hintFourText;
    this.thirdDivider = thirdDivider;
    this.emailInput = emailInput;
    this.fourthDivider = fourthDivider;
    this.phoneInput = phoneInput;
    this.bottomTextOne = bottomTextOne;
    this.bottomTextTwo = bottomTextTwo;
    this.labelText = labelText;
    this.fieldLabelText = fieldLabelText;
    this.hintFiveText = hintFiveText;
    this.extraLayout = extraLayout;
    this.customInput = customInput;
    this.addressText = addressText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.fifthDivider = fifthDivider;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout rather than plain View.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that delegates with a null parent and false, so the root is neither given
   * layout parameters from a parent nor attached.
   */
  public static FormViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FormViewBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. parent is used only to build layout
    // parameters, and the call returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // parent is marked nullable, but it is dereferenced when attachToParent is true, so that case
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a missing id surfaces as the same NullPointerException
    // as a direct bind call.
    return bind(root);
  }

  public static FormViewBinding bind(View rootView) {
    // Set before each lookup and never reset, so when a break leaves the block it still holds the
    // id that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block. Success returns from inside it, so
    // control reaches the code after the block only when a view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. With two missing ids, only the
      // earlier one is reported.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of an unrelated class at this id throws ClassCastException instead of the missing-id
      // error.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      CustomCheckboxView termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.first_value_text;
      TextView firstValueText = ViewBindings.findChildViewById(rootView, id);
      if (firstValueText == null) {
        break missingId;
      }

      id = R.id.second_value_text;
      TextView secondValueText = ViewBindings.findChildViewById(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      id = R.id.first_row_layout;
      LinearLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }

      id = R.id.second_row_layout;
      LinearLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.third_row_layout;
      LinearLayout thirdRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRowLayout == null) {
        break missingId;
      }

      id = R.id.input_field;
      // inputField, emailInput and phoneInput are checked against different edit-text classes.
      // Each layout view must be an instance of its field's type, not just any editable view.
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.hint_one_text;
      TextView hintOneText = ViewBindings.findChildViewById(rootView, id);
      if (hintOneText == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.hint_two_text;
      TextView hintTwoText = ViewBindings.findChildViewById(rootView, id);
      if (hintTwoText == null) {
        break missingId;
      }

      id = R.id.fourth_row_layout;
      LinearLayout fourthRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthRowLayout == null) {
        break missingId;
      }

      id = R.id.hint_three_text;
      TextView hintThreeText = ViewBindings.findChildViewById(rootView, id);
      if (hintThreeText == null) {
        break missingId;
      }

      id = R.id.fifth_row_layout;
      LinearLayout fifthRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthRowLayout == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.country_drop_down;
      // No view in this layout is optional. A missing dropdown ends bind the same way as any other
      // missing view.
      CustomDropDownView countryDropDown = ViewBindings.findChildViewById(rootView, id);
      if (countryDropDown == null) {
        break missingId;
      }

      id = R.id.address_layout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.hint_four_text;
      TextView hintFourText = ViewBindings.findChildViewById(rootView, id);
      if (hintFourText == null) {
        break missingId;
      }

      id = R.id.third_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.email_input;
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.fourth_divider;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      id = R.id.phone_input;
      AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.bottom_text_one;
      TextView bottomTextOne = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextOne == null) {
        break missingId;
      }

      id = R.id.bottom_text_two;
      TextView bottomTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextTwo == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.field_label_text;
      TextView fieldLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabelText == null) {
        break missingId;
      }

      id = R.id.hint_five_text;
      TextView hintFiveText = ViewBindings.findChildViewById(rootView, id);
      if (hintFiveText == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.custom_input;
      // customInput has the same lookup and failure rule as the standard widgets. Only its
      // declared type differs.
      CustomEditText customInput = ViewBindings.findChildViewById(rootView, id);
      if (customInput == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.fifth_divider;
      View fifthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fifthDivider == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Reached only after all thirty-nine lookups succeed. Arguments are positional and must
      // follow the constructor's parameter order, since many share a type and a swap would compile
      // silently.
      return new FormViewBinding((ConstraintLayout) rootView, imageView, headerLayout, titleText,
          actionButton, footerLayout, termsCheckbox, firstValueText, secondValueText,
          firstRowLayout, secondRowLayout, thirdRowLayout, inputField, hintOneText, firstDivider,
          hintTwoText, fourthRowLayout, hintThreeText, fifthRowLayout, secondDivider,
          countryDropDown, addressLayout, hintFourText, thirdDivider, emailInput, fourthDivider,
          phoneInput, bottomTextOne, bottomTextTwo, labelText, fieldLabelText, hintFiveText,
          extraLayout, customInput, addressText, leftIcon, rightIcon, fifthDivider, subtitleText,
          errorText);
    }
    // getResourceName turns the int id into a package:type/entry string. For example, if
    // error_text is the only missing view, every earlier lookup passes, id holds R.id.error_text,
    // and the message ends in id/error_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The error names which view the layout lacks, so the failure happens at bind time rather than
    // later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
