/*
 * Abstract data-binding base holding thirty-eight view references for a summary layout: four
 * buttons, two texts, nine guidelines, ten images, five layouts and eight labels. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then copies each
 * view into a final field, so the references are fixed once built. Subclasses supply the views;
 * nothing here reads or changes them.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryGuidelinesBindingBase extends ViewDataBinding
{
    /**
     * Buttons come first, in the same order the constructor takes them.
     */
    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    public final Button fourthButton;

    public final TextView firstText;

    public final TextView secondText;

    /**
     * Guidelines only position other views inside a ConstraintLayout and draw nothing themselves.
     */
    public final Guideline guidelineOne;

    public final Guideline guidelineTwo;

    public final Guideline guidelineThree;

    public final Guideline guidelineFour;

    public final Guideline guidelineFive;

    public final Guideline guidelineSix;

    public final Guideline guidelineSeven;

    public final Guideline guidelineEight;

    public final Guideline guidelineNine;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final ImageView fifthImage;

    public final ImageView sixthImage;

    public final ImageView seventhImage;

    public final ImageView eighthImage;

    public final ImageView ninthImage;

    public final ImageView tenthImage;

    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final ConstraintLayout thirdLayout;

    public final ConstraintLayout fourthLayout;

    public final ConstraintLayout fifthLayout;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final TextView fifthLabel;

    public final TextView sixthLabel;

    public final TextView seventhLabel;

    public final TextView eighthLabel;

    /**
     * Parameter order matches field declaration order exactly: buttons, texts, guidelines, images,
     * layouts, then labels. Subclasses pass all 38 views positionally. Two views of the same type
     * swapped, such as firstLabel and secondLabel, still compile and land in each other's fields,
     * so this order must be kept whenever a view is added or removed.
     */
    public SummaryGuidelinesBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button firstButton, Button secondButton, Button thirdButton,
                                        Button fourthButton, TextView firstText, TextView secondText,
                                        Guideline guidelineOne, Guideline guidelineTwo, Guideline guidelineThree,
                                        Guideline guidelineFour, Guideline guidelineFive, Guideline guidelineSix,
                                        Guideline guidelineSeven, Guideline guidelineEight, Guideline guidelineNine,
                                        ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                                        ImageView fourthImage, ImageView fifthImage, ImageView sixthImage,
                                        ImageView seventhImage, ImageView eighthImage, ImageView ninthImage,
                                        ImageView tenthImage, ConstraintLayout firstLayout, ConstraintLayout secondLayout,
                                        ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, ConstraintLayout fifthLayout,
                                        TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
                                        TextView fifthLabel, TextView sixthLabel, TextView seventhLabel, TextView eighthLabel)
    {
        // The super call must come first. It hands the component, the root view and the count of
        // observed local fields to ViewDataBinding before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies the reference, not the view, so the field and the caller's
        // argument name the same view.
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.guidelineOne = guidelineOne;
        this.guidelineTwo = guidelineTwo;
        this.guidelineThree = guidelineThree;
        this.guidelineFour = guidelineFour;
        this.guidelineFive = guidelineFive;
        this.guidelineSix = guidelineSix;
        this.guidelineSeven = guidelineSeven;
        this.guidelineEight = guidelineEight;
        this.guidelineNine = guidelineNine;
        // Images are the 16th to 25th view arguments, after the nine guidelines.
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.ninthImage = ninthImage;
        this.tenthImage = tenthImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        // Labels are the last eight view arguments, 31st to 38th. They are TextViews like
        // firstText and secondText, so the compiler cannot catch a mix-up between the two groups.
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
    }
}
