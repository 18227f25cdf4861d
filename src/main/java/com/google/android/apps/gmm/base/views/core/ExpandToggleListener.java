/*
 * Click listener that toggles its ExpandableTextView by calling setExpanded with the inverse of
 * the view's current expanded flag.
 */
package com.google.android.apps.gmm.base.views.core;

import android.view.View;

final class ExpandToggleListener implements View.OnClickListener {

    private final ExpandableTextView view;

    public ExpandToggleListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.setExpanded(!this.view.expanded);
    }
}
