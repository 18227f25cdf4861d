package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for html_viewer: the toolbar block (toolbarLayout) over the page's web view.
 */
public final class HtmlViewerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ToolbarLayout toolbarLayout;

    @NonNull
    public final WebView webView;

    /** The toolbar block: the toolbar, its action and cancel buttons and the dismiss link. */
    public static final class ToolbarLayout {
        @NonNull
        public final Toolbar toolbar;

        @NonNull
        public final Button actionButton;

        @NonNull
        public final TextView cancelButton;

        @NonNull
        public final TextView dismissText;

        ToolbarLayout(@NonNull Toolbar toolbar, @NonNull Button actionButton, @NonNull TextView cancelButton,
                @NonNull TextView dismissText) {
            this.toolbar = toolbar;
            this.actionButton = actionButton;
            this.cancelButton = cancelButton;
            this.dismissText = dismissText;
        }
    }

    private HtmlViewerBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayout toolbarLayout,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.container = rootView;
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HtmlViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HtmlViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.html_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HtmlViewerBinding bind(@NonNull View rootView) {
        int id = R.id.html_viewer_toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.html_viewer_action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.html_viewer_cancel_button;
                TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
                if (cancelButton != null) {
                    id = R.id.html_viewer_dismiss_text;
                    TextView dismissText = ViewBindings.findChildViewById(rootView, id);
                    if (dismissText != null) {
                        id = R.id.html_viewer_web_view;
                        WebView webView = ViewBindings.findChildViewById(rootView, id);
                        if (webView != null) {
                            return new HtmlViewerBinding((LinearLayout) rootView,
                                    new ToolbarLayout(toolbar, actionButton, cancelButton, dismissText), webView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
