package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActionSheetBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;

    public final TextView titleView;

    public final Button actionButton;

    public final TextView subtitleView;

    public final TextView footerView;

    /**
     * The three TextViews share one type, so nothing checks their order: title, then subtitle and
     * footer after the button. Swapping them still compiles but fills the wrong fields.
     */
    public ActionSheetBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout, TextView paramTextView1, Button paramButton, TextView paramTextView2, TextView paramTextView3) {
        super(paramObject, paramView, paramInt);
        contentLayout = paramLinearLayout;
        titleView = paramTextView1;
        actionButton = paramButton;
        subtitleView = paramTextView2;
        footerView = paramTextView3;
    }
}
