package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the help_rebranding layout: help home with FAQ and contact cards, tips, video categories and links.
 */
public final class HelpRebrandingBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final HelpToolbarBinding toolbar;

    public final LinearLayout headerContainer;

    public final CoordinatorLayout coordinatorLayout;

    public final HelpLoadingBinding layoutLoading;

    public final HelpCardBinding cardFaq;

    public final HelpCardBinding cardContactUs;

    public final LinearLayout containerTips;

    public final ImageView imgItemTipsType;

    public final TextView tvTipsMainTitle;

    public final TextView tvTipsTitle;

    public final TextView tvTipsDescription;

    public final TextView tvTipsCta;

    public final TextView tvGalleryTitle;

    public final TextView tvSeeAllVideos;

    public final RecyclerView rvCategories;

    public final HelpTutorialBinding layoutTutorial;

    public final HelpLinkBinding layoutHelpLink;

    public final LinearLayout viewSnackBar;

    public HelpRebrandingBinding(LinearLayout rootView, HelpToolbarBinding toolbar, LinearLayout headerContainer, CoordinatorLayout coordinatorLayout, HelpLoadingBinding layoutLoading, HelpCardBinding cardFaq, HelpCardBinding cardContactUs, LinearLayout containerTips, ImageView imgItemTipsType, TextView tvTipsMainTitle, TextView tvTipsTitle, TextView tvTipsDescription, TextView tvTipsCta, TextView tvGalleryTitle, TextView tvSeeAllVideos, RecyclerView rvCategories, HelpTutorialBinding layoutTutorial, HelpLinkBinding layoutHelpLink, LinearLayout viewSnackBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.headerContainer = headerContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.layoutLoading = layoutLoading;
        this.cardFaq = cardFaq;
        this.cardContactUs = cardContactUs;
        this.containerTips = containerTips;
        this.imgItemTipsType = imgItemTipsType;
        this.tvTipsMainTitle = tvTipsMainTitle;
        this.tvTipsTitle = tvTipsTitle;
        this.tvTipsDescription = tvTipsDescription;
        this.tvTipsCta = tvTipsCta;
        this.tvGalleryTitle = tvGalleryTitle;
        this.tvSeeAllVideos = tvSeeAllVideos;
        this.rvCategories = rvCategories;
        this.layoutTutorial = layoutTutorial;
        this.layoutHelpLink = layoutHelpLink;
        this.viewSnackBar = viewSnackBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HelpRebrandingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HelpRebrandingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.help_rebranding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static HelpRebrandingBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            HelpToolbarBinding toolbar = HelpToolbarBinding.bind(toolbarView);
            id = com.prinevio.azkarga.R.id.headerContainer;
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.layoutLoading;
            View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoadingView == null) {
                break missingId;
            }
            HelpLoadingBinding layoutLoading = HelpLoadingBinding.bind(layoutLoadingView);
            id = com.prinevio.azkarga.R.id.cardFaq;
            View cardFaqView = ViewBindings.findChildViewById(rootView, id);
            if (cardFaqView == null) {
                break missingId;
            }
            HelpCardBinding cardFaq = HelpCardBinding.bind(cardFaqView);
            id = com.prinevio.azkarga.R.id.cardContactUs;
            View cardContactUsView = ViewBindings.findChildViewById(rootView, id);
            if (cardContactUsView == null) {
                break missingId;
            }
            HelpCardBinding cardContactUs = HelpCardBinding.bind(cardContactUsView);
            id = com.prinevio.azkarga.R.id.containerTips;
            LinearLayout containerTips = ViewBindings.findChildViewById(rootView, id);
            if (containerTips == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.imgItemTipsType;
            ImageView imgItemTipsType = ViewBindings.findChildViewById(rootView, id);
            if (imgItemTipsType == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tvTipsMainTitle;
            TextView tvTipsMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsMainTitle == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tvTipsTitle;
            TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsTitle == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tvTipsDescription;
            TextView tvTipsDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsDescription == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tvTipsCta;
            TextView tvTipsCta = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsCta == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tvGalleryTitle;
            TextView tvGalleryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGalleryTitle == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tvSeeAllVideos;
            TextView tvSeeAllVideos = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeAllVideos == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.rvCategories;
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.layoutTutorial;
            View layoutTutorialView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTutorialView == null) {
                break missingId;
            }
            HelpTutorialBinding layoutTutorial = HelpTutorialBinding.bind(layoutTutorialView);
            id = com.prinevio.azkarga.R.id.layoutHelpLink;
            View layoutHelpLinkView = ViewBindings.findChildViewById(rootView, id);
            if (layoutHelpLinkView == null) {
                break missingId;
            }
            HelpLinkBinding layoutHelpLink = HelpLinkBinding.bind(layoutHelpLinkView);
            id = com.prinevio.azkarga.R.id.viewSnackBar;
            LinearLayout viewSnackBar = ViewBindings.findChildViewById(rootView, id);
            if (viewSnackBar == null) {
                break missingId;
            }
            return new HelpRebrandingBinding((LinearLayout) rootView, toolbar, headerContainer, coordinatorLayout, layoutLoading, cardFaq, cardContactUs, containerTips, imgItemTipsType, tvTipsMainTitle, tvTipsTitle, tvTipsDescription, tvTipsCta, tvGalleryTitle, tvSeeAllVideos, rvCategories, layoutTutorial, layoutHelpLink, viewSnackBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
