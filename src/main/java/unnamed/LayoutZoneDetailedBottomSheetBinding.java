/*
 * Holds typed references to the views of the zone-detail bottom-sheet layout. inflate builds that
 * layout, attaches it to a parent if asked, and hands it to bind. bind looks up each required
 * child by ID and fails fast with the resource name of the first missing one. The root
 * ConstraintLayout is stored twice, as rootView and as zoneDetailLayout, and getRoot returns it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.R;

public final class LayoutZoneDetailedBottomSheetBinding implements BindingRoot {
    public final ConstraintLayout rootView;
    public final Button buttonCloseZoneDetail;
    public final ConstraintLayout zoneDetailLayout;
    public final Guideline guidelineZoneRecyclerView;
    public final ImageView imageViewZoneIcon;
    public final LinearLayout linearLayoutZone;
    public final RecyclerView recyclerViewZonePoints;
    public final ConstraintLayout relativeLayoutCloseZoneDetail;
    public final TextView textViewZoneName;
    public final View zeroHeightHeader;

    public LayoutZoneDetailedBottomSheetBinding(ConstraintLayout constraintLayout, Button button, ConstraintLayout constraintLayout2, Guideline guideline, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout3, TextView textView, View view) {
        this.rootView = constraintLayout;
        this.buttonCloseZoneDetail = button;
        this.zoneDetailLayout = constraintLayout2;
        this.guidelineZoneRecyclerView = guideline;
        this.imageViewZoneIcon = imageView;
        this.linearLayoutZone = linearLayout;
        this.recyclerViewZonePoints = recyclerView;
        this.relativeLayoutCloseZoneDetail = constraintLayout3;
        this.textViewZoneName = textView;
        this.zeroHeightHeader = view;
    }

    /**
     * Precondition: view must be the layout's root ConstraintLayout, because it is cast directly
     * rather than looked up. A different root type throws ClassCastException, but only after the
     * button lookup has succeeded.
     */
    public static LayoutZoneDetailedBottomSheetBinding bind(View view) {
        // i always holds the ID of the lookup in progress. When a lookup returns null, control
        // falls through to the throw below, which then names exactly that view.
        int i = R.id.buttonCloseZoneDetail;
        Button button = (Button) ViewLookup.findChildViewById(view, R.id.buttonCloseZoneDetail);
        if (button != null) {
            // The root is never looked up as a child. The constructor call below passes it as both
            // rootView and zoneDetailLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.guidelineZoneRecyclerView;
            Guideline guideline = (Guideline) ViewLookup.findChildViewById(view, R.id.guidelineZoneRecyclerView);
            if (guideline != null) {
                i = R.id.imageViewZoneIcon;
                ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, R.id.imageViewZoneIcon);
                if (imageView != null) {
                    i = R.id.linearLayoutZone;
                    LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.linearLayoutZone);
                    if (linearLayout != null) {
                        i = R.id.recyclerViewZonePoints;
                        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view, R.id.recyclerViewZonePoints);
                        if (recyclerView != null) {
                            i = R.id.relativeLayoutCloseZoneDetail;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewLookup.findChildViewById(view, R.id.relativeLayoutCloseZoneDetail);
                            if (constraintLayout2 != null) {
                                i = R.id.textViewZoneName;
                                TextView textView = (TextView) ViewLookup.findChildViewById(view, R.id.textViewZoneName);
                                if (textView != null) {
                                    i = R.id.zeroHeightHeader;
                                    View headerView = ViewLookup.findChildViewById(view, R.id.zeroHeightHeader);
                                    if (headerView != null) {
                                        // This is reached only when all eight child lookups return
                                        // non-null.
                                        return new LayoutZoneDetailedBottomSheetBinding(constraintLayout, button, constraintLayout, guideline, imageView, linearLayout, recyclerView, constraintLayout2, textView, headerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if textViewZoneName is absent, i still holds R.id.textViewZoneName, so the
        // message ends with that ID's full resource name. getResourceName throws
        // Resources.NotFoundException for an ID the resources do not know.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutZoneDetailedBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // This is the convenience form: it inflates with no parent and never attaches.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutZoneDetailedBottomSheetBinding inflate(LayoutInflater layoutInflater, @MayBeNull ViewGroup viewGroup, boolean z) {
        // Inflation always uses attachToRoot false and attaches manually below. As a result, bind
        // always receives the layout's own root, never the parent.
        View inflate = layoutInflater.inflate(R.layout.layout_zone_detailed_bottom_sheet, viewGroup, false);
        // When z is true, viewGroup must be non-null despite @MayBeNull, otherwise addView is
        // called on null and throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
