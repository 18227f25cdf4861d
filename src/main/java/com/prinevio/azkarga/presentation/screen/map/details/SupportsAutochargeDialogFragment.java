/*
 * Shows a dialog asking whether to use autocharge for the vehicle passed in through the arguments,
 * with the vehicle's alias in the text. Confirm reports true to the listener; the decline link and
 * the cancel button both report false, and the dialog is then dismissed. onCreateDialog runs
 * before onCreateView, so it sets up the window and reads the vehicle before onViewCreated puts
 * the alias into the text. The caller must call setListener before the user taps, because a reply
 * is only delivered, and the dialog only closed, when a listener is present.
 */
package com.prinevio.azkarga.presentation.screen.map.details;

import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prinevio.core.data.model.vehicles.VehicleWrapper;

import unnamed.AutochargeListener;
import androidx.annotation.Nullable;
import unnamed.SupportsAutochargeBinding;

public class SupportsAutochargeDialogFragment extends DialogFragment {

    /**
     * Fully qualified class name, usable as the fragment tag passed to show.
     */
    public static final String TAG = SupportsAutochargeDialogFragment.class.getName();

    public SupportsAutochargeBinding binding;
    public VehicleWrapper vehicle;
    /**
     * Kept from onCreateDialog so that respond can dismiss the same Dialog instance.
     */
    public Dialog dialog;

    public AutochargeListener listener = null;

    private void readVehicleArgument() {
        if (getArguments() != null) {
            // The key must match the one written in newInstance; with no arguments, vehicle stays
            // null and onViewCreated would fail when it reads the alias.
            vehicle = (VehicleWrapper) getArguments().getSerializable("SELECTED_VEHICLE");
        }
    }

    private void onConfirmClick(View view) {
        respond(true);
    }

    private void onDeclineClick(View view) {
        respond(false);
    }

    private void onCancelClick(View view) {
        respond(false);
    }

    public static SupportsAutochargeDialogFragment newInstance(VehicleWrapper vehicle) {
        Bundle args = new Bundle();
        args.putSerializable("SELECTED_VEHICLE", vehicle);
        SupportsAutochargeDialogFragment fragment = new SupportsAutochargeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Forwards the choice and then dismisses, both only when a listener is set; with none set, a
     * tap leaves the dialog open and reports nothing.
     */
    private void respond(boolean autocharge) {
        if (listener != null) {
            listener.onAutochargeResult(autocharge);
            dialog.dismiss();
        }
    }

    public void setListener(AutochargeListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A color value of 0 is fully transparent, so only the inflated layout's own
            // background shows around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Must be requested before the dialog's content is set, which happens after onCreateDialog
        // returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        readVehicleArgument();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SupportsAutochargeBinding.inflate(inflater, container, false);
        TextView declineLink = binding.declineLink;
        // OR-ing the flag adds the underline and keeps the paint flags already set on the link.
        declineLink.setPaintFlags(declineLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.declineLink.setOnClickListener(this::onDeclineClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);

        binding.aliasText.setText(vehicle.getAlias());
    }

    @Override
    public void show(FragmentManager fragmentManager, @Nullable String tag) {
        // Adds the fragment with its own transaction; commit() runs asynchronously, so the dialog
        // appears on a later pass of the main thread.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commit();
    }

}
