/*
 * Runs a contact form screen where the user fills in name, email, phone, topic and message,
 * attaches images from the camera or gallery, and sends everything through a ContactUsViewModel.
 * After injection in onCreateView, onViewCreated binds the views and uses account and login state
 * to decide whether name and email come prefilled and locked. It then starts observing location
 * and the view model. Validation errors, loading, snackbars, a sent flag and account changes
 * arrive as LiveData and small handler methods apply them to the views. Picked images are scaled
 * to 480 px on the long side and PNG-encoded only at send time, and the picker flow stops at three
 * images.
 */
package com.prinevio.azkarga.presentation.screen.contact;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditText;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.SpandableView;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity;

import es.prinevio.recargaverde.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import com.prinevio.dependencies.clases.BaseFragment;
import unnamed.ContactUsListener;
import unnamed.ContactUsViewModel;
import unnamed.DialogUtils;
import unnamed.ImagesAdapter;
import unnamed.LocationHelper;
import unnamed.PermissionUtils;
import unnamed.SnackbarHelper;
import unnamed.SnackBarMessage;
import unnamed.SpinnerUtils;
import unnamed.ScreenViewModelFactory;

public class ContactUsFragment  extends BaseFragment {

    @BindView(R.id.nameCustomEditText)
    public CustomEditText editName;
    @BindView(R.id.emailCustomEditText)
    public CustomEditText editEmail;
    @BindView(R.id.phoneCustomEditText)
    public CustomEditText editPhone;
    @BindView(R.id.spinnerContactUsType)
    public Spinner spinnerType;
    @BindView(R.id.messageCustomEditText)
    public CustomEditText editMessage;
    @BindView(R.id.imgContactUsUploadImage)
    public ImageView imgUploadImage;
    @BindView(R.id.recyclerContactUsImages)
    public RecyclerView recyclerImages;
    @BindView(R.id.gdprInfoBasicResponsiveMoreInfoTv)
    public TextView tvMoreInfoResponsible;
    @BindView(R.id.gdprInfoBasicFinalityMoreInfoTv)
    public TextView tvMoreInfoFinality;
    @BindView(R.id.gdprInfoBasicDutyMoreInfoTv)
    public TextView tvMoreInfoDuty;
    @BindView(R.id.btnContactUsSend)
    public Button btnSend;
    @BindView(R.id.tvContactUsCall)
    public TextView tvCall;
    @BindView(R.id.viewSnack)
    public View viewSnack;
    @BindView(R.id.layoutTerms)
    public LinearLayout layoutTerms;
    @BindView(R.id.checkTerms)
    public CheckBox checkTerms;
    @BindView(R.id.tvTerms)
    public TextView tvterms;
    @BindView(R.id.requiredField)
    public TextView tvRequiredField;
    @BindView(R.id.gdpr_info_basic_layout)
    public LinearLayout gdprInfoLayout;

    @Inject
    public AccountManager accountManager;

    /**
     * When non-null, name and email are filled from it and locked, the terms box is hidden, and
     * send takes the sendWithAccount path.
     */
    public NewAccount account;
    /**
     * Holds the latest value from LocationHelper and stays null until the first one arrives; it is
     * passed to the view model unchanged.
     */
    public Location location;
    /**
     * When set, it is sent as a string, it lets the topic spinner preselect index 1, and it makes
     * the success dialog notify the listener.
     */
    public Long accountId= null;
    public Boolean customerFlag;
    /**
     * Only the value "N" matters here: it switches the topics to contact_topics_only_error and
     * blocks the default topic selection.
     */
    public String customerType= null;

    /**
     * The list object never changes, so every adapter built over it sees the adds, the removes and
     * the clear after sending.
     */
    public final List<Bitmap> attachedImages = new ArrayList<>();

    /**
     * Set in onCreateView and used for spinner setup, colors, image decoding and intent
     * resolution, so all of those must run after it.
     */
    public Context context;

    public ContactUsListener listener;

    @Inject
    public ScreenViewModelFactory viewModelFactory;

    public ContactUsViewModel viewModel;

    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host must implement ContactUsListener; otherwise attaching fails with a
        // ClassCastException built from the context's text.
        try {
            listener = (ContactUsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnClickBottomSheetListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection fills accountManager and viewModelFactory, and it must come before
        // onViewCreated, which reads both.
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        context = getContext();

        return inflater.inflate(R.layout.fragment_contact_us, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupViews binds the fields that the observers write into, so it must run before any
        // LiveData can deliver a value.
        setupViews(view);

        observeLocation();

        // Because this runs after setupViews, an account value from accountManager reaches
        // onAccountChanged with the views already bound.
        observeViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Canceled results are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {

            Bitmap imageBitmap = null;

            // 0: camera capture, 1: gallery pick
            if(requestCode == 0) {
                // Without an output file, a camera capture returns only a small thumbnail bitmap
                // in the "data" extra.
                imageBitmap = (Bitmap) data.getExtras().get("data");
            } else if(requestCode == 1) {
                Uri imageUri = data.getData();

                try {
                    // ImageDecoder exists only from API 28 (P), so older devices use the
                    // MediaStore call instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        imageBitmap = MediaStore.Images.Media.getBitmap(this.context.getContentResolver(), imageUri);
                    } else {
                        ImageDecoder.Source source = ImageDecoder.createSource(this.context.getContentResolver(), imageUri);
                        imageBitmap = ImageDecoder.decodeBitmap(source);
                    }
                } catch (IOException e) {
                    // A decode failure shows the exception text in a warning dialog and returns,
                    // so nothing is added.
                    DialogUtils.showDialog(getActivity(), null, getString(R.string.warning),
                            e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(),
                            getString(R.string.accept), null,
                            new DialogUtils.DialogListener() {
                        @Override
                        public void onPositiveClick(Dialog d) {
                            d.dismiss();
                        }

                        @Override
                        public void onNegativeClick(Dialog d) {

                        }
                    });
                    return;
                }

            }

            // Scale so that the longer side is 480 px
            if(imageBitmap != null) {
                // For example, a portrait 1000x2000 image becomes round(1000/2000*480)=240 by 480.
                // Landscape and square images take the else branch: 1920x1080 becomes 480 by 270,
                // and 800x800 becomes 480x480. Smaller images are enlarged too.
                if (imageBitmap.getHeight() > imageBitmap.getWidth()) {
                    float height = imageBitmap.getHeight();
                    imageBitmap = Bitmap.createScaledBitmap(imageBitmap, Math.round(imageBitmap.getWidth() / height * 480.0f), 480, false);
                } else {
                    imageBitmap = Bitmap.createScaledBitmap(imageBitmap, 480, Math.round((float) imageBitmap.getHeight() / imageBitmap.getWidth() * 480.0f), false);
                }
            }

            // The limit is checked after decoding, so with three images already attached a fourth
            // shows the images_exceded warning and is dropped. A null bitmap, for example from
            // another request code, adds nothing.
            if(attachedImages.size() >= 3) {
                DialogUtils.showDialog(getActivity(), null, getString(R.string.warning),
                        getString(R.string.images_exceded), getString(R.string.accept), null,
                        new DialogUtils.DialogListener() {
                    @Override
                    public void onPositiveClick(Dialog d) {
                        d.dismiss();
                    }

                    @Override
                    public void onNegativeClick(Dialog d) {

                    }
                });
            } else if(imageBitmap != null) {
                addImage(imageBitmap);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // These codes mirror the activity request codes: 0 follows a camera permission request and
        // 1 a storage request. A denial or an empty result array leaves the screen unchanged.
        switch (requestCode) {
            case 0: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
            } break;

            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                }
            } break;
        }
    }

    public final void observeViewModel() {
        // The view model is scoped to this fragment and kept across configuration changes, while
        // the observers below are tied to the view lifecycle and are removed when the view is
        // destroyed.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ContactUsViewModel.class);

        viewModel.getNameError().observe(getViewLifecycleOwner(), this::showNameError);
        viewModel.getEmailError().observe(getViewLifecycleOwner(), this::showEmailError);
        viewModel.getPhoneError().observe(getViewLifecycleOwner(), this::showPhoneError);
        viewModel.getMessageError().observe(getViewLifecycleOwner(), this::showMessageError);
        viewModel.getRequiredFieldVisible().observe(getViewLifecycleOwner(), this::setRequiredFieldVisible);

        viewModel.getSent().observe(getViewLifecycleOwner(), this::handleSent);

        // Account updates come from accountManager rather than the view model, and each new value
        // goes to onAccountChanged.
        accountManager.getNewAccount().observe(getViewLifecycleOwner(), this::onAccountChanged);

        viewModel.isLoading().observe(getViewLifecycleOwner(), this::setLoading);
        viewModel.getSnackBarMessage().observe(getViewLifecycleOwner(), this::showSnackBar);
    }

    public final void observeLocation() {
        // Location updates only overwrite the location field; nothing is redrawn.
        LocationHelper.getInstance(getActivity()).getLocation().observe(getViewLifecycleOwner(), this::setLocation);
    }

    @Override
    public void onDetach() {
        listener = null;

        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never bound, and clearing the field stops a second
        // call from unbinding again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public final void setupViews(View view) {
        unbinder = ButterKnife.bind(this, view);

        // There are three cases. An existing account is shown locked, a logged-in user without one
        // triggers refreshAccount and waits for onAccountChanged, and a guest gets editable fields
        // plus the terms checkbox with its link.
        if(account != null) {
            fillAccountFields(account);
            disableAccountFields();
        } else if(AzkargaApplication.getInstance().isLoggedIn()) {
            accountManager.refreshAccount();
        } else {
            enableAccountFields();
            setTermsVisible(true);
        }

        recyclerImages.setHasFixedSize(false);
        recyclerImages.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // This first adapter sends removals to removeImage.
        recyclerImages.setAdapter(new ImagesAdapter(attachedImages, this::removeImage));

        setupTopicSpinner();

        setupPrivacyLinks();

        // GDPR info shows only while no account is held, and onAccountChanged sets it again later.
        setGdprInfoVisible(account == null);
    }


    public final void setupTopicSpinner() {
        String[] topics;
        // The null guard means a null customerType gets the full topic list.
        if (customerType != null && customerType.equals("N")) {
            topics =  context.getResources().getStringArray(R.array.contact_topics_only_error);
        }else{
            topics= context.getResources().getStringArray(R.array.contact_topics);
        }
        SpinnerUtils.fillSpinner(context, spinnerType,topics);
        // Index 1 is preselected only for a known accountId whose customerType is set and is not
        // "N"; otherwise the spinner keeps its default position.
        if(accountId != null)
            if (customerType != null && (!customerType.equals("N")))
                spinnerType.setSelection(1);
    }

    /**
     * Removes the first list entry equal to the bitmap and redraws the whole adapter, since the
     * removed position is not tracked.
     */
    private void removeImage(Bitmap bitmap) {
        attachedImages.remove(bitmap);

        if(recyclerImages.getAdapter() != null) {
            recyclerImages.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Name and email become read-only and grey, and their field background is removed.
     */
    public final void disableAccountFields() {
        editName.setEditTextEnabled(false);
        editName.setEditTextColor(ContextCompat.getColor(context, R.color.colorGreyPrinevioStrong));
        editName.setBackground(null);


        editEmail.setEditTextEnabled(false);
        editEmail.setEditTextColor(ContextCompat.getColor(context, R.color.colorGreyPrinevioStrong));
        editEmail.setBackground(null);
    }

    public final void enableAccountFields() {
        editName.setEditTextEnabled(true);
        editName.setEditTextColor(ContextCompat.getColor(context, R.color.colorBlackPrinevio));

        editEmail.setEditTextEnabled(true);
        editEmail.setEditTextColor(ContextCompat.getColor(context, R.color.colorBlackPrinevio));
    }

    public final void fillAccountFields(NewAccount account) {
        if(account != null) {
            String name = account.getFullName();
            // The email field shows the value of getCodUsuario.
            String email = account.getCodUsuario();

            editName.setTextEditText(name);
            editEmail.setTextEditText(email);
        }
    }

    public final void addImage(Bitmap image) {
        attachedImages.add(image);

        // Builds a fresh adapter over the same list, and its remove callback is removeImageItem.
        recyclerImages.setAdapter(new ImagesAdapter(attachedImages, this::removeImageItem));
    }

    private void removeImageItem(Bitmap image) {
        attachedImages.remove(image);

        if(recyclerImages.getAdapter() != null) {
            recyclerImages.getAdapter().notifyDataSetChanged();
        }
    }

    @OnClick(R.id.imgContactUsUploadImage)
    public void attachImage() {
        showImageSourceDialog();
    }

    @OnClick(R.id.tvContactUsCall)
    public void call() {
        dialSupportPhone(context);
    }

    @OnClick(R.id.btnContactUsSend)
    public void send() {
        String name = editName.getTextEditText();
        String email = editEmail.getTextEditText();
        String phone = editPhone.getTextEditText();
        String message = editMessage.getTextEditText();
        boolean termsAccepted = checkTerms.isChecked();

        // The account, not accountId, picks the send path and tells validate whether the user is
        // private. A null accountId is passed as null, not as the text "null".
        boolean isPrivateUser = account != null;
        String accountId = this.accountId != null ? String.valueOf(this.accountId) : null;

        boolean validated = viewModel.validate(name, email, phone, message, isPrivateUser, termsAccepted);

        // Only a true result sends anything, and the images are PNG-encoded here, once per send.
        if(validated) {
            if(isPrivateUser) {
                // The topic is sent as the spinner position, so the order of the topic array
                // decides its meaning.
                viewModel.sendWithAccount(name, email, phone, spinnerType.getSelectedItemPosition(), message, encodeImages(attachedImages), accountId,customerFlag, location);
            } else {
                viewModel.sendWithoutAccount(name, email, phone, spinnerType.getSelectedItemPosition(), message, encodeImages(attachedImages), accountId, customerFlag, location);
            }

        }
    }

    private void setLocation(Location location) {
        this.location = location;
    }

    public final void showImageSourceDialog() {
        DialogUtils.showOptionsDialog(getActivity(), null,
                getString(R.string.set_image_title), getString(R.string.set_image_label),
                getString(R.string.gallery), getString(R.string.camera),
                new DialogUtils.DialogListener() {
                    @Override
                    public void onPositiveClick(Dialog d) {
                        // The positive button means gallery and the negative means camera. Each
                        // checks its permission and, if it is missing, requests it with the code
                        // that onRequestPermissionsResult maps back to the same action.
                        if(PermissionUtils.hasStoragePermission(getContext())) {
                            openGallery();
                        } else {
                            PermissionUtils.requestStoragePermission(ContactUsFragment.this, 1);
                        }
                    }

                    @Override
                    public void onNegativeClick(Dialog d) {
                        if(PermissionUtils.hasCameraPermission(getContext())) {
                            openCamera();
                        } else {
                            PermissionUtils.requestCameraPermission(ContactUsFragment.this, 0);
                        }
                    }
                }, true);
    }

    public final void showSentDialog() {
        // Attachments are cleared before the dialog appears, so a later send starts with none.
        attachedImages.clear();
        if(recyclerImages.getAdapter() != null) {
            recyclerImages.getAdapter().notifyDataSetChanged();
        }
        DialogUtils.showDialog(getActivity(), null, getString(R.string.contact_us),
                getString(R.string.contact_sent_successfully), getString(R.string.accept), null,
                new DialogUtils.DialogListener() {
                    @Override
                    public void onPositiveClick(Dialog d) {
                        d.dismiss();
                        // Only a known accountId is reported to the host, but confirming always
                        // leaves the screen through the back action.
                        if (accountId != null)
                            listener.onContactSent(accountId,customerFlag);
                        getActivity().onBackPressed();
                    }

                    @Override
                    public void onNegativeClick(Dialog d) {

                    }
                });
    }

    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The intent is launched only when some app can handle it; otherwise the tap does nothing
        // and shows no message.
        if(intent.resolveActivity(this.context.getPackageManager()) != null) {
            startActivityForResult(intent, 0);
        }
    }

    public final void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        if(intent.resolveActivity(this.context.getPackageManager()) != null) {
            startActivityForResult(intent, 1);
        }
    }

    public final List<byte[]> encodeImages(List<Bitmap> images) {
        List<byte[]> encodedImages = new ArrayList<>();

        // Order and count are kept: one byte array per bitmap, and an empty array for a null
        // entry.
        for(Bitmap image : images) {
            encodedImages.add(encodeBitmap(image));
        }

        return encodedImages;
    }

    public final byte[] encodeBitmap(Bitmap bitmap) {
        if(bitmap == null) {
            return new byte[0];
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 50 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);

        byte[] byteArray = stream.toByteArray();

        // Closing a ByteArrayOutputStream has no effect, so the ignored exception cannot change
        // the result.
        try {
            stream.close();
        } catch (IOException e) {
        }

        return byteArray;
    }

    private void handleSent(Boolean sent) {
        // Null and false are ignored; only true opens the success dialog.
        if(sent != null && sent) {
            showSentDialog();
        }
    }

    /**
     * A non-null account fills and locks name and email and hides the terms and GDPR info. A null
     * one leaves the fields as they are and shows both.
     */
    private void onAccountChanged(NewAccount account) {
        this.account = account;
        if(this.account != null) {
            fillAccountFields(this.account);
            disableAccountFields();
        }

        setTermsVisible(account == null);
        setGdprInfoVisible(account == null);
    }

    private void showSnackBar(SnackBarMessage message) {
        SnackbarHelper.showSnackbar(message, viewSnack);
    }

    private void setLoading(Boolean loading) {
        // Loading is shown through MainActivity's static helper for the host activity.
        MainActivity.showLoading(getActivity(), loading);
    }

    private void showNameError(Boolean show) {
        // Here false, not true, marks the name as missing; null and true do nothing.
        if(show != null && !show) {
            editName.requestEditTextFocus();
            editName.setEditTextError(getString(R.string.required_field));
        }
    }

    private void showEmailError(String message) {
        if(message != null) {
            editEmail.requestFocus();
            editEmail.setEditTextError(message);
        }
    }

    private void showPhoneError(String message) {
        if(message != null) {
            editPhone.requestFocus();
            editPhone.setEditTextError(message);
        }
    }

    private void showMessageError(Boolean show) {
        // This follows the name's rule: false flags the message as required.
        if(show != null && !show) {
            editMessage.requestFocus();
            editMessage.setEditTextError(getString(R.string.required_field));
        }
    }

    private void setRequiredFieldVisible(Boolean visible) {
        // Null leaves the current visibility unchanged.
        if (visible != null) {
            if (visible.equals(true)) {
                tvRequiredField.setVisibility(View.VISIBLE);
            }else{
                tvRequiredField.setVisibility(View.GONE);
            }
        }
    }

    public final void setupPrivacyLinks(){
        // Each of the three "more info" labels gets its own link. The first uses a fixed privacy
        // policy address, the other two take addresses from Environments, and all three get the
        // same 0 and 7 bounds.
        SpandableView privacyLinkDivResponsible = new SpandableView(getResources().getString(R.string.more_info), "https://www.utility.example/informacion/politica-privacidad#responsable", tvMoreInfoResponsible, 0, 7);
        SpandableView.spandabbleText(getActivity(), privacyLinkDivResponsible);

        SpandableView privacyLinkDivFinality = new SpandableView(getResources().getString(R.string.more_info), Environments.getURLPrivacyPolicyFinality(), tvMoreInfoFinality, 0, 7);
        SpandableView.spandabbleText(getActivity(), privacyLinkDivFinality);

        SpandableView privacyLinkDivDuty = new SpandableView(getResources().getString(R.string.more_info),  Environments.getURLPrivacyPolicyDuty() , tvMoreInfoDuty, 0, 7);
        SpandableView.spandabbleText(getActivity(),privacyLinkDivDuty);
    }

    public final void dialSupportPhone(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. The number comes from a key in the app config.
        intent.setData(Uri.parse(String.format("tel:%1$s", AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE"))));
        context.startActivity(intent);
    }

    public final void setupTermsLink(){
        // The ClickableSpan only receives taps when the text view has a LinkMovementMethod.
        tvterms.setMovementMethod(LinkMovementMethod.getInstance());
        // A tap opens HtmlViewerActivity with the privacy policy address under the htmlViewerUrl
        // key, and drawing removes the underline and uses the app's blue.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(getActivity(), HtmlViewerActivity.class);
                Bundle b = new Bundle();
                b.putString("htmlViewerUrl", "https://www.utility.example/informacion/politica-privacidad#");
                intent.putExtras(b);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(context, R.color.colorBluePrinevio));
            }
        };

        String textToSppanable = getString(R.string.check_gdpr_contacta);
        SpannableString spannableString = new SpannableString(textToSppanable);
        // The pattern comes from a string resource and is matched against the check_gdpr_contacta
        // text, and the span is applied at each match found.
        Matcher checkMessage = Pattern.compile(getString(R.string.check_gdpr_link_mtacher)).matcher(textToSppanable);
        while(checkMessage.find()) {
            spannableString.setSpan(clickableSpan, checkMessage.start(), checkMessage.end(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvterms.setText(spannableString);
        // A transparent highlight hides the selection color a tapped span would otherwise flash.
        tvterms.setHighlightColor(Color.TRANSPARENT);
    }

    public final void setTermsVisible(boolean visible){
        layoutTerms.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The link is rebuilt each time the terms become visible.
        if (visible) setupTermsLink();
    }

    public final void setGdprInfoVisible(boolean visible){
        gdprInfoLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
