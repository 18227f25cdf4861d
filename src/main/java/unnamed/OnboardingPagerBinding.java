/*
 * Binds the views of the onboarding_pager layout to typed fields. inflate turns the layout into a
 * view tree and hands its root to bind. bind looks up nine required children by ID in a fixed
 * order and passes them, with the root, to the constructor. The first lookup that returns null
 * stops the chain, and its ID is turned into a resource name for the thrown NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

public final class OnboardingPagerBinding implements ViewBinding {
    public final ImageView imageFirst;

    public final ImageView imageNext;

    public final ImageView imagePrevious;

    public final TextView textDescription;

    public final LinearLayout dotsLayout;

    public final TextView textNext;

    public final TextView textPrevious;

    public final View divider;

    public final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the root view for both constructor
     * arguments.
     */
    public final ConstraintLayout container;

    public final ViewPager viewPager2;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OnboardingPagerBinding bind(View view) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than with the missing-view error.
        ConstraintLayout rootView = (ConstraintLayout) view;
        // id holds the ID of the lookup last tried. When a check fails, control drops out of the
        // labelled block with that ID still set, so the message names the first missing view; if
        // image_next is absent, id equals R.id.image_next and the later lookups never run.
        int id;
        missing_id: {
            id = R.id.image_first;
            ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageFirst != null) {
                id = R.id.image_next;
                ImageView imageNext = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageNext != null) {
                    id = R.id.image_previous;
                    ImageView imagePrevious = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imagePrevious != null) {
                        id = R.id.text_dots;
                        // The dots container is looked up under R.id.text_dots and must be a
                        // LinearLayout.
                        LinearLayout dotsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (dotsLayout != null) {
                            id = R.id.text_description;
                            TextView textDescription = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textDescription != null) {
                                id = R.id.text_next;
                                TextView textNext = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textNext != null) {
                                    id = R.id.text_previous;
                                    TextView textPrevious = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textPrevious != null) {
                                        id = R.id.view_divider;
                                        View divider = ViewBindings.findChildViewById(view, id);
                                        if (divider != null) {
                                            id = R.id.view_pager_2;
                                            ViewPager viewPager2 = (ViewPager) ViewBindings.findChildViewById(view, id);
                                            if (viewPager2 != null) {
                                                return new OnboardingPagerBinding(rootView, rootView, imageFirst,
                                                    imageNext, imagePrevious, dotsLayout, textDescription, textNext,
                                                    textPrevious, divider, viewPager2);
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
        // Reached only when a lookup returned null, because every success path returns inside the
        // block.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public OnboardingPagerBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView imageFirst,
        ImageView imageNext, ImageView imagePrevious, LinearLayout dotsLayout, TextView textDescription,
        TextView textNext, TextView textPrevious, View divider, ViewPager viewPager2) {
        this.imageFirst = imageFirst;
        this.imageNext = imageNext;
        this.imagePrevious = imagePrevious;
        this.textDescription = textDescription;
        this.dotsLayout = dotsLayout;
        this.textNext = textNext;
        this.textPrevious = textPrevious;
        this.divider = divider;
        this.rootView = rootView;
        this.container = container;
        this.viewPager2 = viewPager2;
    }

    public static OnboardingPagerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static OnboardingPagerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing parent without attaching lets the inflater build layout params for it while
        // still returning the layout's own root, which bind needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.onboarding_pager, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
