/*
 * Looks up every field from the root view and throws through Utils when a required id is missing,
 * including the CameraSourcePreview used for scanning. unbind later nulls the stored fields.
 */
package com.prinevio.azkarga.presentation.screen.qr;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.privorio.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the QR screen's views and four click handlers onto the activity; the header title id comes
 * from the privorio SDK resources and the rest from the app's own.
 */
public class QrReaderActivity_ViewBinding implements Unbinder {

    private QrReaderActivity target;

    @UiThread
    public QrReaderActivity_ViewBinding(final QrReaderActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
        target.headerSub = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.header_subtitle, "field 'headerSub'", TextView.class);
        target.steps = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.step_reminder, "field 'steps'");
        target.tvSubtitle = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.tvQrTitle, "field 'tvSubtitle'", TextView.class);
        target.cameraQr = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.cameraQr, "field 'cameraQr'", CameraSourcePreview.class);
        View view;
        // The flashlight view is looked up once and serves both as the imgFlashlight field and as
        // the click target; castView checks that it really is an ImageView.
        view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.imgQrFlashlight, "field 'imgFlashlight' and method 'onClickFlahslight'");
        target.imgFlashlight = Utils.castView(view, es.prinevio.recargaverde.R.id.imgQrFlashlight, "field 'imgFlashlight'", ImageView.class);
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been released on the main thread, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFlahslight();
            }
        });
        target.tvDescription = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.tvQrDescription, "field 'tvDescription'", TextView.class);
        target.editQr = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.editQr, "field 'editQr'", EditText.class);
        target.viewSnack = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.viewSnack, "field 'viewSnack'");
        // The next, close and contact buttons are only click targets and are not stored in fields,
        // so unbind has nothing to clear for them.
        view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.btnQrNext, "method 'onClickNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNext();
            }
        });
        view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.close, "method 'onClickClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.btnQrContact, "method 'onClickContact'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickContact();
            }
        });
    }

    @Override
    public void unbind() {
        QrReaderActivity target = this.target;
        // A repeated unbind returns quietly here because target has already been nulled, unlike
        // ProfileFragment_ViewBinding, which throws. The click listeners set in the constructor
        // are not removed.
        if (target == null) return;
        this.target = null;
        target.tvTitle = null;
        target.headerSub = null;
        target.steps = null;
        target.tvSubtitle = null;
        target.cameraQr = null;
        target.imgFlashlight = null;
        target.tvDescription = null;
        target.editQr = null;
        target.viewSnack = null;
    }
}
