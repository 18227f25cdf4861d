package com.prinevio.azkarga.presentation.screen.map.details;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prinevio.azkarga.presentation.screen.history.DebtActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;

import unnamed.PermissionDialogBinding;
import unnamed.ScreenConfigRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;

/**
 * Bottom sheet for a pending payment on a charging spot. Paying opens DebtActivity, and a 5001
 * result reloads the pending spots on the map.
 */
public class PendingPaymentFragment extends BottomSheetDialogFragment {

    /**
     * These fields are static, so they are shared by every instance and readable without one. Each
     * starts at -1. Spot and socket ids are overwritten each time a sheet loads its arguments;
     * payment id and status change only through their setters.
     */
    public static long chargingSpotId = -1;
    public static long chargingSocketId = -1;
    public static int paymentStatus = -1;
    public static long paymentId = -1;
    /**
     * The recharge tab's selection (list position and logical socket id) when the sheet opened, so
     * the tab can select the socket again when the user comes back.
     */
    public static int pendingPosition = -1;
    public static long pendingLogicalSocketId = -1;
    public PermissionDialogBinding binding;
    /**
     * Registered at field initialisation because activity-result launchers must be registered
     * before the fragment is started.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onPaymentResult
    );

    private void loadArguments() {
        Bundle args = getArguments();
        // Null arguments leave the previous static values in place. A missing key makes getLong
        // return 0, not -1.
        if (args != null) {
            long spotId = args.getLong("ChargingSpotId");
            setChargingSpotId(spotId);
            long socketId = args.getLong("ChargingSocketId");
            setChargingSocketId(socketId);
        }
    }

    /**
     * Gets the current charging spot ID for the pending payment.
     * @return the charging spot ID
     */
    public static long getChargingSpotId() {
        return chargingSpotId;
    }

    /**
     * Gets the payment ID for the pending payment.
     * @return the payment ID
     */
    public static long getPaymentId() {
        return paymentId;
    }

    /**
     * Gets the payment status for the pending payment.
     * @return the payment status
     */
    public static int getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * Gets the charging socket ID for the pending payment.
     * @return the charging socket ID
     */
    public static long getChargingSocketId() {
        return chargingSocketId;
    }

    /**
     * Sets up the pay button click listener for debt payment.
     */
    private void setupListeners() {
        binding.actionButton.setOnClickListener(this::onPayClick);
    }

    /**
     * Handles pay click - opens debt payment screen.
     */
    private void onPayClick(View view) {
        openDebtScreen();
    }

    public static PendingPaymentFragment newInstance(long idSpot, long idSocket) {
        Bundle args = new Bundle();
        args.putLong("ChargingSpotId", idSpot);
        args.putLong("ChargingSocketId", idSocket);
        PendingPaymentFragment fragment = new PendingPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the charging spot ID for the pending payment.
     * @param spotId the charging spot ID
     */
    public static void setChargingSpotId(long spotId) {
        chargingSpotId = spotId;
    }

    /**
     * Sets the payment ID for the pending payment.
     * @param id the payment ID
     */
    public static void setPaymentId(long id) {
        paymentId = id;
    }

    /**
     * Sets the payment status for the pending payment.
     * @param status the payment status
     */
    public static void setPaymentStatus(int status) {
        paymentStatus = status;
    }

    /**
     * Sets the charging socket ID for the pending payment.
     * @param socketId the charging socket ID
     */
    public static void setChargingSocketId(long socketId) {
        chargingSocketId = socketId;
    }

    public static int getPendingPosition() {
        return pendingPosition;
    }

    public static void setPendingPosition(int position) {
        pendingPosition = position;
    }

    public static long getPendingLogicalSocketId() {
        return pendingLogicalSocketId;
    }

    public static void setPendingLogicalSocketId(long logicalSocketId) {
        pendingLogicalSocketId = logicalSocketId;
    }

    public final void onPaymentResult(ActivityResult result) {
        // Any other result code leaves the sheet open and the map unchanged.
        if (result.getResultCode() == 5001) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                // The sheet is dismissed before the map lookup, and only when hosted by
                // MainActivity.
                dismiss();
                Fragment mapFragment =
                        ((MainActivity) activity).getSupportFragmentManager().findFragmentByTag(
                                ScreenConfigRegistry.Screen.MAP_FRAGMENT.name()
                        );
                // The map fragment is looked up by the screen name used as its tag. If it is
                // absent, nothing is reloaded, and the cast expects the tag to hold a MapFragment.
                if (mapFragment != null) {
                    ((MapFragment) mapFragment).loadSpotsByIds(TabRechargeFragment.getPendingSpotIds());
                }
            }
        }
    }

    public final void openDebtScreen() {
        Intent intent = new Intent(requireActivity(), DebtActivity.class);
        // The fromSpotPayment extra marks this launch for DebtActivity.
        intent.putExtra("fromSpotPayment", true);
        resultLauncher.launch(intent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        binding = PermissionDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        // The parent is the container that BottomSheetDialog creates and exists only after
        // setContentView. Clearing its background lets the layout's own shape show.
        View parentView = (View) binding.getRoot().getParent();
        parentView.setBackgroundColor(Color.TRANSPARENT);

        // Obtenim els arguments del Fragment.
        loadArguments();

        // Configurem els clics dels botons.
        setupListeners();

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(parentView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Any drag snaps the sheet back to expanded, so it cannot be dragged down; it closes only
        // through dismiss.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {}
        });

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, @Nullable String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
