/*
 * Holds typed references to the views of the layout inflated by inflate() and exposes its
 * ConstraintLayout root through getRoot(). inflate() inflates the layout, attaches it to a parent
 * if asked, and hands the root to bind(). bind() looks up 22 child views by id in a fixed order
 * and stops at the first one that is missing. It calls the constructor only when every lookup
 * succeeds, so an instance made by bind() holds no null view. Beyond these final references the
 * binding keeps no state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so a binding cannot be repointed at other
 * views after bind() returns.
 */
public final class FilterBinding implements ViewBinding {
    public final CardView cardView;
    public final ConstraintLayout firstContainer;
    public final Guideline guideline;
    /**
     * Filled from the view with id amount_drop_up.
     */
    public final ImageView iconImage;
    public final ImageView closeImage;
    /**
     * Filled from amount_edit. bind() casts it to TextView, so any TextView subclass, an EditText
     * included, passes the cast.
     */
    public final TextView editText;
    public final ConstraintLayout filterContainer;
    public final ConstraintLayout resultContainer;
    /**
     * Filled from the RecyclerView with id amount_list.
     */
    public final RecyclerView suggestionList;
    /**
     * summaryText and detailText come from amount_first_text and amount_second_text.
     */
    public final TextView summaryText;
    public final TextView detailText;
    /**
     * Three fields hold views from other ids: titleText holds amount_value_text, valueText holds
     * amount_hint_text, and hintText holds navigation_selection_detail_text. Go by this mapping
     * rather than by the field names when changing any of them.
     */
    public final TextView titleText;
    public final ConstraintLayout secondContainer;
    public final ConstraintLayout thirdContainer;
    public final RangeSlider rangeSlider;
    public final ConstraintLayout sliderContainer;
    public final TextView minLabel;
    public final TextView maxLabel;
    public final LinearLayout buttonRow;
    public final TextView emptyText;
    public final TextView valueText;
    public final TextView hintText;
    /**
     * The view passed to bind(), cast to ConstraintLayout; getRoot() returns it.
     */
    public final ConstraintLayout rootView;

    /**
     * Takes its arguments in the order bind() passes them, which differs from the field order.
     * imgDropUp, et, list and firstText through footerText are stored under other field names. No
     * argument is checked for null here.
     */
    public FilterBinding(ConstraintLayout rootView, CardView cardView, ImageView imgDropUp, TextView et, ConstraintLayout firstContainer, ConstraintLayout secondContainer, ConstraintLayout thirdContainer, Guideline guideline, ImageView closeImage, LinearLayout buttonRow, RangeSlider rangeSlider, ConstraintLayout sliderContainer, TextView minLabel, TextView maxLabel, ConstraintLayout filterContainer, ConstraintLayout resultContainer, TextView emptyText, RecyclerView list, TextView firstText, TextView secondText, TextView valueText, TextView hintText, TextView footerText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.iconImage = imgDropUp;
        this.editText = et;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.guideline = guideline;
        this.closeImage = closeImage;
        this.buttonRow = buttonRow;
        this.rangeSlider = rangeSlider;
        this.sliderContainer = sliderContainer;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.filterContainer = filterContainer;
        this.resultContainer = resultContainer;
        this.emptyText = emptyText;
        this.suggestionList = list;
        this.summaryText = firstText;
        this.detailText = secondText;
        this.titleText = valueText;
        this.valueText = hintText;
        this.hintText = footerText;
    }

    /**
     * Each step stores its id in i, searches view for it, and only a non-null result opens the
     * next nested step. A null result unwinds straight to the throw with i still holding the
     * missing id, so the error names the first absent view and no later lookups run.
     */
    public static FilterBinding bind(View view) {
        // Example: if the layout lacks amount_guideline, the six lookups before it succeed and i
        // ends as R.id.amount_guideline. The message then reads Missing required view with ID:
        // followed by that resource's full name.
        int i = R.id.amount_card_view;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.amount_card_view);
        if (cardView != null) {
            i = R.id.amount_drop_up;
            ImageView imgDropUp = (ImageView) ViewBindings.findChildViewById(view, R.id.amount_drop_up);
            if (imgDropUp != null) {
                i = R.id.amount_edit;
                TextView et = (TextView) ViewBindings.findChildViewById(view, R.id.amount_edit);
                if (et != null) {
                    i = R.id.amount_first_container;
                    ConstraintLayout firstContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.amount_first_container);
                    if (firstContainer != null) {
                        i = R.id.amount_second_container;
                        ConstraintLayout secondContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.amount_second_container);
                        if (secondContainer != null) {
                            i = R.id.amount_third_container;
                            ConstraintLayout thirdContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.amount_third_container);
                            if (thirdContainer != null) {
                                i = R.id.amount_guideline;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.amount_guideline);
                                if (guideline != null) {
                                    i = R.id.amount_close;
                                    ImageView closeImage = (ImageView) ViewBindings.findChildViewById(view, R.id.amount_close);
                                    if (closeImage != null) {
                                        i = R.id.amount_button_row;
                                        LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.amount_button_row);
                                        if (buttonRow != null) {
                                            i = R.id.amount_range_slider;
                                            RangeSlider rangeSlider = (RangeSlider) ViewBindings.findChildViewById(view, R.id.amount_range_slider);
                                            if (rangeSlider != null) {
                                                i = R.id.amount_slider_container;
                                                ConstraintLayout sliderContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.amount_slider_container);
                                                if (sliderContainer != null) {
                                                    i = R.id.amount_min_label;
                                                    TextView minLabel = (TextView) ViewBindings.findChildViewById(view, R.id.amount_min_label);
                                                    if (minLabel != null) {
                                                        i = R.id.amount_max_label;
                                                        TextView maxLabel = (TextView) ViewBindings.findChildViewById(view, R.id.amount_max_label);
                                                        if (maxLabel != null) {
                                                            i = R.id.amount_filter_container;
                                                            ConstraintLayout filterContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.amount_filter_container);
                                                            if (filterContainer != null) {
                                                                i = R.id.amount_result_container;
                                                                ConstraintLayout resultContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.amount_result_container);
                                                                if (resultContainer != null) {
                                                                    i = R.id.amount_empty_text;
                                                                    TextView emptyText = (TextView) ViewBindings.findChildViewById(view, R.id.amount_empty_text);
                                                                    if (emptyText != null) {
                                                                        i = R.id.amount_list;
                                                                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.amount_list);
                                                                        if (list != null) {
                                                                            i = R.id.amount_first_text;
                                                                            TextView firstText = (TextView) ViewBindings.findChildViewById(view, R.id.amount_first_text);
                                                                            if (firstText != null) {
                                                                                i = R.id.amount_second_text;
                                                                                TextView secondText = (TextView) ViewBindings.findChildViewById(view, R.id.amount_second_text);
                                                                                if (secondText != null) {
                                                                                    i = R.id.amount_value_text;
                                                                                    TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.amount_value_text);
                                                                                    if (valueText != null) {
                                                                                        i = R.id.amount_hint_text;
                                                                                        TextView hintText = (TextView) ViewBindings.findChildViewById(view, R.id.amount_hint_text);
                                                                                        if (hintText != null) {
                                                                                            // The last lookup uses an id outside the amount_
                                                                                            // prefix, yet bind() still requires it to be
                                                                                            // present.
                                                                                            i = R.id.navigation_selection_detail_text;
                                                                                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, R.id.navigation_selection_detail_text);
                                                                                            if (footerText != null) {
                                                                                                // Reached only when all 22 views were found. The
                                                                                                // cast of view itself to ConstraintLayout is
                                                                                                // unguarded, so a root of another type raises
                                                                                                // ClassCastException here instead of the
                                                                                                // missing-view error.
                                                                                                return new FilterBinding((ConstraintLayout) view, cardView, imgDropUp, et, firstContainer, secondContainer, thirdContainer, guideline, closeImage, buttonRow, rangeSlider, sliderContainer, minLabel, maxLabel, filterContainer, resultContainer, emptyText, list, firstText, secondText, valueText, hintText, footerText);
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
        // getResourceName turns the numeric id in i into its full resource name for the message.
        // Throwing instead of returning null means callers either get a complete binding or an
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The layout is inflated with attachToRoot false, and parent, when given, only supplies the
     * root's layout params. Attachment happens afterwards through addView, so attachToParent true
     * needs a non-null parent or addView throws NullPointerException.
     */
    public static FilterBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_select_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() runs after any attachment. If a required view is missing, the root has already
        // been added to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Returns the same root that bind() received, as ViewBinding requires.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
