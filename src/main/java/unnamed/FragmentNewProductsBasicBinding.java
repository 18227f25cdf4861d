package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the data-bound basic-plan screen (fragment_new_products_basic); DetailScreenBindingImpl
 * fills it. The constructor takes the views in the impl's order: two containers, a frame, an image,
 * four dividers, the texts and layouts, and the included header.
 */
public abstract class FragmentNewProductsBasicBinding extends ViewDataBinding {
    public final ConstraintLayout topContainer;
    public final ConstraintLayout bottomContainer;
    public final FrameLayout frameContainer;
    public final ImageView imageOne;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final TextView textOne;
    public final TextView textTwo;
    public final LinearLayout infoLayout;
    public final TextView textThree;
    public final TextView textFour;
    public final LinearLayout contentLayout;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;
    public final TextView textTen;
    public final TextView textEleven;
    public final ContentBinding header;

    public FragmentNewProductsBasicBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout topContainer, ConstraintLayout bottomContainer, FrameLayout frameContainer, ImageView imageOne, View dividerOne, View dividerTwo, View dividerThree, View dividerFour, TextView textOne, TextView textTwo, LinearLayout infoLayout, TextView textThree, TextView textFour, LinearLayout contentLayout, TextView textFive, TextView textSix, TextView textSeven, TextView textEight, TextView textNine, TextView textTen, TextView textEleven, ContentBinding header) {
        super(bindingComponent, root, localFieldCount);
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.frameContainer = frameContainer;
        this.imageOne = imageOne;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.infoLayout = infoLayout;
        this.textThree = textThree;
        this.textFour = textFour;
        this.contentLayout = contentLayout;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.header = header;
    }
}
