/*
 * Holds typed references to the views of one screen layout and builds them from an inflated root
 * view. bind looks up each required child by id in a fixed order, wrapping included sections in
 * their own bindings and keeping plain views as they are, then passes everything to the
 * constructor. If any lookup fails it throws with the resource name of the missing id, so an
 * instance only exists with every field filled.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ScrollLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final HeaderSectionBinding headerSection;

    public final ConstraintLayout contentLayout;

    public final SummarySectionBinding summarySection;

    public final SelectPlantLayoutBinding selectPlantLayout;

    public final ItemChargingSocketBinding selectTime;

    public final SelectTableLayoutBinding selectTableLayout;

    public final HarvestRecommendationBinding harvestRecommendationSection;

    public final ScrollView scrollView;

    public final TextView titleText;


    /**
     * Parameter order differs from field order, and the last parameter, footer, is stored in
     * harvestRecommendationSection, so callers must pass arguments in this parameter order.
     */
    public ScrollLayoutBinding(ConstraintLayout rootView,
                               HeaderSectionBinding headerSection,
                               SummarySectionBinding summarySection,
                               TextView titleText,
                               ConstraintLayout contentLayout,
                               SelectPlantLayoutBinding selectPlantLayout,
                               ItemChargingSocketBinding selectTime,
                               SelectTableLayoutBinding selectTableLayout,
                               ScrollView scrollView,
                               HarvestRecommendationBinding footer) {
        this.rootView = rootView;
        this.headerSection = headerSection;
        this.summarySection = summarySection;
        this.selectPlantLayout = selectPlantLayout;
        this.selectTime = selectTime;
        this.selectTableLayout = selectTableLayout;
        this.harvestRecommendationSection = footer;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    public static ScrollLayoutBinding bind(View view) {
        // id is set before every lookup, so after a failed lookup it still holds the id of the
        // view the error message reports.
        int id;
        // Leaving this labeled block, by break or by a failed nested if, falls through to the
        // throw below; only the full success path returns from inside it.
        missingId:
        {
            id = R.id.headerSection;
            View headerSection = ViewBindings.findChildViewById(view, id);
            if (headerSection != null) {
                // Each included section is wrapped as soon as its view is found, before the later
                // lookups run.
                HeaderSectionBinding binding = HeaderSectionBinding.bind(headerSection);
                id = R.id.summarySection;
                View summarySection = ViewBindings.findChildViewById(view, id);
                if (summarySection != null) {
                    SummarySectionBinding summaryBinding = SummarySectionBinding.bind(summarySection);
                    id = R.id.titleText;
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    // Plain views fail with break missingId while included sections fail by
                    // skipping their nested if; both paths end at the same throw.
                    if (titleTextView == null) {
                        break missingId;
                    }
                    id = R.id.contentLayout;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (contentLayout == null) {
                        break missingId;
                    }
                    id = R.id.selectPlantLayout;
                    View selectPlantLayout = ViewBindings.findChildViewById(view, id);
                    if (selectPlantLayout != null) {
                        SelectPlantLayoutBinding selectPlantLayoutBinding = SelectPlantLayoutBinding.bind(selectPlantLayout);
                        id = R.id.selectTime;
                        View selectTime = ViewBindings.findChildViewById(view, id);
                        if (selectTime != null) {
                            ItemChargingSocketBinding selectTimeBinding = ItemChargingSocketBinding.bind(selectTime);
                            id = R.id.selectTableLayout;
                            View selectTableLayout = ViewBindings.findChildViewById(view, id);
                            if (selectTableLayout != null) {
                                SelectTableLayoutBinding selectTableBinding = SelectTableLayoutBinding.bind(selectTableLayout);
                                id = R.id.scrollView;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                if (scrollView == null) {
                                    break missingId;
                                }
                                id = R.id.harvestRecommendation;
                                View harvestRecommendation = ViewBindings.findChildViewById(view, id);
                                if (harvestRecommendation != null) {
                                    HarvestRecommendationBinding harvestBinding = HarvestRecommendationBinding.bind(harvestRecommendation);
                                    // The root view itself is cast to ConstraintLayout, so bind
                                    // expects the layout's root to be one.
                                    return new ScrollLayoutBinding((ConstraintLayout) view, binding, summaryBinding, titleTextView, contentLayout, selectPlantLayoutBinding, selectTimeBinding, selectTableBinding, scrollView, harvestBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its resource name for the message, and the
        // exception is thrown instead of returning a partly built binding.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    /**
     * Returns the same root view that bind received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
