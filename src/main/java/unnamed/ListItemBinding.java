/*
 * Holds final references to the views of a data-bound list row: a Lottie animation, seven images,
 * six linear layouts, two constraint layouts, a relative layout, a divider and seven text views.
 * The class only stores what its constructor is given. Creating the views and binding data happen
 * outside this class, in ViewDataBinding and its subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    /**
     * Declared first here, but the constructor takes it as its ninth view argument, between
     * imageSix and layoutOne.
     */
    public final LottieAnimationView animationView;
    /**
     * rootLayout and containerLayout are both ConstraintLayout, so passing them in swapped order
     * compiles without error.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Typed as plain View, so any view subclass is accepted for this argument without a cast.
     */
    public final View divider;
    public final ConstraintLayout containerLayout;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final ImageView imageSix;
    /**
     * The constructor takes imageSeven after layoutSix rather than with the other images, so keep
     * that position when adding parameters.
     */
    public final ImageView imageSeven;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutFive;
    public final LinearLayout layoutSix;
    public final RelativeLayout relativeLayout;
    /**
     * The seven TextView parameters come last and in sequence, so a swap among them compiles
     * silently.
     */
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;

    public ListItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, View divider, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix, LottieAnimationView animationView, LinearLayout layoutOne, LinearLayout layoutTwo, ConstraintLayout containerLayout, LinearLayout layoutThree, LinearLayout layoutFour, LinearLayout layoutFive, LinearLayout layoutSix, ImageView imageSeven, RelativeLayout relativeLayout, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven) {
        // localFieldCount is passed to ViewDataBinding unchanged. Every field is final and set only in this
        // constructor.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.animationView = animationView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.containerLayout = containerLayout;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.imageSeven = imageSeven;
        this.relativeLayout = relativeLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }
}
