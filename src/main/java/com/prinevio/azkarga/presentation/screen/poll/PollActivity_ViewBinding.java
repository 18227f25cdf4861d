/*
 * Fills PollActivity's toolbar, recycler and snackbar container fields from the given root view
 * and routes clicks on the poll action button to sendPoll. All the work happens in the
 * constructor; unbind is empty, so the fields and the listener stay in place after it is called.
 */
package com.prinevio.azkarga.presentation.screen.poll;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class PollActivity_ViewBinding implements Unbinder {
    @UiThread
    public PollActivity_ViewBinding(final PollActivity target, View source) {
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbarPoll, "field 'toolbar'", Toolbar.class);
        target.recycler = ViewFinder.findRequiredViewAsType(source, R.id.recyclerPoll, "field 'recycler'", RecyclerView.class);
        target.viewSnack = ViewFinder.findRequiredViewAsType(source, R.id.viewSnack, "field 'viewSnack'", CoordinatorLayout.class);
        View view;
        view = ViewFinder.findRequiredView(source, R.id.btnPollAction, "method 'sendPoll'");
        // The listener keeps the final target it was given, so each click calls sendPoll on that
        // same activity.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendPoll();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
