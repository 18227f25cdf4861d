/*
 * Bottom sheet in which the user types an alias and then confirms or cancels. When the dialog is
 * built, the sheet expands fully and its buttons are wired. If MainActivity hosts it, it resumes
 * routing or returns to the main screen depending on whether a route is active. Confirm passes the
 * typed text to the listener, if there is one, and both buttons dismiss the sheet.
 */
package com.prinevio.azkarga.presentation.screen.map.details;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import unnamed.AliasBinding;
import unnamed.AliasListener;
import androidx.annotation.Nullable;

public class AliasFragment extends BaseBottomSheetDialogFragment {

    public AliasBinding binding;
    public AliasListener listener;

    private void setupClickListeners() {
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    /**
     * The text is passed as typed, even when empty. Without a listener the sheet just closes.
     */
    private  void onConfirmClick(View unused) {
        if (listener != null) {
            String alias = binding.aliasInput.getText().toString();
            listener.onAliasConfirmed(alias);
        }
        dismiss();
    }

    private void onCancelClick(View unused) {
        dismiss();
    }

    /**
     * Stores the given value under "parentHeight" in the arguments.
     */
    public static AliasFragment newInstance(int i) {
        Bundle args = new Bundle();
        args.putInt("parentHeight", i);
        AliasFragment fragment = new AliasFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(AliasListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog =
                (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        binding = AliasBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        // After setContentView the root's parent is the sheet container. Its background is made
        // transparent, and BottomSheetBehavior is taken from it.
        View parentView = (View) binding.getRoot().getParent();
        parentView.setBackgroundColor(Color.TRANSPARENT);

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(parentView);
        // The sheet starts fully expanded rather than peeking.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Configura el listener de cliques.
        setupClickListeners();

        FragmentActivity currentActivity = getActivity();
        // The host methods are reached only while this fragment is attached to a MainActivity.
        if (currentActivity instanceof MainActivity && isAdded()) {


            if (MainActivity.isRouteActive()) {
                ((MainActivity) currentActivity).routeToMainScreen();
            } else {
                ((MainActivity) currentActivity).onResumeRouting();
            }
        }

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, @Nullable String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);

        // commitAllowingStateLoss lets the sheet be shown even after the host has saved its state,
        // where a plain commit would throw.
        ft.commitAllowingStateLoss();
    }
}
