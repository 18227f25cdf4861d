/*
 * Data binding holder for a card layout that keeps the layout's views in final fields so callers
 * reach them without lookups. The constructor passes the binding component, root view and local
 * field count to ViewDataBinding, then stores each view exactly as given.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ChargeCardBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final RelativeLayout relativeLayout;

    public final ConstraintLayout constraintLayout;

    public final ImageView secondImageView;

    public final LinearLayout linearLayout;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public ChargeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, RelativeLayout relativeLayout, ConstraintLayout constraintLayout,
            ImageView secondImageView, LinearLayout linearLayout, TextView textView1,
            TextView textView2, TextView textView3) {
        // Java requires the superclass call to come first; it registers the root view and the
        // number of observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.constraintLayout = constraintLayout;
        this.secondImageView = secondImageView;
        this.linearLayout = linearLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
}
