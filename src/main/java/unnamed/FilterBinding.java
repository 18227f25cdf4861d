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
 * View binding over the layout inflated by inflate(); every view it holds is required, and bind()
 * fails on the first one missing.
 */
public final class FilterBinding implements ViewBinding {
    public final CardView cardView;
    public final ConstraintLayout firstContainer;
    public final Guideline guideline;
    public final ImageView iconImage;
    public final ImageView closeImage;
    public final TextView editText;
    public final ConstraintLayout filterContainer;
    public final ConstraintLayout resultContainer;
    public final RecyclerView suggestionList;
    public final TextView summaryText;
    public final TextView detailText;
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
    public final ConstraintLayout rootView;

    /**
     * Takes any values, nulls included; only bind() checks that each lookup succeeded. Several
     * fields take a parameter of another name: iconImage gets imgDropUp, editText gets et,
     * suggestionList gets list, summaryText gets firstText, detailText gets secondText, titleText
     * gets valueText, valueText gets hintText and hintText gets footerText.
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
     * Looks views up in a fixed order and stops at the first null. i always holds the ID of the
     * lookup in progress, so the exception names exactly the first missing view; when adding a
     * view, set i before its lookup or the message will name the previous ID.
     */
    public static FilterBinding bind(View view) {
        int i = 2131362392;
        // A view found under an ID but of another type fails this cast with ClassCastException,
        // not with the NullPointerException below.
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131362392);
        if (cardView != null) {
            i = 2131362573;
            ImageView imgDropUp = (ImageView) ViewBindings.findChildViewById(view, 2131362573);
            if (imgDropUp != null) {
                i = 2131362575;
                TextView et = (TextView) ViewBindings.findChildViewById(view, 2131362575);
                if (et != null) {
                    i = 2131362576;
                    ConstraintLayout firstContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362576);
                    if (firstContainer != null) {
                        i = 2131362684;
                        ConstraintLayout secondContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362684);
                        if (secondContainer != null) {
                            i = 2131362685;
                            ConstraintLayout thirdContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362685);
                            if (thirdContainer != null) {
                                i = 2131363266;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131363266);
                                if (guideline != null) {
                                    i = 2131363711;
                                    ImageView closeImage = (ImageView) ViewBindings.findChildViewById(view, 2131363711);
                                    if (closeImage != null) {
                                        i = 2131363951;
                                        LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(view, 2131363951);
                                        if (buttonRow != null) {
                                            i = 2131364586;
                                            RangeSlider rangeSlider = (RangeSlider) ViewBindings.findChildViewById(view, 2131364586);
                                            if (rangeSlider != null) {
                                                i = 2131364712;
                                                ConstraintLayout sliderContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131364712);
                                                if (sliderContainer != null) {
                                                    i = 2131364996;
                                                    TextView minLabel = (TextView) ViewBindings.findChildViewById(view, 2131364996);
                                                    if (minLabel != null) {
                                                        i = 2131364997;
                                                        TextView maxLabel = (TextView) ViewBindings.findChildViewById(view, 2131364997);
                                                        if (maxLabel != null) {
                                                            i = 2131364998;
                                                            ConstraintLayout filterContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131364998);
                                                            if (filterContainer != null) {
                                                                i = 2131364999;
                                                                ConstraintLayout resultContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131364999);
                                                                if (resultContainer != null) {
                                                                    i = 2131365000;
                                                                    TextView emptyText = (TextView) ViewBindings.findChildViewById(view, 2131365000);
                                                                    if (emptyText != null) {
                                                                        i = 2131365023;
                                                                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, 2131365023);
                                                                        if (list != null) {
                                                                            i = 2131365505;
                                                                            TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131365505);
                                                                            if (firstText != null) {
                                                                                i = 2131365506;
                                                                                TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131365506);
                                                                                if (secondText != null) {
                                                                                    i = 2131365508;
                                                                                    TextView valueText = (TextView) ViewBindings.findChildViewById(view, 2131365508);
                                                                                    if (valueText != null) {
                                                                                        i = 2131365510;
                                                                                        TextView hintText = (TextView) ViewBindings.findChildViewById(view, 2131365510);
                                                                                        if (hintText != null) {
                                                                                            i = 2131365538;
                                                                                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, 2131365538);
                                                                                            if (footerText != null) {
                                                                                                // The root is cast only here, so a root that is not
                                                                                                // a ConstraintLayout passes every lookup and then
                                                                                                // fails with ClassCastException.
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
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its resource name for the message, and itself throws Resources.NotFoundException if the
        // ID is unknown to these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflated with attachToRoot false even when attaching, because LayoutInflater.inflate with
     * true returns the parent instead of the new root and bind() would search the wrong view. A
     * non-null parent still supplies the root's layout params.
     */
    public static FilterBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558769, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException. The root is attached before bind() runs, so if bind() throws,
            // the root stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view given to bind(), the layout's own root, never the parent.
        return this.rootView;
    }
}
