package com.prinevio.azkarga.presentation.screen.editprofile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.presentation.customviews.CustomPassEditText.CustomPasswordEditText;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import es.prinevio.recargaverde.R;

import java.io.IOException;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import com.prinevio.dependencies.clases.BaseFragment;
import unnamed.DialogUtils;
import unnamed.EditProfileViewModel;
import unnamed.ImageLoader;
import unnamed.ImageUtils;
import unnamed.OnClickBottomSheetListener;
import unnamed.PermissionUtils;
import unnamed.SnackbarHelper;
import unnamed.SnackBarMessage;
import unnamed.ScreenViewModelFactory;

/**
 * Profile editing screen: shows the account, lets the user change email, password and avatar, and
 * reports saves back through the hosting activity's listener.
 */
public class EditProfileFragment extends BaseFragment {

  /**
   * Used both as activity request codes and permission request codes, so camera and gallery
   * results are routed by the same value in both callbacks.
   */
  private static final int REQUEST_CAMERA = 0;
  private static final int REQUEST_GALLERY = 1;
  /**
   * Target size in pixels of the avatar's longer side after scaling.
   */
  private static final int WIDTH_IMAGE_AVATAR = 480;
  @BindView(R.id.imgBtnAvatar)
  public
  ImageButton imgBtnAvatar;
  @BindView(R.id.tvName)
  public
  TextView tvName;
  @BindView(R.id.tvAddress)
  public
  TextView tvAddress;
  @BindView(R.id.tvNif)
  public
  TextView tvNif;
  @BindView(R.id.editEmail)
  public
  EditText editEmail;
  @BindView(R.id.editPassword)
  public
  CustomPasswordEditText editPassword;
  @BindView(R.id.editConfirmPassword)
  public
  EditText editConfirmPassword;
  @BindView(R.id.imgMinLenght)
  public
  ImageView imgMinLenght;
  @BindView(R.id.tvMinLenght)
  public
  TextView tvMinLenght;
  @BindView(R.id.imgNumber)
  public
  ImageView imgNumber;
  @BindView(R.id.tvNumber)
  public
  TextView tvNumber;
  @BindView(R.id.imgBlankSpace)
  public
  ImageView imgBlankSpace;
  @BindView(R.id.tvBlankSpace)
  public
  TextView tvBlankSpace;
  @BindView(R.id.imgCase)
  public
  ImageView imgCase;
  @BindView(R.id.tvCase)
  public
  TextView tvCase;
  @BindView(R.id.btnSave)
  public
  Button btnSave;
  @BindView(R.id.viewSnack)
  public
  CoordinatorLayout viewSnack;
  public EditProfileViewModel viewModel;
  @Inject
  public ScreenViewModelFactory viewModelFactory;
  public Context context;
  public NewAccount account;
  public boolean imageChanged = false;
  public OnClickBottomSheetListener listener;
  /**
   * Inverted at use: the listener is notified only when this is false. Kept in the arguments too,
   * for a fragment that the system recreates.
   */
  public boolean notifyListener;
  public NewAccount editedAccount;
  @BindView(R.id.pswdChecker)
  public
  View pswdChecker;
  public AccountManager accountManager;

  /**
   * Used when the system recreates the fragment: onCreateView takes the main screen's account
   * manager and the listener flag from the arguments.
   */
  public EditProfileFragment() {
  }

  /**
   * Constructor
   */
  public EditProfileFragment(AccountManager accountManager, boolean notifyListener) {
    this.notifyListener = notifyListener;
    this.accountManager = accountManager;
    Bundle args = new Bundle();
    args.putBoolean("notifyListener", notifyListener);
    setArguments(args);
  }

  /**
   * onAttach
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The host activity must implement OnClickBottomSheetListener; otherwise attaching fails at
    // once with a message naming the context.
    try {
      this.listener = (OnClickBottomSheetListener) context;
    } catch (ClassCastException e1) {
      throw new ClassCastException(context.toString()
              + " must implement OnClickBottomSheetListener");
    }
  }

  /**
   * onCreateView
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inject
    AzkargaApplication.getInstance().getAppComponent().inject(this);
    if (this.accountManager == null) {
      this.accountManager = AzkargaApplication.getInstance().getAccountManager();
      this.notifyListener = requireArguments().getBoolean("notifyListener");
    }

    // Get the context
    this.context = getContext();

    // Return the view
    return inflater.inflate(R.layout.fragment_edit_profile, container, false);
  }

  /**
   * OnDetach
   */
  @Override
  public void onDetach() {
    super.onDetach();
    // Dropped so a detached fragment never calls back into the old activity.
    this.listener = null;
  }

  /**
   * onViewCreated
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    AnalyticsTracker.trackScreenNames("Sobre mi", "108");
    this.initViews(view);
    this.observeViewModel();

    // Takes the current snapshot for saveChanges to compare against; it is not refreshed when the
    // observed value changes, only editedAccount is.
    this.account = this.accountManager.getNewAccount().getValue();
    this.accountManager.getUserTaxDirection(this.account);
    // Bind the account to the ui
    this
            .accountManager.getNewAccount()
            .observe(this.getViewLifecycleOwner(), this::bindAccount);

  }


  /**
   * onActivityResult
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    // Any non-OK result, including a cancelled picker, leaves the avatar and imageChanged
    // untouched.
    if (resultCode != Activity.RESULT_OK) {
      return; // User action cancelled
    }

    Bitmap bitmap = null;

    // Take image from camera
    if (requestCode == REQUEST_CAMERA) {
      // The camera returns only a thumbnail bitmap under the "data" extra; a missing extras bundle
      // throws.
      Bundle extras = intent.getExtras();
      bitmap = (Bitmap) Objects.requireNonNull(extras).get("data");

      // Take image from gallery
    } else if (requestCode == REQUEST_GALLERY) {
      Uri selectedImage = intent.getData();
      try {
        // MediaStore getBitmap is used below API 28, ImageDecoder from 28 on.
        if (Build.VERSION.SDK_INT < 28) {
          bitmap = MediaStore.Images.Media.getBitmap(
                  Objects.requireNonNull(this.getActivity()).getContentResolver(),
                  selectedImage);
        } else {
          // Update for API 28
          ImageDecoder.Source source = ImageDecoder.createSource(
                  Objects.requireNonNull(this.getActivity()).getContentResolver(),
                  selectedImage);
          bitmap = ImageDecoder.decodeBitmap(source);
        }
      } catch (IOException ignored) {
        return;
      }
    }

    // If the request code is unknown, the bitmap stays null, the avatar is cleared and
    // imageChanged is still set.
    Bitmap resizeBitmap = null;
    if (bitmap != null) {
      // The longer side becomes 480 and the other keeps the ratio, e.g. 600x800 gives 360x480 and
      // 1000x500 gives 480x240. Square images take the else branch and become 480x480.
      if (bitmap.getHeight() > bitmap.getWidth()) { //Portrait image
        float aspectRatio = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
        resizeBitmap =
                Bitmap.createScaledBitmap(bitmap, Math.round(aspectRatio * WIDTH_IMAGE_AVATAR),
                        WIDTH_IMAGE_AVATAR, false);
      } else {
        float aspectRatio = ((float) bitmap.getHeight()) / ((float) bitmap.getWidth());
        resizeBitmap =
                Bitmap.createScaledBitmap(bitmap, WIDTH_IMAGE_AVATAR,
                        Math.round((aspectRatio * WIDTH_IMAGE_AVATAR)),
                        false);
      }

    }
    // Set the image in the button
    this.imgBtnAvatar.setImageBitmap(resizeBitmap);
    this.imageChanged = true;

  }

  /**
   * On request permissions result
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    switch (requestCode) {
      // Permission camera
      case REQUEST_CAMERA:
        // An empty grant array means the request was interrupted, so it is treated as a denial and
        // nothing opens.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          // Permission was granted, open camera
          this.openCamera();
        }
        break;

      // Permission gallery
      case REQUEST_GALLERY:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          // Permission was granted, open gallery
          this.openGallery();
        }
        break;

      default:
        break;
    }
  }

  // region Events

  // region Click events

  @OnClick(R.id.imgBtnAvatar)
  public void changeAvatar() {
    // Ask whether to take the image from the gallery or the camera
    this.showImageSourceDialog();
  }

  @OnClick(R.id.btnSave)
  public void saveChanges() {
    // Get data
    String email = this.editEmail.getText().toString().trim();
    String password = Objects.requireNonNull(this.editPassword.getText()).toString();
    String confirmPassword = this.editConfirmPassword.getText().toString();
    // The photo is read from whatever the avatar button shows, so it is sent even when unchanged.
    byte[] photo = ImageUtils.toByteArray(this.imgBtnAvatar);

    // Check the fields
    boolean emailChanged = !email.equals(this.account.getCodUsuario());
    // The password counts as changed if either field has any text, so a stray confirmation alone
    // still triggers validation.
    boolean passwordChanged = !password.isEmpty() || !confirmPassword.isEmpty();

    // Save the changes
    if ((emailChanged || passwordChanged || this.imageChanged) &&
            this.viewModel.validateFields(email, password, confirmPassword, emailChanged,
            passwordChanged)) {
      this.viewModel.updateProfile(this.account.getIdUsuario(), email, password, photo);
    }
  }

  // endregion

  // endregion

  // region Private methods

  /**
   * Creates the view model and observes its data
   */
  public final void observeViewModel() {
    // Must run before bindAccount fires, because bindAccount validates the password through this
    // view model.
    this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(EditProfileViewModel.class);

    // Saved
    this.viewModel.getSaved().observe(this.getViewLifecycleOwner(), this::showSaveResult);

    // Validation password min length
    this.viewModel.getMinLengthValid().observe(this.getViewLifecycleOwner(), this::updateMinLengthValidation);

    // Validation password numbers
    this.viewModel.getNumberValid().observe(this.getViewLifecycleOwner(), this::updateNumberValidation);

    // Validation password blank space
    this.viewModel.getBlankSpaceValid().observe(this.getViewLifecycleOwner(), this::updateBlankSpaceValidation);

    // Validation password case
    this.viewModel.getCaseValid().observe(this.getViewLifecycleOwner(), this::updateCaseValidation);

    // isLoading
    this.viewModel.isLoading().observe(this.getViewLifecycleOwner(), this::showLoading);

    // Snack bar
    this.viewModel.getSnackBarMessage().observe(this.getViewLifecycleOwner(),
            this::showSnackBar);

  }

  public final void initViews(View v) {
    ButterKnife.bind(this, v);
    this.addPasswordWatcher();
  }

  /**
   * A null state leaves the icon and colour as they are, so a rule with no result yet shows
   * nothing new.
   */
  public final void setValidationState(ImageView imageView, TextView textView, Boolean validation) {
    if (validation != null) {
      if (Boolean.TRUE.equals(validation)) {
        imageView.setImageDrawable(ContextCompat.getDrawable(this.context,
                R.drawable.icon_default_ok));
        textView
                .setTextColor(ContextCompat.getColor(this.context, R.color.light_green_100));
      } else {
        imageView.setImageDrawable(ContextCompat.getDrawable(this.context,
                R.drawable.icon_default_ko));
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.red));
      }
    }
  }

  public final void bindAccount(NewAccount account) {
    if (account != null) {
      // Keeps a reference to the observed account, so the email change after a successful save is
      // applied to that same object.
      this.editedAccount = account;
      this.tvName.setText(account.getFullName());
      this.tvAddress.setText(account.getAddress());
      // Throws if the account has no customer data.
      this.tvNif.setText(account.getCustomerData().getIdentificationNumber());
      this.editEmail.setText(account.getCodUsuario());

      // Set the profile photo in the button
      if (account.getPhoto() != null) {
        // Build the request
        ImageLoader.with(this.context)
                .load(account.getPhoto())
                .placeholder(R.drawable.initials)
                .error(R.drawable.initials)
                .circleCrop().into(this.imgBtnAvatar);
      }
    }

    // Validate the initial password
    this.validatePassword(Objects.requireNonNull(this.editPassword.getText()).toString());
  }

  public final void addPasswordWatcher() {
    // Add notifications to listen changes
    this.editPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Validates on every keystroke, pushing the rule results back through the view model's
        // live data.
        validatePassword(s.toString());
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  public final void validatePassword(String password) {
    this.viewModel.validatePassword(password);
  }

  private void updateMinLengthValidation(Boolean validation) {
    this.setValidationState(this.imgMinLenght, this.tvMinLenght, validation);
  }

  private void updateNumberValidation(Boolean validation) {
    this.setValidationState(this.imgNumber, this.tvNumber, validation);
  }

  private void updateBlankSpaceValidation(Boolean validation) {
    this.setValidationState(this.imgBlankSpace, this.tvBlankSpace, validation);
  }

  private void updateCaseValidation(Boolean validation) {
    this.setValidationState(this.imgCase, this.tvCase, validation);
  }

  private void showLoading(Boolean visibility) {
    MainActivity.setLoading(this.getActivity(), visibility);
  }

  private void showSnackBar(SnackBarMessage snack) {
    SnackbarHelper.showSnackbar(snack, this.viewSnack);
  }

  // region Navigation

  // region Private methods

  /**
   * Opens the device gallery to get an image
   */
  public final void openGallery() {
    // Create the intent
    Intent intent = new Intent();
    // Any image type is accepted from a content picker.
    intent.setType("image/*");
    intent.setAction(Intent.ACTION_GET_CONTENT);

    // Check if the intent can be resolved
    if (intent.resolveActivity(Objects.requireNonNull(this.getActivity())
            .getApplicationContext()
            .getPackageManager()) != null) {
      this.startActivityForResult(intent, REQUEST_GALLERY);
    }
  }

  /**
   * Opens the device camera to get an image
   */
  public final void openCamera() {
    // Get the right intent for ImageCapture
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    if (intent.resolveActivity(this.getActivity().getPackageManager()) != null) {
      this.startActivityForResult(intent, REQUEST_CAMERA);
    }
  }

  // endregion

  // endregion

  /**
   * Notify the listener that the account has changed
   */
  public final void notifyAccountChanged(NewAccount account) {
    // Check if the listener is required and if the listener is not null
    if (!this.notifyListener && this.listener != null) {
      // Notify the listener

      this.listener.onAccountChanged(account);
    }
  }

  /**
   * Show the dialog depending if the user has saved or not
   */
  public final void showSaveResult(Boolean saved) {
    if (Boolean.TRUE.equals(saved)) {
      // Updates the account that will be passed to the listener after the successful save.
      this.editedAccount.setCodUsuario(this.editEmail.getText().toString().trim());
      // Refreshes the user data before the dialog, independent of whether the user taps accept.
      accountManager.getNewUserData();
      DialogUtils.showDialog(this.getActivity(),
              null,
              this.getString(R.string.title_activity_about_me),
              this.getString(R.string.save_ok),
              this.getString(R.string.accept),
              null,
              new DialogUtils.DialogListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                  dialog.dismiss();
                  // On accept the edited account goes to the listener and the screen closes via
                  // the activity's back handling.
                  EditProfileFragment.this
                          .notifyAccountChanged(EditProfileFragment.this.editedAccount);
                  Objects.requireNonNull(EditProfileFragment.this.getActivity())
                          .onBackPressed();
                }

                @Override
                public void onNegativeClick(Dialog dialog) {
                  dialog.dismiss();
                }
              });
    } else {
      // A null or false save result both show the failure dialog.
      DialogUtils.showDialog(this.getActivity(),
              null,
              this.getString(R.string.title_activity_about_me),
              this.getString(R.string.no_save),
              this.getString(R.string.accept),
              null,
              new DialogUtils.DialogListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                  dialog.dismiss();
                }

                @Override
                public void onNegativeClick(Dialog dialog) {
                }
              });
    }
  }

  /**
   * Shows a dialog to ask for permission from the device's camera or gallery
   */
  public final void showImageSourceDialog() {

    // The positive option is the gallery and the negative one the camera; each opens directly if
    // permission is held, otherwise requests it and continues in onRequestPermissionsResult.
    DialogUtils.showOptionsDialog(this.getActivity(),
            null,
            this.getString(R.string.set_image_title),
            this.getString(R.string.set_image_label),
            this.getString(R.string.gallery),
            this.getString(R.string.camera), new DialogUtils.DialogListener() {
              @Override
              public void onPositiveClick(Dialog dialog) {
                if (PermissionUtils.hasStoragePermission(EditProfileFragment.this.getContext())) {
                  // Permission was already granted, open gallery
                  EditProfileFragment.this.openGallery();
                } else {
                  // Permission was not granted, ask for it
                  PermissionUtils.requestStoragePermission(EditProfileFragment.this,
                          EditProfileFragment.REQUEST_GALLERY);
                }
              }

              @Override
              public void onNegativeClick(Dialog dialog) {
                if (PermissionUtils.hasCameraPermission(EditProfileFragment.this.getContext())) {
                  // The permission was granted, open camera
                  EditProfileFragment.this.openCamera();
                } else {
                  // The permission has not been granted, ask for it right away
                  PermissionUtils.requestCameraPermission(EditProfileFragment.this,
                          EditProfileFragment.REQUEST_CAMERA);
                }
              }
            }, true);

  }
  // endregion

}
