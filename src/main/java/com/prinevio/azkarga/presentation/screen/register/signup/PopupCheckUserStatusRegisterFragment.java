package com.prinevio.azkarga.presentation.screen.register.signup;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.prinevio.azkarga.R;

/**
 * Popup shown by the sign-up steps when the customer found has user status 3: the user already
 * exists in the charging app and has to check the account's status. Its only button closes the
 * sign-up flow.
 */
public class PopupCheckUserStatusRegisterFragment extends DialogFragment {

    public static final String CLASS_NAME = PopupCheckUserStatusRegisterFragment.class.getSimpleName();

    public static PopupCheckUserStatusRegisterFragment newInstance() {
        return new PopupCheckUserStatusRegisterFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.userrecargapopuptitle)
                .setMessage(R.string.userrecargapopupbodytext)
                .setPositiveButton(R.string.userrecargapopupcfmbtntext, (dialog, which) -> {
                    dismiss();
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                })
                .create();
    }
}
