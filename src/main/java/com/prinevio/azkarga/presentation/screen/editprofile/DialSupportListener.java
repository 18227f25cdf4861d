/*
 * Opens the phone dialer for customer support. When the dialog reports onDialogShown, it builds an
 * ACTION_DIAL intent with a tel: URI from the CUSTOMER_SUPPORT_PHONE config value and starts it
 * from the edit-profile activity, so the number is filled in but not called. onDialogDismissed
 * only closes the dialog.
 */
package com.prinevio.azkarga.presentation.screen.editprofile;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.prinevio.azkarga.AzkargaApplication;

import unnamed.DialogLifecycleListener;

public class DialSupportListener implements DialogLifecycleListener {

    private final EditProfileSecondStepActivity activity;

    public DialSupportListener(EditProfileSecondStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogShown(Dialog dialog) {
        Intent it = new Intent(Intent.ACTION_DIAL);
        it.setData(Uri.parse(String.format("tel:%1$s", AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE"))));
        activity.startActivity(it);
    }

    @Override
    public void onDialogDismissed(Dialog dialog) {
        dialog.dismiss();
    }
}
