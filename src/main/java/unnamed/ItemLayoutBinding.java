/*
 * Holds references to an item view's icon, container, content, title and subtitle views, assigned
 * once in the constructor.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ItemLayoutBinding extends ViewDataBinding {
    public final ImageView icon;

    public final RelativeLayout container;

    public final LinearLayout content;

    public final TextView title;

    public final TextView subtitle;

    /**
     * Passes the object, root view and integer to ViewDataBinding and stores the five views as
     * given, in argument order.
     */
    public ItemLayoutBinding(Object obj, View view, int i10, ImageView imageView, RelativeLayout relativeLayout, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(obj, view, i10);
        this.icon = imageView;
        this.container = relativeLayout;
        this.content = linearLayout;
        this.title = textView;
        this.subtitle = textView2;
    }
}
