/*
 * Runs the first step of the profile edit flow. It reads a NewAccount and an edit-mode flag from
 * its arguments, fills the identity fields, and lets the user replace the avatar through the photo
 * picker or the camera, scaling the result and marking it for upload. An activity-scoped
 * DeltaUserRegisterViewModel links it to the rest of the flow: its LiveData flags make this
 * fragment register the user, show a customer-support dialog, or show a success dialog that tells
 * the NavigationListener the edit is finished. dispose uploads the photo only after a new one was
 * set.
 */
package com.prinevio.azkarga.presentation.screen.editprofile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;
import com.prinevio.azkarga.presentation.model.AccountManager;

import java.io.IOException;

import unnamed.PermissionUtils;
import unnamed.DialogLifecycleListener;
import unnamed.FeatureFlags;
import unnamed.FragmentEditProfileFirstStepBinding;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ImageUtils;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.NavigationListener;
import androidx.annotation.Nullable;
import unnamed.DeltaUserRegisterViewModel;
import unnamed.Validator;
import unnamed.ValidationCallback;
import unnamed.ScreenViewModelFactory;

/**
 * EditProfileFirstStepFragment is the first step of the "Edit Profile" process
 */
public class EditProfileFirstStepFragment extends BaseFragment implements Validator, ValidationCallback {

    /**
     * Valid only while the view exists; every view access, including the one in dispose, goes
     * through it.
     */
    public FragmentEditProfileFirstStepBinding binding;
    /**
     * Null unless the attached context implements NavigationListener, and reset in onDetach, so
     * every use is null-checked.
     */
    public NavigationListener listener;
    public ScreenViewModelFactory viewModelFactory;
    /**
     * Null until observeViewModel runs, and it stays null if no activity is attached at that
     * point.
     */
    public DeltaUserRegisterViewModel viewModel;
    /**
     * Set only by setPhotoBitmap after a scaled bitmap was shown; dispose uploads only when it is
     * true.
     */
    public boolean hasNewPhoto = false;

    /**
     * Read from the "mode" argument; it decides which rows are visible and whether the success
     * dialog can appear.
     */
    public boolean editMode;
    public AccountManager accountManager;
    public NewAccount newAccount;

    /**
     * Assigned in registerForActivityResult during onCreateView; launchPhotoPicker needs it to be
     * non-null.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher = null;

    /**
     * Returns a new instance of {@link EditProfileFirstStepFragment}
     */
    public static EditProfileFirstStepFragment newInstance(NewAccount newAccount, boolean editMode) {
        // The "newAccount" and "mode" keys must match the ones read in readArguments, and
        // putSerializable requires NewAccount to be Serializable.
        Bundle arguments = new Bundle();
        arguments.putSerializable("newAccount", newAccount);
        arguments.putBoolean("mode", editMode);
        EditProfileFirstStepFragment fragment = new EditProfileFirstStepFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentEditProfileFirstStepBinding.inflate(getLayoutInflater());
        // The launcher is registered here, before the fragment starts, as the Activity Result API
        // requires; arguments are read before setupViews and populateFields use editMode and
        // newAccount.
        registerForActivityResult();
        readArguments();
        // Injection runs before observeViewModel passes viewModelFactory to the provider; the two
        // casts after it throw ClassCastException unless the host is an EditProfileActivity.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        ((EditProfileActivity) requireActivity()).setShowingCancellation(false);
        ((EditProfileActivity) requireActivity()).setSecondButtonVisible(true);
        setupViews();
        populateFields();
        // Runs after populateFields and resets the photo view to the default avatar each time the
        // view is created, so a photo chosen earlier is not kept across view recreation.
        setDefaultAvatar(newAccount);
        observeViewModel();
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NavigationListener) {
            listener = (NavigationListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the address of the account taken from the arguments when the fragment leaves its
        // activity, along with the listener.
        newAccount.getCustomerData().setAddress(null);
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills the text fields on every resume, for example after returning from
        // ChangePassActivity; the photo is left as it is.
        populateFields();
    }

    @Override
    public boolean canContinue() {
        // Nothing on this step blocks moving on.
        return true;
    }

    /**
     * Uploads the new photo, if the user chose one
     */
    @Override
    public void dispose() {
        // The image view's current drawable is converted even when it will not be uploaded; the
        // upload runs only after setPhotoBitmap has set hasNewPhoto.
        byte[] photo = ImageUtils.toByteArray(binding.photoImage);
        if (hasNewPhoto) viewModel.uploadPhoto(null, photo);
    }

    @Override
    public boolean matches2(String value) {
        // Hands the account's identification number to the view model as a side effect and always
        // reports a match, whatever value is passed.
        viewModel.setIdentificationNumber(newAccount.getCustomerData().getIdentificationNumber());
        return true;
    }


    /**
     * Read the arguments of the fragment
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        // Without arguments both fields keep their defaults: newAccount stays null, which makes
        // populateFields skip, and editMode stays false.
        if (arguments != null) {
            newAccount = (NewAccount) arguments.getSerializable("newAccount");
            editMode = arguments.getBoolean("mode");
        }
    }

    /**
     * Setup views of the layout
     */
    private void setupViews() {
        // The full-name row is shown only outside edit mode and the edit-only section only inside
        // it; populateFields follows the same rule for the name text.
        if (editMode) {
            binding.fullNameLabel.setVisibility(View.GONE);
            binding.fullNameText.setVisibility(View.GONE);
        } else {
            binding.editOnlySection.setVisibility(View.GONE);
        }
        binding.changePasswordButton.setOnClickListener(this::onChangePasswordClick);
        binding.photoImage.setOnClickListener(this::onAddPhotoClick);
    }

    /**
     * Observed for both getAddressLoading and getRegistrationCompleted; a dialog appears only when
     * the emitted value is true and editMode is set.
     */
    private void showEditSuccessDialog(boolean b) {
        if (b && editMode) {
            String title = getString(2131953871);
            String body = getString(2131954130);
            AppDialogCustomView.showDialogWithCallback(getActivity(), false, null, title, body, getString(2131952034), "", new DialogLifecycleListener() {
                @Override
                public void onDialogShown(Dialog dialog) {
                    dialog.dismiss();
                    // Setting addressLoading to false re-triggers this same observer with false,
                    // which shows nothing, so that flag does not bring the dialog back.
                    viewModel.getAddressLoading().setValue(false);
                    if (listener != null) listener.onEditFinished();
                }

                @Override
                public void onDialogDismissed(Dialog dialog) {
                }
            }, false);
        }
    }

    /**
     * Populate the fields in the layout
     */
    private void populateFields() {
        if (newAccount != null) {
            if (!editMode) {
                binding.fullNameText.setText(newAccount.getFullName());
            }
            binding.identificationNumberText.setText(newAccount.getCustomerData().getIdentificationNumber());
            binding.userCodeText.setText(newAccount.getCodUsuario());
            // Shows a fixed string resource in the password field rather than any stored value.
            binding.passwordText.setText(2131954144);
        }
    }

    /**
     * Observe data changes in the view model
     */
    private void observeViewModel() {
        // Without an activity no view model is obtained and no observers are registered.
        if (getActivity() != null) {
            // Activity-scoped, so this instance is shared with anything else in the activity that
            // requests DeltaUserRegisterViewModel.
            viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(DeltaUserRegisterViewModel.class);
            // The observers are tied to the view lifecycle, so they stop when the view is
            // destroyed and are added again on the next onCreateView.
            viewModel.getDeltaCustomerFlag().observe(getViewLifecycleOwner(), this::handleAccountCheck);
            viewModel.getUserAlreadyExists().observe(getViewLifecycleOwner(), this::showSupportDialog);
            viewModel.getAddressLoading().observe(getViewLifecycleOwner(), this::showEditSuccessDialog);
            viewModel.getRegistrationCompleted().observe(getViewLifecycleOwner(), this::showEditSuccessDialog);
        }
    }

    /**
     * Registers the user when the customer data is valid, otherwise offers to call customer support
     */
    private void handleAccountCheck(Boolean b) {
        // Proceeds only when the emitted flag is true and the view model's customer check is also
        // true; a null from either one counts as false.
        if (Boolean.TRUE.equals(b) && Boolean.TRUE.equals(viewModel.getDeltaCustomer())) {
            // Only an explicit FALSE leads to registration; TRUE or null for the fictitious
            // address shows the support dialog instead.
            if (Boolean.FALSE.equals(viewModel.getFictitiousAddress())) {
                // Both registerUser branches pass the current accountManager value, null or not,
                // with the same fixed remaining arguments.
                viewModel.setEditing(true);
                if (accountManager != null)
                    viewModel.registerUser(null, "0", "", "", "", "", "", accountManager);
                else viewModel.registerUser(null, "0", "", "", "", "", "", null);
            } else {
                String title = getString(2131954562);
                // The configured support number is put into the message format, and
                // CallSupportDialogListener dials that same number.
                String message = String.format(getString(2131954157), AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE"));
                AppDialogCustomView.showDialogWithCallback(getActivity(), true, null, title, message, getString(2131954150),
                        null, new CallSupportDialogListener(this), false);
            }
        }
    }

    private void showSupportDialog(Boolean b) {
        // Shown when the view model reports that the user already exists; false or null shows
        // nothing.
        if (Boolean.TRUE.equals(b)) {
            String title = getString(2131954562);
            String message = String.format(getString(2131954157), AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE"));
            AppDialogCustomView.showDialogWithCallback(getActivity(), true, null, title, message, getString(2131954150),
                    null, new CallSupportDialogCallback(this), false);
        }
    }

    /**
     * Called when the user clicks on the "Change Password" button
     *
     * @param view Current view.
     */
    private void onChangePasswordClick(View view) {
        // The shared FeatureFlags instance stops a second click from opening another
        // ChangePassActivity; this fragment only sets the flag and never clears it.
        if(!FeatureFlags.getInstance().isChangePasswordOpen()) {
            FeatureFlags.getInstance().setChangePasswordOpen(true);
            startActivity(new Intent(getActivity(), ChangePassActivity.class));
        }
    }

    /**
     * Register the launcher used to pick images
     */
    private void registerForActivityResult() {
        // The picker's result, a Uri or null when cancelled, is delivered to onImagePicked.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onImagePicked);
    }

    /**
     * Called when an image has been picked
     *
     * @param uri {@link Uri} of the selected image
     */
    public final void onImagePicked(Uri uri) {
        // A null Uri means the picker was cancelled, so nothing changes.
        if (uri != null) {
            Bitmap bitmap = null;
            try {
                // An IOException while decoding leaves bitmap null, which setPhotoBitmap ignores,
                // so the current photo stays.
                ImageDecoder.Source source = ImageDecoder.createSource(requireActivity().getContentResolver(), uri);
                bitmap = ImageDecoder.decodeBitmap(source);
            } catch (IOException ignore) {} // leave bitmap as null
            setPhotoBitmap(bitmap);
        }
    }

    /**
     * Called when the user clicks on the "Add Photo" button
     *
     * @param view Current view.
     */
    private void onAddPhotoClick(View view) {
        showPhotoOptionsDialog();
    }

    /**
     * Launch an activity to pick a photo from the device
     */
    public final void launchPhotoPicker() {
        pickImageLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    private static void launchPhotoPickerFor(EditProfileFirstStepFragment fragment) {
        fragment.launchPhotoPicker();
    }

    private static void launchCameraFor(EditProfileFirstStepFragment fragment) {
        fragment.launchCamera();
    }

    /**
     * The callback's onDialogShown opens the image picker, and onDialogDismissed opens the camera,
     * asking for camera permission first when it is missing.
     */
    public final void showPhotoOptionsDialog() {
        String title = getString(2131954495);
        String message = getString(2131954494);

        AppDialogCustomView.showDialogWithCallback(getActivity(), false, null, title, message, getString(2131953095),
                getString(2131952262), new DialogLifecycleListener() {

                    @Override
                    public void onDialogShown(Dialog dialog) {
                        launchPhotoPickerFor(EditProfileFirstStepFragment.this);
                    }

                    @Override
                    public void onDialogDismissed(Dialog dialog) {
                        if (PermissionUtils.hasCameraPermission(getContext())) {
                            launchCameraFor(EditProfileFirstStepFragment.this);
                        } else {
                            // Request code 0 is the code onRequestPermissionsResult checks before
                            // starting the camera.
                            PermissionUtils.requestCameraPermission(requireActivity(), 0);
                        }
                    }
                }, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The camera starts only for request code 0 with the first result granted; a denial or an
        // empty result does nothing.
        if (requestCode == 0 && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchCamera();
        }
    }

    /**
     * Launch an activity to capture the photo with the camera
     */
    public final void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no installed app handles image capture, nothing happens; request code 0 is the camera
        // case in onActivityResult.
        if (takePictureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, 0);
        }
    }

    /**
     * Set the default avatar
     *
     * @param account {@link NewAccount}
     */
    private void setDefaultAvatar(NewAccount account) {
        binding.photoImage.setImageResource(2131231684);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored. For request code 0 the camera returns a small bitmap in
        // the "data" extra; any other code leaves bitmap null, so setPhotoBitmap does nothing.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            if (requestCode == 0) {    // getting image from camera
                Bundle bundle = data.getExtras();
                bitmap = (Bitmap) bundle.get("data");
            }

            setPhotoBitmap(bitmap);
        }
    }

    /**
     * Set Bitmap as photo
     *
     * @param bitmap {@link Bitmap}
     */
    private void setPhotoBitmap(Bitmap bitmap) {
        // The longer side becomes 480 pixels and the shorter side keeps the aspect ratio. For
        // example, a 1000×2000 portrait gives round(1000/2000×480) = 240, so 240×480; a 2000×1000
        // landscape gives 480×240; a square takes the else branch and becomes 480×480.
        Bitmap scaledBitmap = null;
        if (bitmap != null) {
            if (bitmap.getHeight() > bitmap.getWidth()) {
                float ratio = (float) bitmap.getHeight();
                int maxWidth = 120 * 4;
                int newWidth = Math.round(((float) bitmap.getWidth() / ratio) * (float) maxWidth);
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, maxWidth, false);
            } else {
                float ratio = (float) bitmap.getWidth();
                int maxHeight = 120 * 4;
                int newHeight = Math.round(((float) bitmap.getHeight() / ratio) * (float) maxHeight);
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, maxHeight, newHeight, false);
            }
        }

        if (scaledBitmap != null) {
            // A mutable ARGB_8888 copy is shown first, so Glide can then load that drawable back
            // into the view with a circle crop, using the same drawable as placeholder and error
            // image.
            Bitmap mutableBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
            binding.photoImage.setImageBitmap(mutableBitmap);

            Glide.with(requireContext())
                    .asDrawable()
                    .apply(new RequestOptions().circleCrop())
                    .placeholder((binding.photoImage).getDrawable())
                    .error((binding.photoImage).getDrawable())
                    .load((binding.photoImage).getDrawable())
                    .circleCrop()
                    .dontAnimate()
                    .into(binding.photoImage);
            // Set only once a bitmap was displayed, so a cancel or a failed decode never leads to
            // an upload in dispose.
            hasNewPhoto = true;
            if (listener != null) {
                listener.onPhotoChanged();
            }
        }
    }
}
