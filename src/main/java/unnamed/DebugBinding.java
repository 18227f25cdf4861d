package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for debug_logs: the toolbar, one check box per log file with a select-all box, the
 * log path and the send and export buttons.
 */
public final class DebugBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CheckBox selectAllCheck;

    @NonNull
    public final CheckBox analyticsCheck;

    @NonNull
    public final CheckBox wsCheck;

    @NonNull
    public final CheckBox acousticCheck;

    @NonNull
    public final CheckBox lorlavanCheck;

    @NonNull
    public final CheckBox privorioCheck;

    @NonNull
    public final CheckBox googleCheck;

    @NonNull
    public final CheckBox dmpCheck;

    @NonNull
    public final CheckBox oktaCheck;

    @NonNull
    public final TextView pathLabel;

    @NonNull
    public final TextView pathText;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final Button exportButton;

    /** The toolbar block: back button and title. */
    public static final class Toolbar {
        @NonNull
        public final ImageButton backButton;

        @NonNull
        public final TextView titleText;

        Toolbar(@NonNull ImageButton backButton, @NonNull TextView titleText) {
            this.backButton = backButton;
            this.titleText = titleText;
        }
    }

    private DebugBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header, @NonNull Toolbar toolbar, @NonNull CheckBox selectAllCheck, @NonNull CheckBox analyticsCheck, @NonNull CheckBox wsCheck, @NonNull CheckBox acousticCheck, @NonNull CheckBox lorlavanCheck, @NonNull CheckBox privorioCheck, @NonNull CheckBox googleCheck, @NonNull CheckBox dmpCheck, @NonNull CheckBox oktaCheck, @NonNull TextView pathLabel, @NonNull TextView pathText, @NonNull Button sendButton, @NonNull Button exportButton) {
        this.rootView = rootView;
        this.header = header;
        this.toolbar = toolbar;
        this.selectAllCheck = selectAllCheck;
        this.analyticsCheck = analyticsCheck;
        this.wsCheck = wsCheck;
        this.acousticCheck = acousticCheck;
        this.lorlavanCheck = lorlavanCheck;
        this.privorioCheck = privorioCheck;
        this.googleCheck = googleCheck;
        this.dmpCheck = dmpCheck;
        this.oktaCheck = oktaCheck;
        this.pathLabel = pathLabel;
        this.pathText = pathText;
        this.sendButton = sendButton;
        this.exportButton = exportButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.debug_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DebugBinding bind(@NonNull View rootView) {
        LinearLayout header = ViewBindings.findChildViewById(rootView, R.id.debug_header);
        ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.debug_back_button);
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.debug_title_text);
        CheckBox selectAllCheck = ViewBindings.findChildViewById(rootView, R.id.debug_select_all_check);
        CheckBox analyticsCheck = ViewBindings.findChildViewById(rootView, R.id.debug_analytics_check);
        CheckBox wsCheck = ViewBindings.findChildViewById(rootView, R.id.debug_ws_check);
        CheckBox acousticCheck = ViewBindings.findChildViewById(rootView, R.id.debug_acoustic_check);
        CheckBox lorlavanCheck = ViewBindings.findChildViewById(rootView, R.id.debug_lorlavan_check);
        CheckBox privorioCheck = ViewBindings.findChildViewById(rootView, R.id.debug_privorio_check);
        CheckBox googleCheck = ViewBindings.findChildViewById(rootView, R.id.debug_google_check);
        CheckBox dmpCheck = ViewBindings.findChildViewById(rootView, R.id.debug_dmp_check);
        CheckBox oktaCheck = ViewBindings.findChildViewById(rootView, R.id.debug_okta_check);
        TextView pathLabel = ViewBindings.findChildViewById(rootView, R.id.debug_path_label);
        TextView pathText = ViewBindings.findChildViewById(rootView, R.id.debug_path_text);
        Button sendButton = ViewBindings.findChildViewById(rootView, R.id.debug_send_button);
        Button exportButton = ViewBindings.findChildViewById(rootView, R.id.debug_export_button);
        if (header == null || backButton == null || titleText == null || selectAllCheck == null || analyticsCheck == null || wsCheck == null || acousticCheck == null || lorlavanCheck == null || privorioCheck == null || googleCheck == null || dmpCheck == null || oktaCheck == null || pathLabel == null || pathText == null || sendButton == null || exportButton == null) {
            throw new NullPointerException("Missing a required view of debug_logs");
        }
        return new DebugBinding((LinearLayout) rootView, header, new Toolbar(backButton, titleText), selectAllCheck, analyticsCheck, wsCheck, acousticCheck, lorlavanCheck, privorioCheck, googleCheck, dmpCheck, oktaCheck, pathLabel, pathText, sendButton, exportButton);
    }
}
