/*
 * Asks for storage and camera permissions, then opens an image chooser and passes the chosen Uri
 * to a callback. Dexter runs the permission request. The chooser opens only when every requested
 * permission is granted; after any denial the callback is never called.
 */
package com.privorio.wallboxutils;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.ImagePickerBuilder;
import unnamed.ImagePickerDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ImagePicker {
    public static final ImagePicker INSTANCE = new ImagePicker();

    private ImagePicker() {
    }

    public final void showSelector(final Fragment fragment, final Function1<? super Uri, Unit> image) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(image, "image");
        Dexter.withActivity(fragment.requireActivity()).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA").withListener(new MultiplePermissionsListener() {
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Skips any custom rationale and lets the system permission prompt go ahead.
                if (token != null) {
                    token.continuePermissionRequest();
                }

            }

            public void onPermissionsChecked(MultiplePermissionsReport rep) {
                if (rep != null && rep.areAllPermissionsGranted()) {
                    // The activity is fetched again here, so the fragment must still be attached
                    // when the result arrives; otherwise requireActivity throws.
                    ImagePickerBuilder.with(fragment.requireActivity()).setFlag(false).show(new ImagePickerDialog.OnImageSelectedListener() {
                        public final void onImageSelected(Uri it) {
                            // Each selected image goes straight to the caller's callback. A null
                            // Uri throws at the check below and never reaches the callback.
                            Function1<? super Uri, Unit> callback = image;
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            callback.invoke(it);
                        }
                    });
                }

            }
        }).check();
    }
}
