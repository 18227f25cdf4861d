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
 * Holds the views of one layout, each looked up by ID when bound. bind succeeds only if every one
 * of them is found.
 */
public final class FragmentMapBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final CardView cardView;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ConstraintLayout sixthContainer;

    public final ConstraintLayout secondContainer;

    public final ConstraintLayout firstContainer;

    /**
     * A MapView only shows a map once its owner forwards lifecycle calls to it. This binding
     * forwards none.
     */
    public final MapView mapView;

    public final ConstraintLayout thirdContainer;

    public final ConstraintLayout fourthContainer;

    public final ConstraintLayout fifthContainer;

    public final View divider;

    public final ImageView fourthImage;

    public final ImageView fifthImage;

    public final ImageView sixthImage;

    public final ImageView seventhImage;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    public final TextView seventhText;

    public final TextView eighthText;

    public final TextView ninthText;

    public final TextView tenthText;

    public final TextView eleventhText;

    public final TextView twelfthText;

    public final TextView thirteenthText;

    public final RelativeLayout headerLayout;

    public final LinearLayout linearLayout;

    /**
     * Always the same instance as rootView; bind passes the root for both.
     */
    public final NestedScrollView scrollView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final View secondDivider;

    public final View thirdDivider;

    /**
     * Arguments are positional and many share a type. Swapping two TextViews still compiles, so
     * any reorder here must be mirrored in the call inside bind.
     */
    public FragmentMapBinding(NestedScrollView rootView,
                               NestedScrollView scrollContent,
                               CardView cardView,
                               MapView mapView,
                               ConstraintLayout firstContainer,
                               TextView titleText,
                               TextView subtitleText,
                               RelativeLayout headerLayout,
                               ConstraintLayout secondContainer,
                               ConstraintLayout thirdContainer,
                               ConstraintLayout fourthContainer,
                               ConstraintLayout fifthContainer,
                               View divider,
                               ImageView firstImage,
                               ImageView secondImage,
                               ImageView thirdImage,
                               ImageView fourthImage,
                               ImageView fifthImage,
                               ImageView sixthImage,
                               ConstraintLayout sixthContainer,
                               ImageView seventhImage,
                               TextView firstText,
                               LinearLayout linearLayout,
                               TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText, TextView ninthText, TextView tenthText, TextView eleventhText, TextView twelfthText, TextView thirteenthText, View secondDivider, View thirdDivider) {
        this.rootView = rootView;
        // scrollContent is stored in scrollView, not in a field of its own name.
        this.scrollView = scrollContent;
        this.cardView = cardView;
        this.mapView = mapView;
        this.firstContainer = firstContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.fifthContainer = fifthContainer;
        this.divider = divider;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.sixthContainer = sixthContainer;
        this.seventhImage = seventhImage;
        this.firstText = firstText;
        this.linearLayout = linearLayout;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is returned
     * detached.
     */
    public static FragmentMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMapBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the inflater returns the layout root rather than the
        // parent. Attaching, if asked for, happens in the next step.
        View root = inflater.inflate(2131558561, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup is required. The first missing view stops the chain and throws, so callers
     * never get a partly filled binding.
     */
    public static FragmentMapBinding bind(View rootView) {
        int id;
        // The root must be a NestedScrollView; any other type throws ClassCastException before any
        // lookup runs.
        NestedScrollView nestedView = (NestedScrollView) rootView;

        // id is assigned before each lookup. When the chain stops, it still holds the ID of the
        // view that was not found.
        id = 2131362014;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = 2131362015;
            // The lookup order only decides which missing view is reported first, when several are
            // absent.
            MapView map = (MapView) ViewBindings.findChildViewById(rootView, id);
            if (map != null) {
                id = 2131362016;
                ConstraintLayout firstContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (firstContainer != null) {
                    id = 2131362017;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = 2131362067;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = 2131362267;
                            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (header != null) {
                                id = 2131362653;
                                ConstraintLayout secondContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (secondContainer != null) {
                                    id = 2131362678;
                                    ConstraintLayout thirdContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (thirdContainer != null) {
                                        id = 2131362687;
                                        ConstraintLayout fourthContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (fourthContainer != null) {
                                            id = 2131362693;
                                            ConstraintLayout fifthContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (fifthContainer != null) {
                                                // Unlike the others, this ID is read from the
                                                // imported R class. The layout must use that same
                                                // ID, or this lookup fails.
                                                id = R.id.divider;
                                                View divider = ViewBindings.findChildViewById(rootView, id);
                                                if (divider != null) {
                                                    id = 2131363472;
                                                    ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (firstImage != null) {
                                                        id = 2131363513;
                                                        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (secondImage != null) {
                                                            id = 2131363518;
                                                            ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (thirdImage != null) {
                                                                id = 2131363538;
                                                                ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (fourthImage != null) {
                                                                    id = 2131363561;
                                                                    ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (fifthImage != null) {
                                                                        id = 2131363874;
                                                                        ImageView sixthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (sixthImage != null) {
                                                                            id = 2131364123;
                                                                            ConstraintLayout sixthContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (sixthContainer != null) {
                                                                                id = 2131364124;
                                                                                ImageView seventhImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (seventhImage != null) {
                                                                                    id = 2131364125;
                                                                                    TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (firstText != null) {
                                                                                        id = 2131364656;
                                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (linearLayout != null) {
                                                                                            id = 2131365344;
                                                                                            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (secondText != null) {
                                                                                                id = 2131365416;
                                                                                                TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (thirdText != null) {
                                                                                                    id = 2131365450;
                                                                                                    TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (fourthText != null) {
                                                                                                        id = 2131365451;
                                                                                                        TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (fifthText != null) {
                                                                                                            id = 2131365452;
                                                                                                            TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (sixthText != null) {
                                                                                                                id = 2131365519;
                                                                                                                TextView seventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (seventhText != null) {
                                                                                                                    id = 2131365520;
                                                                                                                    TextView eighthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (eighthText != null) {
                                                                                                                        id = 2131365521;
                                                                                                                        TextView ninthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (ninthText != null) {
                                                                                                                            id = 2131365535;
                                                                                                                            TextView tenthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tenthText != null) {
                                                                                                                                id = 2131365536;
                                                                                                                                TextView eleventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (eleventhText != null) {
                                                                                                                                    id = 2131365537;
                                                                                                                                    TextView twelfthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (twelfthText != null) {
                                                                                                                                        id = 2131365636;
                                                                                                                                        TextView thirteenthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (thirteenthText != null) {
                                                                                                                                            id = 2131366299;
                                                                                                                                            View secondDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (secondDivider != null) {
                                                                                                                                                id = 2131366301;
                                                                                                                                                View thirdDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (thirdDivider != null) {
                                                                                                                                                    // nestedView is passed twice, as rootView and as
                                                                                                                                                    // scrollContent.
                                                                                                                                                    return new FragmentMapBinding(nestedView, nestedView, cardView, map, firstContainer, titleText, subtitleText, header, secondContainer, thirdContainer, fourthContainer, fifthContainer, divider, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, sixthContainer, seventhImage, firstText, linearLayout, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText, twelfthText, thirteenthText, secondDivider, thirdDivider);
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
        // Reached only when a lookup returned null. The message carries the full resource name,
        // e.g. "package:id/name".
        String missingId = rootView.getResources().getResourceName(id);
        // Always a NullPointerException, so callers catching other exception types will not see
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
