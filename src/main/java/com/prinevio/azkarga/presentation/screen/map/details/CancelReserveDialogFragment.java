/*
 * Asks the user to confirm cancelling a reservation, optionally with extra detail text passed
 * through newInstance. Confirm reports true, and decline and close report false, to
 * ReservationCancelListener. The dialog closes in all three cases. The detail text is shown when
 * the argument is present and hidden otherwise.
 */
package com.prinevio.azkarga.presentation.screen.map.details;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import unnamed.CancelReserveDialogBinding;
import unnamed.ReservationCancelListener;
import androidx.annotation.Nullable;

public class CancelReserveDialogFragment extends DialogFragment {

    /**
     * Set through setListener and not saved with the fragment state.
     */
    public ReservationCancelListener listener = null;
    public Dialog dialog;
    public CancelReserveDialogBinding binding;

    /**
     * Handles confirm cancellation button click.
     */
    private void onConfirmClick(View view) {
        notifyResult(true);
    }

    /**
     * Handles decline button click - aborts cancellation.
     */
    private void onDeclineClick(View view) {
        notifyResult(false);
    }

    /**
     * Handles close button click - aborts cancellation.
     */
    private void onCloseClick(View view) {
        notifyResult(false);
    }

    public static CancelReserveDialogFragment newInstance(String details) {
        Bundle args = new Bundle();
        // The text may be null, in which case onViewCreated hides the detail view.
        args.putString("extraAmountMoreInformation", details);
        CancelReserveDialogFragment fragment = new CancelReserveDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Notifies the listener of the cancellation decision and dismisses the dialog.
     * @param cancelReservation true if cancellation should proceed
     */
    private void notifyResult(boolean cancelReservation) {
        // After recreation the listener field is empty; the dialog still closes so it cannot stay
        // open.
        if (listener != null) {
            // True means go ahead with the cancellation, and false means keep the reservation.
            listener.onCancelReservationResult(cancelReservation);
        }
        dialog.dismiss();
    }

    public void setListener(ReservationCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stored so notifyResult can dismiss it. The transparent background and missing title let
        // the layout supply its own frame.
        dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = CancelReserveDialogBinding.inflate(inflater, container, false);
        // Underlined so the decline option reads as a link, keeping any other paint flags.
        binding.declineButton.setPaintFlags(binding.declineButton.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(
            View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.declineButton.setOnClickListener(this::onDeclineClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);

        // Additional Info UI logic
        Bundle arguments = getArguments();
        String cancelReserveDetails = null;

        // Arguments are absent when the fragment was built without newInstance, and the detail is
        // then treated as missing.
        if (arguments != null) {
            cancelReserveDetails = arguments.getString("extraAmountMoreInformation");
        }

        if (cancelReserveDetails != null) {
            binding.detailText.setText(cancelReserveDetails);

        } else {
            // GONE removes the detail view from the layout so it takes no space.
            binding.detailText.setVisibility(View.GONE);

        }
    }
}
