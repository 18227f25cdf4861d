/*
 * Binds the tab_recharge layout's views to public final fields. inflate inflates the layout
 * without attaching, adds it to the parent itself when asked, and passes the root to bind. bind
 * looks up each child by id in a fixed order and takes the root itself as panelThree. It then
 * either returns a fully populated binding or throws a NullPointerException naming the first id it
 * could not find; getRoot hands back the root ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class ScreenBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AutoCompleteTextView searchInput;

    public final LinearLayout listContainer;

    public final Guideline guideline;

    public final ImageView iconView;

    public final ConstraintLayout panelOne;

    public final ConstraintLayout panelTwo;

    public final ConstraintLayout panelThree;

    public final Button confirmButton;

    public final RecyclerView itemsList;

    public final ImageView closeIcon;

    public final TextView titleText;

    public final RecyclerView secondList;

    public final NestedScrollView scrollView;

    public final Button cancelButton;

    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup.
     */
    public final View divider;

    public final LinearLayout footer;

    /**
     * Every argument is stored unchanged with no null check here; only bind ensures that all views
     * are present.
     */
    public ScreenBinding(ConstraintLayout rootView,
            AutoCompleteTextView searchInput, LinearLayout listContainer,
            Guideline guideline, ImageView iconView,
            ConstraintLayout panelOne, ConstraintLayout panelTwo,
            ConstraintLayout panelThree, Button confirmButton,
            RecyclerView itemsList, ImageView closeIcon,
            TextView titleText, RecyclerView secondList,
            NestedScrollView scrollView, Button cancelButton,
            View divider, LinearLayout footer) {
        this.root = rootView;
        this.searchInput = searchInput;
        this.listContainer = listContainer;
        this.guideline = guideline;
        this.iconView = iconView;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.confirmButton = confirmButton;
        this.itemsList = itemsList;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.secondList = secondList;
        this.scrollView = scrollView;
        this.cancelButton = cancelButton;
        this.divider = divider;
        this.footer = footer;
    }

    public static ScreenBinding bind(final View rootView) {
        int id;
        // Each required view is checked in turn. The first null breaks out of the labelled block,
        // which skips the remaining lookups and the constructor.
        missingId: {
            // id is assigned before every lookup so that after a break it still holds the id that
            // failed. For example, a missing close_icon leaves id at R.id.close_icon, and the
            // later ids are never tried.
            id = R.id.search_input;
            AutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.list_container;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.panel_one;
            ConstraintLayout panelOne = ViewBindings.findChildViewById(rootView, id);
            if (panelOne == null) {
                break missingId;
            }
            id = R.id.panel_two;
            ConstraintLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
            if (panelTwo == null) {
                break missingId;
            }
            // panelThree is not looked up: it is the root cast to ConstraintLayout, so root and
            // panelThree refer to the same view. A root of another type throws ClassCastException
            // here instead of the missing-view error.
            ConstraintLayout panelThree = (ConstraintLayout) rootView;
            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.items_list;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }
            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.second_list;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // Argument order must match the constructor's parameter list. Neighbours often share a
            // type, such as the two RecyclerViews or the two Buttons, so a swap compiles but binds
            // the wrong view.
            return new ScreenBinding((ConstraintLayout) rootView, searchInput, listContainer,
                    guideline, iconView, panelOne, panelTwo, panelThree, confirmButton, itemsList,
                    closeIcon, titleText, secondList, scrollView, cancelButton, divider, footer);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // An id with no matching resource would make this call throw its own exception instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScreenBinding inflate(final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root, which bind needs; with
        // true it would return the parent.
        final View root = inflater.inflate(R.layout.tab_recharge, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return ScreenBinding.bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
