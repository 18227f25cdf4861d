package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for activity_reservation_charging_error: the header (titles, step bar and close),
 * the message with its icon, the action buttons and links, and the loading block.
 */
public final class ActivityErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Header header;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView contactLink;

    @NonNull
    public final TextView secondaryLink;

    @NonNull
    public final Button exitButton;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final FrameLayout loadingContainer;

    /** The header block: title, subtitle, the step bar and the close control. */
    public static final class Header {
        @NonNull
        public final TextView titleText;

        @NonNull
        public final TextView subtitleText;

        @NonNull
        public final Stepper stepper;

        @NonNull
        public final TextView closeButton;

        Header(@NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Stepper stepper,
                @NonNull TextView closeButton) {
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            this.stepper = stepper;
            this.closeButton = closeButton;
        }
    }

    /** The container the step indicator fills with one bar per step. */
    public static final class Stepper {
        @NonNull
        private final LinearLayout root;

        Stepper(@NonNull LinearLayout root) {
            this.root = root;
        }

        @NonNull
        public LinearLayout getRoot() {
            return root;
        }
    }

    private ActivityErrorBinding(@NonNull LinearLayout rootView, @NonNull Header header, @NonNull Button retryButton, @NonNull Button secondaryButton, @NonNull TextView contactLink, @NonNull TextView secondaryLink, @NonNull Button exitButton, @NonNull Button primaryButton, @NonNull TextView messageText, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull LinearLayout contentContainer, @NonNull FrameLayout loadingContainer) {
        this.rootView = rootView;
        this.header = header;
        this.retryButton = retryButton;
        this.secondaryButton = secondaryButton;
        this.contactLink = contactLink;
        this.secondaryLink = secondaryLink;
        this.exitButton = exitButton;
        this.primaryButton = primaryButton;
        this.messageText = messageText;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentContainer = contentContainer;
        this.loadingContainer = loadingContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_reservation_charging_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityErrorBinding bind(@NonNull View rootView) {
        TextView headerTitle = ViewBindings.findChildViewById(rootView, R.id.error_header_title);
        TextView headerSubtitle = ViewBindings.findChildViewById(rootView, R.id.error_header_subtitle);
        LinearLayout stepper = ViewBindings.findChildViewById(rootView, R.id.error_header_stepper);
        TextView headerClose = ViewBindings.findChildViewById(rootView, R.id.error_header_close);
        Button retryButton = ViewBindings.findChildViewById(rootView, R.id.error_retry_button);
        Button secondaryButton = ViewBindings.findChildViewById(rootView, R.id.error_secondary_button);
        TextView contactLink = ViewBindings.findChildViewById(rootView, R.id.error_contact_link);
        TextView secondaryLink = ViewBindings.findChildViewById(rootView, R.id.error_secondary_link);
        Button exitButton = ViewBindings.findChildViewById(rootView, R.id.error_exit_button);
        Button primaryButton = ViewBindings.findChildViewById(rootView, R.id.error_primary_button);
        TextView messageText = ViewBindings.findChildViewById(rootView, R.id.error_message_text);
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.error_title_text);
        ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.error_icon_image);
        LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.error_content_container);
        FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, R.id.error_loading_container);
        if (headerTitle == null || headerSubtitle == null || stepper == null || headerClose == null || retryButton == null || secondaryButton == null || contactLink == null || secondaryLink == null || exitButton == null || primaryButton == null || messageText == null || titleText == null || iconImage == null || contentContainer == null || loadingContainer == null) {
            throw new NullPointerException("Missing a required view of activity_reservation_charging_error");
        }
        Header header = new Header(headerTitle, headerSubtitle, new Stepper(stepper), headerClose);
        return new ActivityErrorBinding((LinearLayout) rootView, header, retryButton, secondaryButton, contactLink, secondaryLink, exitButton, primaryButton, messageText, titleText, iconImage, contentContainer, loadingContainer);
    }
}
