package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for the comment_item layout: one comment (or answer) of a news item, with likes, answers and options.
 */
public final class CommentItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView cardAvatar;

    public final FrameLayout cardAvatarResponseIcon;

    public final TextView cardAliasTv;

    public final TextView cardDateTv;

    public final ImageView cardOptionsIc;

    public final TextView cardSummaryDescriptionTv;

    public final TextView cardDescLongTv;

    public final TextView cardCommentTv;

    public final LottieAnimationView cardLikesLottie;

    public final ImageView cardLikesIc;

    public final ImageView cardLikesNotIc;

    public final TextView cardLikesTextTv;

    public final ImageView cardCommentsIc;

    public final TextView cardCommentsTextTv;

    public final TextView cardReplyLabel;

    public final ImageView cardReplyButton;

    public final TextView commentsSeeAnswersTv;

    public final RecyclerView cardAnswersRv;

    public CommentItemBinding(LinearLayout rootView, ImageView cardAvatar, FrameLayout cardAvatarResponseIcon, TextView cardAliasTv, TextView cardDateTv, ImageView cardOptionsIc, TextView cardSummaryDescriptionTv, TextView cardDescLongTv, TextView cardCommentTv, LottieAnimationView cardLikesLottie, ImageView cardLikesIc, ImageView cardLikesNotIc, TextView cardLikesTextTv, ImageView cardCommentsIc, TextView cardCommentsTextTv, TextView cardReplyLabel, ImageView cardReplyButton, TextView commentsSeeAnswersTv, RecyclerView cardAnswersRv) {
        this.rootView = rootView;
        this.cardAvatar = cardAvatar;
        this.cardAvatarResponseIcon = cardAvatarResponseIcon;
        this.cardAliasTv = cardAliasTv;
        this.cardDateTv = cardDateTv;
        this.cardOptionsIc = cardOptionsIc;
        this.cardSummaryDescriptionTv = cardSummaryDescriptionTv;
        this.cardDescLongTv = cardDescLongTv;
        this.cardCommentTv = cardCommentTv;
        this.cardLikesLottie = cardLikesLottie;
        this.cardLikesIc = cardLikesIc;
        this.cardLikesNotIc = cardLikesNotIc;
        this.cardLikesTextTv = cardLikesTextTv;
        this.cardCommentsIc = cardCommentsIc;
        this.cardCommentsTextTv = cardCommentsTextTv;
        this.cardReplyLabel = cardReplyLabel;
        this.cardReplyButton = cardReplyButton;
        this.commentsSeeAnswersTv = commentsSeeAnswersTv;
        this.cardAnswersRv = cardAnswersRv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static CommentItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.cardAvatar;
            ImageView cardAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cardAvatar == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardAvatarResponseIcon;
            FrameLayout cardAvatarResponseIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardAvatarResponseIcon == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardAliasTv;
            TextView cardAliasTv = ViewBindings.findChildViewById(rootView, id);
            if (cardAliasTv == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardDateTv;
            TextView cardDateTv = ViewBindings.findChildViewById(rootView, id);
            if (cardDateTv == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardOptionsIc;
            ImageView cardOptionsIc = ViewBindings.findChildViewById(rootView, id);
            if (cardOptionsIc == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardSummaryDescriptionTv;
            TextView cardSummaryDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (cardSummaryDescriptionTv == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardDescLongTv;
            TextView cardDescLongTv = ViewBindings.findChildViewById(rootView, id);
            if (cardDescLongTv == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardCommentTv;
            TextView cardCommentTv = ViewBindings.findChildViewById(rootView, id);
            if (cardCommentTv == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardLikesLottie;
            LottieAnimationView cardLikesLottie = ViewBindings.findChildViewById(rootView, id);
            if (cardLikesLottie == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardLikesIc;
            ImageView cardLikesIc = ViewBindings.findChildViewById(rootView, id);
            if (cardLikesIc == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardLikesNotIc;
            ImageView cardLikesNotIc = ViewBindings.findChildViewById(rootView, id);
            if (cardLikesNotIc == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardLikesTextTv;
            TextView cardLikesTextTv = ViewBindings.findChildViewById(rootView, id);
            if (cardLikesTextTv == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardCommentsIc;
            ImageView cardCommentsIc = ViewBindings.findChildViewById(rootView, id);
            if (cardCommentsIc == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardCommentsTextTv;
            TextView cardCommentsTextTv = ViewBindings.findChildViewById(rootView, id);
            if (cardCommentsTextTv == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardReplyLabel;
            TextView cardReplyLabel = ViewBindings.findChildViewById(rootView, id);
            if (cardReplyLabel == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardReplyButton;
            ImageView cardReplyButton = ViewBindings.findChildViewById(rootView, id);
            if (cardReplyButton == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.commentsSeeAnswersTv;
            TextView commentsSeeAnswersTv = ViewBindings.findChildViewById(rootView, id);
            if (commentsSeeAnswersTv == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardAnswersRv;
            RecyclerView cardAnswersRv = ViewBindings.findChildViewById(rootView, id);
            if (cardAnswersRv == null) {
                break missingId;
            }
            return new CommentItemBinding((LinearLayout) rootView, cardAvatar, cardAvatarResponseIcon, cardAliasTv, cardDateTv, cardOptionsIc, cardSummaryDescriptionTv, cardDescLongTv, cardCommentTv, cardLikesLottie, cardLikesIc, cardLikesNotIc, cardLikesTextTv, cardCommentsIc, cardCommentsTextTv, cardReplyLabel, cardReplyButton, commentsSeeAnswersTv, cardAnswersRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
