/*
 * Fills HistoryFragment's empty-list text view, history RecyclerView and viewSnack field from the
 * root view by id through ViewFinder, passing each field's name along with it, and attaches no
 * click handlers.
 */
package com.prinevio.azkarga.presentation.screen.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import unnamed.ViewFinder;

public class HistoryFragment_ViewBinding implements Unbinder {

    @UiThread
    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        target.tvEmptyList = ViewFinder.findViewAsType(source, R.id.tvHistoryEmptyList, "field 'tvEmptyList'", TextView.class);
        target.recyclerList = ViewFinder.findViewAsType(source, R.id.recyclerHistoryList, "field 'recyclerList'", RecyclerView.class);
        target.viewSnack = ViewFinder.findView(source, R.id.viewSnack, "field 'viewSnack'");
    }

    @Override
    public void unbind() {
    }

}
