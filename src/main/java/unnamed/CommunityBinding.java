package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for the community layout: the community home with the phrase card, badges, promotion and news feed.
 */
public final class CommunityBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView textTitle;

    public final NestedScrollView scrollView;

    public final TextView inspirationalPhraseHeader;

    public final InspirationalPhraseCardBinding inspirationalPhraseCard;

    public final LinearLayout badgesSection;

    public final TextView textBadgesTitle;

    public final TextView badgesSubtitle;

    public final CommunityBadgesBinding badgesLayout;

    public final LinearLayout promoContainer;

    public final CommunityPromoBinding promoLayout;

    public final TextView newsHeader;

    public final View newsHeaderDivider;

    public final ProgressBar loadingView;

    public final TextView errorView;

    public final RecyclerView recyclerNews;

    public final LottieAnimationView animationPopup;

    public final LinearLayout viewSnackBar;

    public CommunityBinding(LinearLayout rootView, TextView textTitle, NestedScrollView scrollView, TextView inspirationalPhraseHeader, InspirationalPhraseCardBinding inspirationalPhraseCard, LinearLayout badgesSection, TextView textBadgesTitle, TextView badgesSubtitle, CommunityBadgesBinding badgesLayout, LinearLayout promoContainer, CommunityPromoBinding promoLayout, TextView newsHeader, View newsHeaderDivider, ProgressBar loadingView, TextView errorView, RecyclerView recyclerNews, LottieAnimationView animationPopup, LinearLayout viewSnackBar) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.scrollView = scrollView;
        this.inspirationalPhraseHeader = inspirationalPhraseHeader;
        this.inspirationalPhraseCard = inspirationalPhraseCard;
        this.badgesSection = badgesSection;
        this.textBadgesTitle = textBadgesTitle;
        this.badgesSubtitle = badgesSubtitle;
        this.badgesLayout = badgesLayout;
        this.promoContainer = promoContainer;
        this.promoLayout = promoLayout;
        this.newsHeader = newsHeader;
        this.newsHeaderDivider = newsHeaderDivider;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.recyclerNews = recyclerNews;
        this.animationPopup = animationPopup;
        this.viewSnackBar = viewSnackBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommunityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommunityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static CommunityBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.inspirationalPhraseHeader;
            TextView inspirationalPhraseHeader = ViewBindings.findChildViewById(rootView, id);
            if (inspirationalPhraseHeader == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.inspirationalPhraseCard;
            View inspirationalPhraseCardView = ViewBindings.findChildViewById(rootView, id);
            if (inspirationalPhraseCardView == null) {
                break missingId;
            }
            InspirationalPhraseCardBinding inspirationalPhraseCard = InspirationalPhraseCardBinding.bind(inspirationalPhraseCardView);
            id = com.prinevio.azkarga.R.id.badgesSection;
            LinearLayout badgesSection = ViewBindings.findChildViewById(rootView, id);
            if (badgesSection == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.textBadgesTitle;
            TextView textBadgesTitle = ViewBindings.findChildViewById(rootView, id);
            if (textBadgesTitle == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.badgesSubtitle;
            TextView badgesSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (badgesSubtitle == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.badgesLayout;
            View badgesLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (badgesLayoutView == null) {
                break missingId;
            }
            CommunityBadgesBinding badgesLayout = CommunityBadgesBinding.bind(badgesLayoutView);
            id = com.prinevio.azkarga.R.id.promoContainer;
            LinearLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
            if (promoContainer == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.promoLayout;
            View promoLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (promoLayoutView == null) {
                break missingId;
            }
            CommunityPromoBinding promoLayout = CommunityPromoBinding.bind(promoLayoutView);
            id = com.prinevio.azkarga.R.id.newsHeader;
            TextView newsHeader = ViewBindings.findChildViewById(rootView, id);
            if (newsHeader == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.newsHeaderDivider;
            View newsHeaderDivider = ViewBindings.findChildViewById(rootView, id);
            if (newsHeaderDivider == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.errorView;
            TextView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.recyclerNews;
            RecyclerView recyclerNews = ViewBindings.findChildViewById(rootView, id);
            if (recyclerNews == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.animationPopup;
            LottieAnimationView animationPopup = ViewBindings.findChildViewById(rootView, id);
            if (animationPopup == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.viewSnackBar;
            LinearLayout viewSnackBar = ViewBindings.findChildViewById(rootView, id);
            if (viewSnackBar == null) {
                break missingId;
            }
            return new CommunityBinding((LinearLayout) rootView, textTitle, scrollView, inspirationalPhraseHeader, inspirationalPhraseCard, badgesSection, textBadgesTitle, badgesSubtitle, badgesLayout, promoContainer, promoLayout, newsHeader, newsHeaderDivider, loadingView, errorView, recyclerNews, animationPopup, viewSnackBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
