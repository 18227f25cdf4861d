package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import me.relex.circleindicator.CircleIndicator3;

/**
 * View binding for the item_community_news layout: one news item of the community feed, with its media, link, poll and counters.
 */
public final class ItemCommunityNewsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView cardAvatar;

    public final TextView cardAlias;

    public final TextView cardCreationDateTv;

    public final ImageView cardNotSavedIc;

    public final ImageView cardSavedIc;

    public final TextView cardDescriptionTv;

    public final TextView cardExpandedDescriptionTv;

    public final ConstraintLayout cardMultimedia;

    public final ViewPager2 viewPagerSlider;

    public final CircleIndicator3 dotIndicator;

    public final LinearLayout linkBanner;

    public final ImageView imageLink;

    public final TextView titleLink;

    public final TextView linkLinkBanner;

    public final RecyclerView rvPoll;

    public final TextView tvVotes;

    public final LottieAnimationView cardLikesLottie;

    public final ImageView cardLikedIc;

    public final ImageView cardNotLikedIc;

    public final TextView cardLikesTextTv;

    public final ImageView cardCommentsIc;

    public final TextView cardCommentsTextTv;

    public final ImageView cardSharesIc;

    public final TextView cardSharesTextTv;

    public final View spaceBetweenCards;

    public ItemCommunityNewsBinding(LinearLayout rootView, ImageView cardAvatar, TextView cardAlias, TextView cardCreationDateTv, ImageView cardNotSavedIc, ImageView cardSavedIc, TextView cardDescriptionTv, TextView cardExpandedDescriptionTv, ConstraintLayout cardMultimedia, ViewPager2 viewPagerSlider, CircleIndicator3 dotIndicator, LinearLayout linkBanner, ImageView imageLink, TextView titleLink, TextView linkLinkBanner, RecyclerView rvPoll, TextView tvVotes, LottieAnimationView cardLikesLottie, ImageView cardLikedIc, ImageView cardNotLikedIc, TextView cardLikesTextTv, ImageView cardCommentsIc, TextView cardCommentsTextTv, ImageView cardSharesIc, TextView cardSharesTextTv, View spaceBetweenCards) {
        this.rootView = rootView;
        this.cardAvatar = cardAvatar;
        this.cardAlias = cardAlias;
        this.cardCreationDateTv = cardCreationDateTv;
        this.cardNotSavedIc = cardNotSavedIc;
        this.cardSavedIc = cardSavedIc;
        this.cardDescriptionTv = cardDescriptionTv;
        this.cardExpandedDescriptionTv = cardExpandedDescriptionTv;
        this.cardMultimedia = cardMultimedia;
        this.viewPagerSlider = viewPagerSlider;
        this.dotIndicator = dotIndicator;
        this.linkBanner = linkBanner;
        this.imageLink = imageLink;
        this.titleLink = titleLink;
        this.linkLinkBanner = linkLinkBanner;
        this.rvPoll = rvPoll;
        this.tvVotes = tvVotes;
        this.cardLikesLottie = cardLikesLottie;
        this.cardLikedIc = cardLikedIc;
        this.cardNotLikedIc = cardNotLikedIc;
        this.cardLikesTextTv = cardLikesTextTv;
        this.cardCommentsIc = cardCommentsIc;
        this.cardCommentsTextTv = cardCommentsTextTv;
        this.cardSharesIc = cardSharesIc;
        this.cardSharesTextTv = cardSharesTextTv;
        this.spaceBetweenCards = spaceBetweenCards;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCommunityNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCommunityNewsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.item_community_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static ItemCommunityNewsBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.cardAvatar;
            ImageView cardAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cardAvatar == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardAlias;
            TextView cardAlias = ViewBindings.findChildViewById(rootView, id);
            if (cardAlias == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardCreationDateTv;
            TextView cardCreationDateTv = ViewBindings.findChildViewById(rootView, id);
            if (cardCreationDateTv == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardNotSavedIc;
            ImageView cardNotSavedIc = ViewBindings.findChildViewById(rootView, id);
            if (cardNotSavedIc == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardSavedIc;
            ImageView cardSavedIc = ViewBindings.findChildViewById(rootView, id);
            if (cardSavedIc == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardDescriptionTv;
            TextView cardDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (cardDescriptionTv == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardExpandedDescriptionTv;
            TextView cardExpandedDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (cardExpandedDescriptionTv == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardMultimedia;
            ConstraintLayout cardMultimedia = ViewBindings.findChildViewById(rootView, id);
            if (cardMultimedia == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.viewPagerSlider;
            ViewPager2 viewPagerSlider = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerSlider == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.dotIndicator;
            CircleIndicator3 dotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.linkBanner;
            LinearLayout linkBanner = ViewBindings.findChildViewById(rootView, id);
            if (linkBanner == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.imageLink;
            ImageView imageLink = ViewBindings.findChildViewById(rootView, id);
            if (imageLink == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.titleLink;
            TextView titleLink = ViewBindings.findChildViewById(rootView, id);
            if (titleLink == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.linkLinkBanner;
            TextView linkLinkBanner = ViewBindings.findChildViewById(rootView, id);
            if (linkLinkBanner == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.rvPoll;
            RecyclerView rvPoll = ViewBindings.findChildViewById(rootView, id);
            if (rvPoll == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tvVotes;
            TextView tvVotes = ViewBindings.findChildViewById(rootView, id);
            if (tvVotes == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardLikesLottie;
            LottieAnimationView cardLikesLottie = ViewBindings.findChildViewById(rootView, id);
            if (cardLikesLottie == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardLikedIc;
            ImageView cardLikedIc = ViewBindings.findChildViewById(rootView, id);
            if (cardLikedIc == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardNotLikedIc;
            ImageView cardNotLikedIc = ViewBindings.findChildViewById(rootView, id);
            if (cardNotLikedIc == null) {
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
            id = com.prinevio.azkarga.R.id.cardSharesIc;
            ImageView cardSharesIc = ViewBindings.findChildViewById(rootView, id);
            if (cardSharesIc == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardSharesTextTv;
            TextView cardSharesTextTv = ViewBindings.findChildViewById(rootView, id);
            if (cardSharesTextTv == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.spaceBetweenCards;
            View spaceBetweenCards = ViewBindings.findChildViewById(rootView, id);
            if (spaceBetweenCards == null) {
                break missingId;
            }
            return new ItemCommunityNewsBinding((LinearLayout) rootView, cardAvatar, cardAlias, cardCreationDateTv, cardNotSavedIc, cardSavedIc, cardDescriptionTv, cardExpandedDescriptionTv, cardMultimedia, viewPagerSlider, dotIndicator, linkBanner, imageLink, titleLink, linkLinkBanner, rvPoll, tvVotes, cardLikesLottie, cardLikedIc, cardNotLikedIc, cardLikesTextTv, cardCommentsIc, cardCommentsTextTv, cardSharesIc, cardSharesTextTv, spaceBetweenCards);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
