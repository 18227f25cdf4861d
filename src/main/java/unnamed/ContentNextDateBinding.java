/*
 * Holds typed references to the views of one data-bound layout: a header with a text and a close
 * icon, a divider, a Lottie loader, and numbered rows each made of a LinearLayout, an icon and a
 * text. The bind methods attach the binding to a view that is already inflated, and the
 * constructor only stores the views it is handed. Callers read the public fields after binding.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ContentNextDateBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout7;

    public final View dividerView;

    public final ImageView fifthIcon;

    public final ImageView firstIcon;

    public final LinearLayout firstLayout;

    public final TextView firstText;

    public final ImageView fourthIcon;

    public final LinearLayout fourthLayout;

    public final TextView fourthText;

    public final ImageView headerCloseIcon;

    public final RelativeLayout headerLayout;

    public final TextView headerText;

    public final LottieAnimationView loaderContainer;

    public final ConstraintLayout nextDateLayout;

    public final ImageView secondIcon;

    public final LinearLayout secondLayout;

    public final TextView secondText;

    public final LinearLayout seventhLayout;

    public final TextView seventhText;

    public final ImageView sixthIcon;

    public final LinearLayout sixthLayout;

    public final TextView sixthText;

    public final ImageView thirdIcon;

    public final LinearLayout thirdLayout;

    public final TextView thirdText;

    /**
     * Arguments are stored purely by position, so swapping two arguments of the same type would
     * silently put the wrong view in a field. For example, the fifth LinearLayout argument goes to
     * seventhLayout and the sixth to sixthLayout, while the first ConstraintLayout goes to
     * constraintLayout7 and the second to nextDateLayout.
     */
    public ContentNextDateBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, View view2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, LottieAnimationView lottieAnimationView, LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, ImageView imageView7, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        // Java requires the superclass constructor to run first, and obj, view and i are passed to
        // it unchanged.
        super(obj, view, i);
        this.constraintLayout7 = constraintLayout;
        this.dividerView = view2;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.thirdIcon = imageView3;
        this.fourthIcon = imageView4;
        this.fifthIcon = imageView5;
        this.sixthIcon = imageView6;
        this.loaderContainer = lottieAnimationView;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.nextDateLayout = constraintLayout2;
        this.thirdLayout = linearLayout3;
        this.fourthLayout = linearLayout4;
        this.seventhLayout = linearLayout5;
        this.sixthLayout = linearLayout6;
        this.headerCloseIcon = imageView7;
        this.headerLayout = relativeLayout;
        this.headerText = textView;
        this.firstText = textView2;
        this.secondText = textView3;
        this.thirdText = textView4;
        this.fourthText = textView5;
        this.seventhText = textView6;
        this.sixthText = textView7;
    }

    /**
     * Lets a caller supply its own binding component, and the fixed number is the layout id handed
     * to ViewDataBinding.bind.
     */
    @Deprecated
    public static ContentNextDateBinding bind(View view, @Nullable Object obj) {
        // The cast throws ClassCastException if the binding returned for this view and id is not a
        // ContentNextDateBinding.
        return (ContentNextDateBinding) ViewDataBinding.bind(obj, view, 2131558996);
    }

    /**
     * Uses DataBindingUtil's default component, for callers that have not set a custom one, and
     * shares the cast behavior of the overload it calls.
     */
    public static ContentNextDateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
