package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

public final class NotificationDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout simpleContentLayout;

    @NonNull
    public final FrameLayout imageLayout;

    @NonNull
    public final ImageView notificationImage;

    @NonNull
    public final ImageView videoThumbnail;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final TextView subjectText;

    @NonNull
    public final WebView descriptionWebView;

    @NonNull
    public final LinearLayout richContentLayout;

    @NonNull
    public final TextView richSubjectText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final WebView richContentWebView;

    @NonNull
    public final FrameLayout surveyContainer;

    @NonNull
    public final NotificationSurveyBinding surveyLayout;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView secondaryButton;

    @NonNull
    public final Button finishButton;

    @NonNull
    public final Button bottomCloseButton;

    private NotificationDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerView, @NonNull ImageView closeButton, @NonNull LinearLayout simpleContentLayout, @NonNull FrameLayout imageLayout, @NonNull ImageView notificationImage, @NonNull ImageView videoThumbnail, @NonNull ImageView playButton, @NonNull TextView subjectText, @NonNull WebView descriptionWebView, @NonNull LinearLayout richContentLayout, @NonNull TextView richSubjectText, @NonNull TextView dateText, @NonNull WebView richContentWebView, @NonNull FrameLayout surveyContainer, @NonNull NotificationSurveyBinding surveyLayout, @NonNull Button primaryButton, @NonNull TextView secondaryButton, @NonNull Button finishButton, @NonNull Button bottomCloseButton) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.closeButton = closeButton;
        this.simpleContentLayout = simpleContentLayout;
        this.imageLayout = imageLayout;
        this.notificationImage = notificationImage;
        this.videoThumbnail = videoThumbnail;
        this.playButton = playButton;
        this.subjectText = subjectText;
        this.descriptionWebView = descriptionWebView;
        this.richContentLayout = richContentLayout;
        this.richSubjectText = richSubjectText;
        this.dateText = dateText;
        this.richContentWebView = richContentWebView;
        this.surveyContainer = surveyContainer;
        this.surveyLayout = surveyLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.finishButton = finishButton;
        this.bottomCloseButton = bottomCloseButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationDetailBinding bind(@NonNull View rootView) {
        // The id being looked up is kept, so the exception below names the first missing view.
        int id;
        missingId: {
            id = R.id.header_view;
            LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.simple_content_layout;
            LinearLayout simpleContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (simpleContentLayout == null) {
                break missingId;
            }

            id = R.id.image_layout;
            FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.notification_image;
            ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
            if (notificationImage == null) {
                break missingId;
            }

            id = R.id.video_thumbnail;
            ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (videoThumbnail == null) {
                break missingId;
            }

            id = R.id.play_button;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.subject_text;
            TextView subjectText = ViewBindings.findChildViewById(rootView, id);
            if (subjectText == null) {
                break missingId;
            }

            id = R.id.description_web_view;
            WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionWebView == null) {
                break missingId;
            }

            id = R.id.rich_content_layout;
            LinearLayout richContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (richContentLayout == null) {
                break missingId;
            }

            id = R.id.rich_subject_text;
            TextView richSubjectText = ViewBindings.findChildViewById(rootView, id);
            if (richSubjectText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.rich_content_web_view;
            WebView richContentWebView = ViewBindings.findChildViewById(rootView, id);
            if (richContentWebView == null) {
                break missingId;
            }

            id = R.id.survey_container;
            FrameLayout surveyContainer = ViewBindings.findChildViewById(rootView, id);
            if (surveyContainer == null) {
                break missingId;
            }

            id = R.id.survey_layout;
            View surveyLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (surveyLayoutView == null) {
                break missingId;
            }
            NotificationSurveyBinding surveyLayout = NotificationSurveyBinding.bind(surveyLayoutView);

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.finish_button;
            Button finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            id = R.id.bottom_close_button;
            Button bottomCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomCloseButton == null) {
                break missingId;
            }

            return new NotificationDetailBinding((LinearLayout) rootView, headerView, closeButton, simpleContentLayout, imageLayout, notificationImage, videoThumbnail, playButton, subjectText, descriptionWebView, richContentLayout, richSubjectText, dateText, richContentWebView, surveyContainer, surveyLayout, primaryButton, secondaryButton, finishButton, bottomCloseButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
