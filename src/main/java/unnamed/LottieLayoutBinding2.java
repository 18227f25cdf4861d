/*
 * Gives typed access to a layout with an animation container, a Lottie animation view and a
 * message text. bind looks up the three children in order and throws a NullPointerException naming
 * the first missing id. There is no inflate method, so the caller inflates the layout and passes
 * its root, which must be a ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieLayoutBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout animationContainer;
    public final LottieAnimationView animationView;
    public final TextView messageText;

    public LottieLayoutBinding2(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LottieAnimationView lottieAnimationView, TextView textView) {
        this.rootView = constraintLayout;
        this.animationContainer = constraintLayout2;
        this.animationView = lottieAnimationView;
        this.messageText = textView;
    }

    /**
     * i is advanced before each lookup, so if the container and animation are found but the text
     * is not, the message names recycler_item_subtitle.
     */
    public static LottieLayoutBinding2 bind(View view) {
        // id of the view currently looked up, reported when it is missing
        int i = R.id.lottie_layout_container;

        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.lottie_layout_container);
        if (constraintLayout != null) {
            i = R.id.lottie_layout_animation;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottie_layout_animation);
            if (lottieAnimationView != null) {
                i = R.id.recycler_item_subtitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.recycler_item_subtitle);
                if (textView != null) {
                    // messageText comes from the view with id recycler_item_subtitle. The root
                    // cast fails with ClassCastException if the root is not a ConstraintLayout.
                    return new LottieLayoutBinding2((ConstraintLayout) view, constraintLayout, lottieAnimationView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
