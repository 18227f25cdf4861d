/*
 * Gives typed access to the views of the fragment_map layout: a NestedScrollView root holding a
 * card with a Maps SDK MapView, a header, three repeated level blocks and an earned-badge area.
 * inflate builds the view tree and passes its root to bind. bind looks up 35 child views by ID in
 * a fixed order and builds the binding only if every lookup succeeds. If any lookup fails, it
 * throws with the name of the first missing ID. The constructor just stores what bind found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.maps.MapView;
import com.google.android.libraries.navigation.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to views in one inflated tree, so a lookup cost is paid once in bind and
 * never again.
 */
public final class FragmentMapBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to NestedScrollView. It is the same object as scrollContent.
     */
    public final NestedScrollView rootView;

    /**
     * Found under R.id.badgeInfo_mapCard, the first ID bind checks. A layout without it fails
     * before any other lookup.
     */
    public final CardView cardView;

    /**
     * Found under R.id.badgeInfo_badgeImage.
     */
    public final ImageView badgeImage;

    /**
     * Found under R.id.badgeInfo_level1EarnedIcon, the first of three earned icons that bind looks
     * up in sequence.
     */
    public final ImageView level1EarnedIcon;

    /**
     * Found under R.id.badgeInfo_level2EarnedIcon.
     */
    public final ImageView level2EarnedIcon;

    /**
     * Found under R.id.badgeInfo_mapHeader, even though the other containers come from level or
     * earned IDs.
     */
    public final ConstraintLayout sixthContainer;

    /**
     * Found under R.id.badgeInfo_level1Container.
     */
    public final ConstraintLayout secondContainer;

    /**
     * Found under R.id.badgeInfo_mapContainer.
     */
    public final ConstraintLayout mapContainer;

    /**
     * Found under R.id.badgeInfo_mapView. The binding only keeps the reference and forwards no
     * lifecycle calls, which a MapView needs from its host before it shows a map.
     */
    public final MapView mapView;

    /**
     * Found under R.id.badgeInfo_level2Container.
     */
    public final ConstraintLayout thirdContainer;

    /**
     * Found under R.id.badgeInfo_level3Container.
     */
    public final ConstraintLayout fourthContainer;

    /**
     * Found under R.id.badgeInfo_earnedContainer.
     */
    public final ConstraintLayout fifthContainer;

    /**
     * Found under R.id.divider and kept as a plain View. Bind does no cast for it, so any view
     * type with that ID is accepted.
     */
    public final View divider;

    /**
     * Found under R.id.badgeInfo_level3EarnedIcon.
     */
    public final ImageView level3EarnedIcon;

    /**
     * Found under R.id.badgeInfo_earnedIcon.
     */
    public final ImageView fifthImage;

    /**
     * Found under R.id.iconImage, one of two IDs here without the badgeInfo_ prefix. It is matched
     * wherever it appears below the root.
     */
    public final ImageView sixthImage;

    /**
     * Found under R.id.badgeInfo_mapArrow.
     */
    public final ImageView seventhImage;

    /**
     * Found under R.id.badgeInfo_mapText.
     */
    public final TextView firstText;

    /**
     * Found under R.id.badgeInfo_earnedLabel.
     */
    public final TextView earnedLabel;

    /**
     * Found under R.id.badgeInfo_description.
     */
    public final TextView thirdText;

    /**
     * Found under R.id.badgeInfo_level1Description. The three description fields are looked up one
     * after another, level 1 first.
     */
    public final TextView level1Description;

    /**
     * Found under R.id.badgeInfo_level2Description.
     */
    public final TextView level2Description;

    /**
     * Found under R.id.badgeInfo_level3Description.
     */
    public final TextView level3Description;

    /**
     * Found under R.id.badgeInfo_level1Marker, the first of three marker lookups.
     */
    public final TextView level1Marker;

    /**
     * Found under R.id.badgeInfo_level2Marker.
     */
    public final TextView level2Marker;

    /**
     * Found under R.id.badgeInfo_level3Marker.
     */
    public final TextView level3Marker;

    /**
     * Found under R.id.badgeInfo_level1Title, the first of three title lookups.
     */
    public final TextView level1Title;

    /**
     * Found under R.id.badgeInfo_level2Title.
     */
    public final TextView level2Title;

    /**
     * Found under R.id.badgeInfo_level3Title.
     */
    public final TextView level3Title;

    /**
     * Found under R.id.badgeInfo_detailsButton and cast to TextView. A Button in the layout would
     * also pass, since Button extends TextView.
     */
    public final TextView detailsButton;

    /**
     * Found under R.id.badgeInfo_header. Bind casts it to RelativeLayout, so changing that view's
     * type in the layout means changing this field.
     */
    public final RelativeLayout headerLayout;

    /**
     * Found under R.id.badgeInfo_levels.
     */
    public final LinearLayout linearLayout;

    /**
     * Never looked up by ID. Bind passes the root for both this and rootView, so the two fields
     * always hold the same object when built by bind.
     */
    public final NestedScrollView scrollContent;

    /**
     * Found under R.id.badgeInfo_mapTitle.
     */
    public final TextView titleText;

    /**
     * Found under R.id.badgeInfo_mapSubtitle.
     */
    public final TextView subtitleText;

    /**
     * Found under R.id.badgeInfo_level1Connector and kept as a plain View, with no cast in bind.
     */
    public final View level1Connector;

    /**
     * Found under R.id.badgeInfo_level2Connector, the last lookup in bind. Its presence is the
     * final condition before the binding is built.
     */
    public final View level2Connector;

    /**
     * Stores each argument without checks, so only an instance made by bind is known to have every
     * field non-null. The parameter order differs from the field order and bind passes values by
     * position. Adding a view therefore needs the parameter, the assignment and the bind call
     * changed together.
     */
    public FragmentMapBinding(NestedScrollView rootView,
                               NestedScrollView scrollContent,
                               CardView cardView,
                               MapView mapView,
                               ConstraintLayout mapContainer,
                               TextView titleText,
                               TextView subtitleText,
                               RelativeLayout headerLayout,
                               ConstraintLayout secondContainer,
                               ConstraintLayout thirdContainer,
                               ConstraintLayout fourthContainer,
                               ConstraintLayout fifthContainer,
                               View divider,
                               ImageView badgeImage,
                               ImageView level1EarnedIcon,
                               ImageView level2EarnedIcon,
                               ImageView level3EarnedIcon,
                               ImageView fifthImage,
                               ImageView sixthImage,
                               ConstraintLayout sixthContainer,
                               ImageView seventhImage,
                               TextView firstText,
                               LinearLayout linearLayout,
                               TextView earnedLabel, TextView thirdText, TextView level1Description, TextView level2Description, TextView level3Description, TextView level1Marker, TextView level2Marker, TextView level3Marker, TextView level1Title, TextView level2Title, TextView level3Title, TextView detailsButton, View level1Connector, View level2Connector) {
        // Each field holds the exact view object found in the tree, not a copy, so changes made
        // through a field show on screen.
        this.rootView = rootView;
        this.scrollContent = scrollContent;
        this.cardView = cardView;
        this.mapView = mapView;
        this.mapContainer = mapContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.fifthContainer = fifthContainer;
        this.divider = divider;
        this.badgeImage = badgeImage;
        this.level1EarnedIcon = level1EarnedIcon;
        this.level2EarnedIcon = level2EarnedIcon;
        this.level3EarnedIcon = level3EarnedIcon;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.sixthContainer = sixthContainer;
        this.seventhImage = seventhImage;
        this.firstText = firstText;
        this.linearLayout = linearLayout;
        this.earnedLabel = earnedLabel;
        this.thirdText = thirdText;
        this.level1Description = level1Description;
        this.level2Description = level2Description;
        this.level3Description = level3Description;
        this.level1Marker = level1Marker;
        this.level2Marker = level2Marker;
        this.level3Marker = level3Marker;
        this.level1Title = level1Title;
        this.level2Title = level2Title;
        this.level3Title = level3Title;
        this.detailsButton = detailsButton;
        this.level1Connector = level1Connector;
        this.level2Connector = level2Connector;
    }

    /**
     * Returns the NestedScrollView that bind received, which is the view a host should attach or
     * return as its content.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the XML root's layout parameters are not resolved against any
     * container.
     */
    public static FragmentMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false, because attaching calls addView on
     * it.
     */
    public static FragmentMapBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to inflate and attaches afterwards. Inflating with true would return
        // the parent instead of the layout root, and bind needs the root to cast it to
        // NestedScrollView.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        if (attachToParent) {
            // Adds the root only after inflation, so the parent's layout parameters are already
            // applied when it joins the parent.
            parent.addView(root);
        }
        // bind runs whether or not the view was attached; a missing required view still throws
        // after attaching.
        return bind(root);
    }

    /**
     * Checks the 35 required child IDs in a fixed order and returns only when every one is found.
     * The first missing ID stops the chain, and because id still holds it, the exception names
     * that view. A view of the wrong type fails at its cast with ClassCastException instead.
     */
    public static FragmentMapBinding bind(View rootView) {
        // Assigned before each lookup, so after a failed lookup it holds the ID that was not
        // found.
        int id;
        // Cast before any lookup, so a root that is not a NestedScrollView throws
        // ClassCastException at once. findChildViewById searches below the root, so the root's own
        // ID is never matched.
        NestedScrollView nestedView = (NestedScrollView) rootView;

        id = R.id.badgeInfo_mapCard;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.badgeInfo_mapView;
            // Cast to the Maps SDK MapView. A layout that declares a different class under this ID
            // fails here.
            MapView map = (MapView) ViewBindings.findChildViewById(rootView, id);
            if (map != null) {
                id = R.id.badgeInfo_mapContainer;
                ConstraintLayout mapContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (mapContainer != null) {
                    id = R.id.badgeInfo_mapTitle;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.badgeInfo_mapSubtitle;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.badgeInfo_header;
                            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (header != null) {
                                id = R.id.badgeInfo_level1Container;
                                ConstraintLayout secondContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (secondContainer != null) {
                                    id = R.id.badgeInfo_level2Container;
                                    ConstraintLayout thirdContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (thirdContainer != null) {
                                        id = R.id.badgeInfo_level3Container;
                                        ConstraintLayout fourthContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (fourthContainer != null) {
                                            id = R.id.badgeInfo_earnedContainer;
                                            ConstraintLayout fifthContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (fifthContainer != null) {
                                                id = R.id.divider;
                                                // No cast, so this lookup fails only when the ID is
                                                // absent.
                                                View divider = ViewBindings.findChildViewById(rootView, id);
                                                if (divider != null) {
                                                    id = R.id.badgeInfo_badgeImage;
                                                    ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (badgeImage != null) {
                                                        id = R.id.badgeInfo_level1EarnedIcon;
                                                        ImageView level1EarnedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (level1EarnedIcon != null) {
                                                            id = R.id.badgeInfo_level2EarnedIcon;
                                                            ImageView level2EarnedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (level2EarnedIcon != null) {
                                                                id = R.id.badgeInfo_level3EarnedIcon;
                                                                ImageView level3EarnedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (level3EarnedIcon != null) {
                                                                    id = R.id.badgeInfo_earnedIcon;
                                                                    ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (fifthImage != null) {
                                                                        id = R.id.iconImage;
                                                                        // Uses R.id.iconImage. If the layout has several
                                                                        // views with this ID below the root, whichever the
                                                                        // search meets first is returned.
                                                                        ImageView sixthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (sixthImage != null) {
                                                                            id = R.id.badgeInfo_mapHeader;
                                                                            // Found under the map header ID but stored as
                                                                            // sixthContainer, which also feeds the constructor
                                                                            // in that position.
                                                                            ConstraintLayout sixthContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (sixthContainer != null) {
                                                                                id = R.id.badgeInfo_mapArrow;
                                                                                ImageView seventhImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (seventhImage != null) {
                                                                                    id = R.id.badgeInfo_mapText;
                                                                                    TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (firstText != null) {
                                                                                        id = R.id.badgeInfo_levels;
                                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (linearLayout != null) {
                                                                                            id = R.id.badgeInfo_earnedLabel;
                                                                                            TextView earnedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (earnedLabel != null) {
                                                                                                id = R.id.badgeInfo_description;
                                                                                                TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (thirdText != null) {
                                                                                                    id = R.id.badgeInfo_level1Description;
                                                                                                    TextView level1Description = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (level1Description != null) {
                                                                                                        id = R.id.badgeInfo_level2Description;
                                                                                                        TextView level2Description = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (level2Description != null) {
                                                                                                            id = R.id.badgeInfo_level3Description;
                                                                                                            TextView level3Description = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (level3Description != null) {
                                                                                                                id = R.id.badgeInfo_level1Marker;
                                                                                                                TextView level1Marker = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (level1Marker != null) {
                                                                                                                    id = R.id.badgeInfo_level2Marker;
                                                                                                                    TextView level2Marker = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (level2Marker != null) {
                                                                                                                        id = R.id.badgeInfo_level3Marker;
                                                                                                                        TextView level3Marker = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (level3Marker != null) {
                                                                                                                            id = R.id.badgeInfo_level1Title;
                                                                                                                            TextView level1Title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (level1Title != null) {
                                                                                                                                id = R.id.badgeInfo_level2Title;
                                                                                                                                TextView level2Title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (level2Title != null) {
                                                                                                                                    id = R.id.badgeInfo_level3Title;
                                                                                                                                    TextView level3Title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (level3Title != null) {
                                                                                                                                        id = R.id.badgeInfo_detailsButton;
                                                                                                                                        // The TextView cast here matches the field type.
                                                                                                                                        // Changing the view's class in the layout to
                                                                                                                                        // something that is not a TextView breaks bind.
                                                                                                                                        TextView detailsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (detailsButton != null) {
                                                                                                                                            id = R.id.badgeInfo_level1Connector;
                                                                                                                                            View level1Connector = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (level1Connector != null) {
                                                                                                                                                id = R.id.badgeInfo_level2Connector;
                                                                                                                                                View level2Connector = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (level2Connector != null) {
                                                                                                                                                    // Reached only when all 35 lookups are non-null.
                                                                                                                                                    // nestedView is passed twice, filling both rootView
                                                                                                                                                    // and scrollContent.
                                                                                                                                                    return new FragmentMapBinding(nestedView, nestedView, cardView, map, mapContainer, titleText, subtitleText, header, secondContainer, thirdContainer, fourthContainer, fifthContainer, divider, badgeImage, level1EarnedIcon, level2EarnedIcon, level3EarnedIcon, fifthImage, sixthImage, sixthContainer, seventhImage, firstText, linearLayout, earnedLabel, thirdText, level1Description, level2Description, level3Description, level1Marker, level2Marker, level3Marker, level1Title, level2Title, level3Title, detailsButton, level1Connector, level2Connector);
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
        // Reached when any lookup returned null. For example, if badgeInfo_level2Title is absent,
        // every nested if falls through with id still set to that ID. getResourceName turns it
        // into the form package:id/badgeInfo_level2Title.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name from above, so the log shows which required
        // view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
