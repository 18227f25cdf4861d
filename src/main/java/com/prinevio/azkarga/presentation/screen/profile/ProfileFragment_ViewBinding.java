/*
 * Assigns ProfileFragment's recycler, looked up under recyclerProfileNew, and its snackbar view
 * from the root, then clears both on unbind. The target is kept only so it can be cleared later. A
 * second unbind throws IllegalStateException because the first one has already nulled it.
 */
package com.prinevio.azkarga.presentation.screen.profile;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
    private ProfileFragment target;

    @UiThread
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerProfileNew, "field 'recycler'", RecyclerView.class);
        target.viewSnack = Utils.findRequiredView(source, R.id.viewSnack, "field 'viewSnack'");
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.viewSnack = null;
    }
}
