/*
 * Abstract data binding for the activity_login_saved layout. It holds final references to its
 * buttons, texts, images, Lottie animation, progress bar, guideline, status bar view and
 * coordinator layout. inflate inflates that layout without a parent through
 * ViewDataBinding.inflateInternal, and the constructor only stores its arguments.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract base for a loading screen with a progress bar, an animation and an overlay layout. The
 * constructor order differs from the field order, and three TextViews plus welcomeTextView and two
 * ImageViews sit close together. A swapped argument of the same type still compiles.
 */
public abstract class ScreenLoadingBinding extends ViewDataBinding {
    public final Button otherAccountButton;
    public final TextView welcomeTextView;
    public final CoordinatorLayout coordinatorLayout;
    public final Guideline guideline;
    public final ImageButton closeButton;
    public final ImageView avatarImage;
    public final ImageView imageTwo;
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView animationView;
    public final ProgressBar progressBar;
    public final RelativeLayout optionsLayout;
    public final TextView forgetAccountText;
    /**
     * secondaryButton is typed TextView, not Button, so without a cast only TextView methods are
     * available on it.
     */
    public final TextView secondaryButton;
    public final TextView textThree;
    /**
     * Typed as plain View, so any view can be passed for it.
     */
    public final View statusBarView;

    @Deprecated
    public static ScreenLoadingBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToParent is false, so the caller attaches the returned
        // root. The cast throws if the layout maps to a different binding class.
        return (ScreenLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_saved, null, false, component);
    }

    public static ScreenLoadingBinding inflate(LayoutInflater inflater) {
        // Same as the overload above, using DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parameters follow the field declaration order one to one. Each is stored without checks, so
     * a null argument leaves a null field.
     */
    public ScreenLoadingBinding(Object bindingComponent, View root, int localFieldCount, Button otherAccountButton, TextView welcomeTextView, CoordinatorLayout coordinatorLayout, Guideline guideline, ImageButton closeButton, ImageView avatarImage, ImageView imageTwo, ConstraintLayout rootLayout, LottieAnimationView animationView, ProgressBar progressBar, RelativeLayout optionsLayout, TextView forgetAccountText, TextView secondaryButton, TextView textThree, View statusBarView) {
        // localFieldCount is passed on unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.otherAccountButton = otherAccountButton;
        this.welcomeTextView = welcomeTextView;
        this.coordinatorLayout = coordinatorLayout;
        this.guideline = guideline;
        this.closeButton = closeButton;
        this.avatarImage = avatarImage;
        this.imageTwo = imageTwo;
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.optionsLayout = optionsLayout;
        this.forgetAccountText = forgetAccountText;
        this.secondaryButton = secondaryButton;
        this.textThree = textThree;
        this.statusBarView = statusBarView;
    }
}
