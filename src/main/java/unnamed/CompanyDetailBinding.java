package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.prinevio.compose.components.cellmaincompose.CellMainBridgeComposeView;
import com.prinevio.compose.components.progressbarhighlightedcompose.ProgressBarHighlightedComposeBridgeView;
import com.prinevio.compose.components.tagcompose.TagComposeBridgeView;
import com.prinevio.dependencies.customviews.azkarga.bubble.BubbleView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.prinevio.recargaverde.R;

public final class CompanyDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CompanyPlanHeaderBinding planHeader;
    public final TagComposeBridgeView tagView;
    public final CompanyRatingHeaderBinding ratingHeader;
    public final TextView availableText;
    public final BubbleView inUseBubble;
    public final BubbleView gdprBubble;
    public final ProgressBarHighlightedComposeBridgeView progressBar;
    public final CellMainBridgeComposeView cellCompany;
    public final CellMainBridgeComposeView cellRegistration;
    public final CellMainBridgeComposeView cellPeriod;
    public final CellMainBridgeComposeView cellTerms;
    public final LinearLayout llSnackBar;

    public CompanyDetailBinding(LinearLayout rootView, CompanyPlanHeaderBinding planHeader, TagComposeBridgeView tagView, CompanyRatingHeaderBinding ratingHeader, TextView availableText, BubbleView inUseBubble, BubbleView gdprBubble, ProgressBarHighlightedComposeBridgeView progressBar, CellMainBridgeComposeView cellCompany, CellMainBridgeComposeView cellRegistration, CellMainBridgeComposeView cellPeriod, CellMainBridgeComposeView cellTerms, LinearLayout llSnackBar) {
        this.rootView = rootView;
        this.planHeader = planHeader;
        this.tagView = tagView;
        this.ratingHeader = ratingHeader;
        this.availableText = availableText;
        this.inUseBubble = inUseBubble;
        this.gdprBubble = gdprBubble;
        this.progressBar = progressBar;
        this.cellCompany = cellCompany;
        this.cellRegistration = cellRegistration;
        this.cellPeriod = cellPeriod;
        this.cellTerms = cellTerms;
        this.llSnackBar = llSnackBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CompanyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CompanyDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.company_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CompanyDetailBinding bind(View rootView) {
        int id;
        id = R.id.plan_header;
        View planHeaderView = ViewBindings.findChildViewById(rootView, id);
        if (planHeaderView != null) {
            CompanyPlanHeaderBinding planHeader = CompanyPlanHeaderBinding.bind(planHeaderView);
            id = R.id.tag_view;
            TagComposeBridgeView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView != null) {
                id = R.id.rating_header;
                View ratingHeaderView = ViewBindings.findChildViewById(rootView, id);
                if (ratingHeaderView != null) {
            CompanyRatingHeaderBinding ratingHeader = CompanyRatingHeaderBinding.bind(ratingHeaderView);
                    id = R.id.available_text;
                    TextView availableText = ViewBindings.findChildViewById(rootView, id);
                    if (availableText != null) {
                        id = R.id.in_use_bubble;
                        BubbleView inUseBubble = ViewBindings.findChildViewById(rootView, id);
                        if (inUseBubble != null) {
                            id = R.id.gdpr_bubble;
                            BubbleView gdprBubble = ViewBindings.findChildViewById(rootView, id);
                            if (gdprBubble != null) {
                                id = R.id.progress_bar;
                                ProgressBarHighlightedComposeBridgeView progressBar = ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    id = R.id.cell_company;
                                    CellMainBridgeComposeView cellCompany = ViewBindings.findChildViewById(rootView, id);
                                    if (cellCompany != null) {
                                        id = R.id.cell_registration;
                                        CellMainBridgeComposeView cellRegistration = ViewBindings.findChildViewById(rootView, id);
                                        if (cellRegistration != null) {
                                            id = R.id.cell_period;
                                            CellMainBridgeComposeView cellPeriod = ViewBindings.findChildViewById(rootView, id);
                                            if (cellPeriod != null) {
                                                id = R.id.cell_terms;
                                                CellMainBridgeComposeView cellTerms = ViewBindings.findChildViewById(rootView, id);
                                                if (cellTerms != null) {
                                                    id = R.id.ll_snack_bar;
                                                    LinearLayout llSnackBar = ViewBindings.findChildViewById(rootView, id);
                                                    if (llSnackBar != null) {
                                                        return new CompanyDetailBinding((LinearLayout) rootView, planHeader, tagView, ratingHeader, availableText, inUseBubble, gdprBubble, progressBar, cellCompany, cellRegistration, cellPeriod, cellTerms, llSnackBar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
