/*
 * Exposes a form layout's views as public final fields: six checkboxes, three sets of edit text,
 * label and input layout, two spinners, twelve numbered labels, and the layouts and scroll view
 * around them. The constructor receives every view already resolved and only stores it, so each
 * field is set once and never changes.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

public abstract class CheckboxFormBinding extends ViewDataBinding {
  /**
   * The six checkboxes are separate fields rather than a collection, so code reaches each one by
   * name.
   */
  public final CheckBox checkBoxOne;

  public final CheckBox checkBoxTwo;

  public final CheckBox checkBoxThree;

  public final CheckBox checkBoxFour;

  public final CheckBox checkBoxFive;

  public final CheckBox checkBoxSix;

  public final LinearLayout optionsLayout;

  /**
   * The first, second and third edit texts, labels and input layouts form parallel sets, paired
   * only by their position in the constructor's argument list.
   */
  public final AppCompatEditText firstEditText;

  public final AppCompatEditText secondEditText;

  public final AppCompatEditText thirdEditText;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextInputLayout firstInputLayout;

  public final TextInputLayout secondInputLayout;

  public final TextInputLayout thirdInputLayout;

  public final LinearLayout footerLayout;

  public final ScrollView rootScrollView;

  public final Spinner firstSpinner;

  public final Spinner secondSpinner;

  /**
   * label1 to label12 are plain TextViews, filled in the same order as the constructor arguments.
   */
  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public final TextView label6;

  public final TextView label7;

  public final TextView label8;

  public final TextView label9;

  public final TextView label10;

  public final TextView label11;

  public final TextView label12;

  /**
   * Many arguments share a type, so a caller that passes two of them in the wrong order still
   * compiles but stores each view in the other's field.
   */
  public CheckboxFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBoxOne, CheckBox checkBoxTwo, CheckBox checkBoxThree, CheckBox checkBoxFour,
      CheckBox checkBoxFive, CheckBox checkBoxSix, LinearLayout optionsLayout,
      AppCompatEditText firstEditText, AppCompatEditText secondEditText,
      AppCompatEditText thirdEditText, TextView firstLabel, TextView secondLabel,
      TextView thirdLabel, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
      TextInputLayout thirdInputLayout, LinearLayout footerLayout, ScrollView rootScrollView,
      Spinner firstSpinner, Spinner secondSpinner, TextView label1, TextView label2, TextView label3,
      TextView label4, TextView label5, TextView label6, TextView label7, TextView label8,
      TextView label9, TextView label10, TextView label11, TextView label12) {
    // Hands the binding component, root view and count of observed local fields to ViewDataBinding
    // before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.checkBoxThree = checkBoxThree;
    this.checkBoxFour = checkBoxFour;
    this.checkBoxFive = checkBoxFive;
    this.checkBoxSix = checkBoxSix;
    this.optionsLayout = optionsLayout;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.footerLayout = footerLayout;
    this.rootScrollView = rootScrollView;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
  }
}
