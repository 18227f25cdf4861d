/*
 * Stores the HTML viewer screen's toolbar and web view on the activity, using Butter Knife lookups
 * that fail when either id is missing from the layout or holds a view of another type.
 */
package com.prinevio.azkarga.presentation.utils.htmlviewer;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class HtmlViewerActivity_ViewBinding implements Unbinder {

    @UiThread
    public HtmlViewerActivity_ViewBinding(HtmlViewerActivity activity, View view) {
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbarHtmlViewer, "field 'toolbar'", Toolbar.class);
        activity.webview = Utils.findRequiredViewAsType(view, R.id.webviewHtmlViewer, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
