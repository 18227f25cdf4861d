/*
 * View binding for a LinearLayout root that holds a Lottie animation and an image. bind looks up
 * both children by id and throws a NullPointerException naming the first id not found.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieLayoutBinding implements vka {
    public final LinearLayout contentLayout;
    public final LottieAnimationView animationView;
    public final ImageView imageView;
    public final LinearLayout rootLayout;

    public LottieLayoutBinding(LinearLayout rootLayout, LinearLayout contentLayout, LottieAnimationView animationView, ImageView imageView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.imageView = imageView;
    }

    public static LottieLayoutBinding bind(View rootView) {
        LinearLayout linearLayout = (LinearLayout) rootView;
        // i always holds the id being looked up, so after a failed lookup it names the missing
        // view in the exception.
        int i = 2131364056;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) wka.a(rootView, i);
        if (lottieAnimationView != null) {
            i = 2131365110;
            ImageView imageView = (ImageView) wka.a(rootView, i);
            if (imageView != null) {
                // The root is passed twice, so rootLayout and contentLayout refer to the same
                // LinearLayout.
                return new LottieLayoutBinding(linearLayout, linearLayout, lottieAnimationView, imageView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
