/*
 * Shows a dialog asking the user to confirm a payment card. Its title, subtitle and action wording
 * are chosen from two flags, expired and debtPayment, which newInstance packs into the arguments.
 * onCreateView inflates the layout, reads the flags back, binds the views, fills in the texts and
 * wires the close and confirm clicks. Each click reports to the ToggleListener picked up in
 * onAttach and then dismisses the dialog. setScreenName must be called before the view is created,
 * because the subtitle is formatted from screenName at that point.
 */
package com.prinevio.azkarga.presentation.screen.paymentmethoddialognew;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prinevio.azkarga.R;

import unnamed.ToggleListener;

public class PaymentMethodDialogFragment extends DialogFragment {
    public static final String TAG = PaymentMethodDialogFragment.class.getName();

    public TextView titleText;
    public TextView subtitleText;
    public TextView actionText;
    public CheckBox rememberCheckBox;
    public ImageView closeImage;
    public Button confirmButton;


    public ToggleListener callback;

    /**
     * Both flags default to false, so a fragment created without arguments gets the not-expired,
     * non-debt wording.
     */
    public boolean expired = false;
    public boolean debtPayment = false;

    public String screenName;
    public String paymentMethodToken;

    private void dismissDialog() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getBoolean returns false for a missing key, so an absent flag behaves like an
            // explicit false.
            expired = bundle.getBoolean("isExpired");
            debtPayment = bundle.getBoolean("debtPayment");
        }
    }


    private void updateTitle() {
        String titleTextValue;
        if (expired) {
            titleTextValue = getString(R.string.dialogPaymentAndCardTitleBeforeExpired);
        } else {
            titleTextValue = getString(R.string.dialogPaymentAndCardTitle);
        }

        titleText.setText(titleTextValue);
    }

    public static PaymentMethodDialogFragment newInstance(String from, boolean isExpired, boolean debtPayment) {
        Bundle bundle = new Bundle();
        bundle.putString("fromScreen", from);
        bundle.putBoolean("isExpired", isExpired);
        bundle.putBoolean("debtPayment", debtPayment);
        PaymentMethodDialogFragment paymentMethodDialogFragment = new PaymentMethodDialogFragment();
        paymentMethodDialogFragment.setArguments(bundle);
        return paymentMethodDialogFragment;
    }

    private void bindViews(View view) {
        titleText = view.findViewById(R.id.titleText);
        subtitleText = view.findViewById(R.id.subTitleText);
        actionText = view.findViewById(R.id.actionText);
        rememberCheckBox = view.findViewById(R.id.rememberCardCheckBox);
        closeImage = view.findViewById(R.id.closeImage);
        confirmButton = view.findViewById(R.id.confirmButton);

        // The three update methods run only after every view field above is assigned, because they
        // write into those views.
        updateTitle();
        updateSubtitle();
        updateActionText();

        setCloseClickListener();
        setConfirmClickListener();
    }

    public final void setConfirmClickListener() {
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    public final void updateSubtitle() {
        // The subtitle is shown only for expired cards, and in debt payment its text is emptied.
        // For example, expired=true with debtPayment=false gives a visible subtitle formatted with
        // screenName, while expired=false hides it whatever its text.
        int visibility = expired ? View.VISIBLE : View.GONE;
        subtitleText.setVisibility(visibility);
        String value = debtPayment ? "" : getString(R.string.dialogPaymentAndCardSubtitle, screenName);
        subtitleText.setText(value);
    }


    public final void setCloseClickListener() {
        closeImage.setOnClickListener(this::onCloseClick);
    }

    public final void updateActionText() {
        // Picks one of four wordings. A card that is not expired gets continuePayment for debt
        // payment and dialogPaymentAndCardAction otherwise. An expired card gets
        // payment_finish_card_change_payment for debt payment and dialogPaymentAndCardAction2
        // otherwise.
        if (!expired) {
            int stringRes = debtPayment ? R.string.continuePayment : R.string.dialogPaymentAndCardAction;
            String value = getString(stringRes);
            actionText.setText(value);

        } else {
            int stringRes = debtPayment ? R.string.payment_finish_card_change_payment : R.string.dialogPaymentAndCardAction2;
            String value = getString(stringRes);
            actionText.setText(value);
        }
    }

    public final void onConfirmClick(View view) {
        if (callback != null) {
            // Confirm passes true along with the remember box state, while close always passes
            // (false, false), so the second value carries meaning only on confirm.
            callback.onToggled(true, rememberCheckBox.isChecked());
        }

        dismissDialog();
    }

    public final void onCloseClick(View view) {
        if (callback != null) {
            callback.onToggled(false, false);
        }
        dismissDialog();
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    // The current payment method's token, kept for the expired-card dialog.
    public void setPaymentMethodToken(String paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // callback is taken from the host only when it implements ToggleListener; otherwise it
        // keeps its current value, and clicks with a null callback just dismiss.
        if (context instanceof ToggleListener) {
            callback = (ToggleListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.payment_card_dialog_layout, container, false);
        // These calls are skipped when there is no dialog or window. requestFeature has to run
        // before the dialog's content is set, which is why it sits here rather than after the view
        // is created.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // The arguments must be read before bindViews, since the update methods it calls read
        // expired and debtPayment.
        readArguments();
        bindViews(baseView);
        return baseView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing callback keeps later clicks from reaching a host the fragment has left.
        callback = null;
    }
}
