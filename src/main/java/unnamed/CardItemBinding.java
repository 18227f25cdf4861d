/*
 * Data-binding holder for a card item layout that exposes the card container, an icon and a title
 * text. It passes the binding component, the root view and the count of observed fields up to
 * ViewDataBinding.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class CardItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView iconImage;
    public final TextView titleText;

    /**
     * Stores each view argument in its matching final field after the superclass constructor has
     * set up the binding.
     */
    public CardItemBinding(Object binder, View rootApi, int localFieldCount, CardView cardView,
                           ImageView iconImage, TextView titleText) {
        super(binder, rootApi, localFieldCount);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
