/*
 * Abstract data binding that declares the views of an info card. These are a header, a progress
 * bar and info text, plus three boxes (left, center, right), each with a label and value text, and
 * two dividers between them. A subclass supplies every view through the constructor. This class
 * only stores the references and adds no behavior.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class InfoCardBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ConstraintLayout rootLayout;
    public final TextView headerText;
    public final ProgressBar progressBar;
    public final TextView infoText;
    public final RelativeLayout leftBox;
    public final RelativeLayout centerBox;
    public final RelativeLayout rightBox;
    public final View dividerOne;
    public final View dividerTwo;
    public final TextView leftLabelText;
    public final TextView leftValueText;
    public final TextView centerLabelText;
    public final TextView centerValueText;
    public final TextView rightLabelText;
    public final TextView rightValueText;

    public InfoCardBinding(Object obj, View view, int i, CardView cardView, ConstraintLayout rootLayout, TextView headerText, ProgressBar progressBar, TextView infoText, RelativeLayout leftBox, RelativeLayout centerBox, RelativeLayout rightBox, View dividerOne, View dividerTwo, TextView leftLabelText, TextView leftValueText, TextView centerLabelText, TextView centerValueText, TextView rightLabelText, TextView rightValueText) {
        // obj, view and i go unchanged to ViewDataBinding as the binding component, the root view
        // and the local field count. The rest are stored as given. Several parameters share a type
        // (six TextViews, three RelativeLayouts), so swapped arguments compile and bind the wrong
        // views.
        super(obj, view, i);
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.progressBar = progressBar;
        this.infoText = infoText;
        this.leftBox = leftBox;
        this.centerBox = centerBox;
        this.rightBox = rightBox;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.leftLabelText = leftLabelText;
        this.leftValueText = leftValueText;
        this.centerLabelText = centerLabelText;
        this.centerValueText = centerValueText;
        this.rightLabelText = rightLabelText;
        this.rightValueText = rightValueText;
    }
}
