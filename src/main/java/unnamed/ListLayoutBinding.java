/*
 * View binding for R.layout.bottom_sheet_community_comments. inflate loads the layout, and bind
 * looks up twelve child views by id in a fixed order and stores them in final fields. bind stops
 * at the first view that is absent and throws a NullPointerException that names that id's
 * resource, so a binding that is returned holds a non-null reference in every field. The root
 * ConstraintLayout is stored twice, as root and as container, and getRoot returns it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListLayoutBinding implements ViewBinding {
    public final LinearLayout actionContainer;
    public final ConstraintLayout container;
    public final LinearLayout footerContainer;
    public final TextView footerSubtitleText;
    public final TextView footerTitleText;
    public final ConstraintLayout headerLayout;
    public final ImageView iconImage;
    public final LinearLayout loadingContainer;
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    /**
     * Same object as container; both come from the cast of rootView in bind.
     */
    public final ConstraintLayout root;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout viewSnackBar;

    /**
     * Only stores references; bind is where the views are found and checked.
     */
    public ListLayoutBinding(ConstraintLayout rootView, CircularProgressIndicator progressIndicator2, RecyclerView recyclerView2, LinearLayout loadingContainer2, TextView titleText2, TextView subtitleText2, ConstraintLayout headerLayout2, ImageView iconImage2, LinearLayout footerContainer2, TextView footerTitleText2, TextView footerSubtitleText2, LinearLayout actionContainer2, ConstraintLayout container2, LinearLayout viewSnackBar2) {
        this.root = rootView;
        this.progressIndicator = progressIndicator2;
        this.recyclerView = recyclerView2;
        this.loadingContainer = loadingContainer2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.headerLayout = headerLayout2;
        this.iconImage = iconImage2;
        this.footerContainer = footerContainer2;
        this.footerTitleText = footerTitleText2;
        this.footerSubtitleText = footerSubtitleText2;
        this.actionContainer = actionContainer2;
        this.container = container2;
        this.viewSnackBar = viewSnackBar2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ListLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so no parent supplies layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ListLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, and added with addView afterwards.
        // This way the inflated layout's own root is what bind receives, not the parent. parent
        // must be non-null when attachToParent is true.
        View root2 = inflater.inflate(R.layout.bottom_sheet_community_comments, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        // Binding runs after any attach, on the inflated root.
        return bind(root2);
    }

    public static ListLayoutBinding bind(View rootView) {
        // i always holds the id being looked up, so a failed lookup leaves the id that the
        // exception message at the end names.
        int i = R.id.comments_progress;
        CircularProgressIndicator progressIndicator2 = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, i);
        if (progressIndicator2 != null) {
            i = R.id.comments_list;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (recyclerView2 != null) {
                i = R.id.comments_loading;
                LinearLayout loadingContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (loadingContainer2 != null) {
                    i = R.id.comments_empty_title;
                    TextView titleText2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (titleText2 != null) {
                        i = R.id.comments_empty_subtitle;
                        TextView subtitleText2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (subtitleText2 != null) {
                            i = R.id.comments_empty_header;
                            ConstraintLayout headerLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                            if (headerLayout2 != null) {
                                // The lookups form a chain. For example, if comments_progress is
                                // found but comments_list is not, i stays at comments_list, the
                                // later ids are never searched, and the message names
                                // comments_list.
                                i = R.id.iconImage;
                                ImageView iconImage2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                if (iconImage2 != null) {
                                    i = R.id.comments_footer;
                                    LinearLayout footerContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (footerContainer2 != null) {
                                        i = R.id.subtitleItem;
                                        TextView footerTitleText2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (footerTitleText2 != null) {
                                            i = R.id.comments_footer_subtitle;
                                            TextView footerSubtitleText2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (footerSubtitleText2 != null) {
                                                i = R.id.spot_detail_bottom_bar;
                                                LinearLayout actionContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                // Starting at null lets a missing actionContainer2
                                                // reach the throw below while i still holds
                                                // spot_detail_bottom_bar.
                                                LinearLayout viewSnackBar2 = null;
                                                if (actionContainer2 != null) {
                                                    // This id is read from a different R class than the
                                                    // other lookups.
                                                    i = com.prinevio.azkarga.R.id.viewSnackBar;
                                                    viewSnackBar2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                }
                                                if (viewSnackBar2 != null) {
                                                    // The same rootView is passed both as the root and
                                                    // as the container argument.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                    return new ListLayoutBinding((ConstraintLayout) rootView, progressIndicator2, recyclerView2, loadingContainer2, titleText2, subtitleText2, headerLayout2, iconImage2, footerContainer2, footerTitleText2, footerSubtitleText2, actionContainer2, constraintLayout, viewSnackBar2);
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
        // Reached only when a lookup returned null; getResourceName turns the id in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
