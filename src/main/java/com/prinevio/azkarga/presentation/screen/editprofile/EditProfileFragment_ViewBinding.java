/*
 * Connects an EditProfileFragment to its inflated layout through ButterKnife's Utils lookups. The
 * constructor fills the avatar, profile text, email and password fields, the four password-rule
 * icon and label pairs, the snackbar container and the password checker. It also wires the avatar
 * and save views to changeAvatar and saveChanges. Both clickable views are kept here so unbind can
 * remove their listeners before it nulls every field the constructor set. Construct it on the UI
 * thread after inflation, and unbind once the view is released.
 */
package com.prinevio.azkarga.presentation.screen.editprofile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.prinevio.azkarga.presentation.customviews.CustomPassEditText.CustomPasswordEditText;

import es.prinevio.recargaverde.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind nulls it, so a repeated unbind call does nothing.
   */
  private EditProfileFragment target;

  /**
   * Kept only so unbind can detach the avatar's click listener.
   */
  private View viewAvatar;

  /**
   * Kept only so unbind can detach the save button's click listener.
   */
  private View viewSave;

  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    // Reused for the two views that carry both a field and a click handler: each is found once,
    // saved for unbind, then cast into the fragment's field.
    View view;
    // Utils throws IllegalStateException if the id is missing or the view has the wrong type, and
    // the description string goes into that message.
    view = Utils.findRequiredView(source, R.id.imgBtnEditProfileAvatar, "field 'imgBtnAvatar' and method 'changeAvatar'");
    viewAvatar = view;
    target.imgBtnAvatar = Utils.castView(view, R.id.imgBtnEditProfileAvatar, "field 'imgBtnAvatar'", ImageButton.class);
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession,
    // so a double tap opens the image-source choice only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeAvatar();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvEditProfileName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvEditProfileAddress, "field 'tvAddress'", TextView.class);
    target.tvNif = Utils.findRequiredViewAsType(source, R.id.tvEditProfileNif, "field 'tvNif'", TextView.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEditProfileEmail, "field 'editEmail'", EditText.class);
    // Cast to CustomPasswordEditText, the type of the fragment's field; a plain EditText at this
    // id would fail the lookup.
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editEditProfilePassword, "field 'editPassword'", CustomPasswordEditText.class);
    target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editEditProfileConfirmPassword, "field 'editConfirmPassword'", EditText.class);
    target.imgMinLenght = Utils.findRequiredViewAsType(source, R.id.imgValidationPswdMinLenght, "field 'imgMinLenght'", ImageView.class);
    target.tvMinLenght = Utils.findRequiredViewAsType(source, R.id.tvValidationPswdMinLenght, "field 'tvMinLenght'", TextView.class);
    target.imgNumber = Utils.findRequiredViewAsType(source, R.id.imgValidationPswdNumber, "field 'imgNumber'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvValidationPswdNumber, "field 'tvNumber'", TextView.class);
    target.imgBlankSpace = Utils.findRequiredViewAsType(source, R.id.imgValidationPswdBlankSpace, "field 'imgBlankSpace'", ImageView.class);
    target.tvBlankSpace = Utils.findRequiredViewAsType(source, R.id.tvValidationPswdBlankSpace, "field 'tvBlankSpace'", TextView.class);
    target.imgCase = Utils.findRequiredViewAsType(source, R.id.imgValidationPswdCase, "field 'imgCase'", ImageView.class);
    target.tvCase = Utils.findRequiredViewAsType(source, R.id.tvValidationPswdCase, "field 'tvCase'", TextView.class);
    target.viewSnack = Utils.findRequiredViewAsType(source, R.id.viewSnack, "field 'viewSnack'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.btnEditProfileSave, "field 'btnSave' and method 'saveChanges'");
    viewSave = view;
    target.btnSave = Utils.castView(view, R.id.btnEditProfileSave, "field 'btnSave'", Button.class);
    // Debounced as well, so a double tap on save does not run saveChanges twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveChanges();
      }
    });
    // Bound without a view type, since the field is a plain View.
    target.pswdChecker = Utils.findRequiredView(source, R.id.pswd_checker, "field 'pswdChecker'");
  }

  /**
   * Clears the bound fields and click listeners so the view tree can be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else makes unbind idempotent: a second call returns before
    // touching the listener fields it already nulled.
    EditProfileFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.imgBtnAvatar = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvNif = null;
    target.editEmail = null;
    target.editPassword = null;
    target.editConfirmPassword = null;
    target.imgMinLenght = null;
    target.tvMinLenght = null;
    target.imgNumber = null;
    target.tvNumber = null;
    target.imgBlankSpace = null;
    target.tvBlankSpace = null;
    target.imgCase = null;
    target.tvCase = null;
    target.viewSnack = null;
    target.btnSave = null;
    target.pswdChecker = null;

    // Dropping the listeners releases the anonymous click handlers, which capture the fragment.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
