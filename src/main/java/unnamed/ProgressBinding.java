package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the step header of a multi-step screen: close button, title, subtitle and the
 * row of step marks. ToolbarAreaBinding supplies the views.
 */
public abstract class ProgressBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageBinder stepsLayout;

    public ProgressBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeButton,
            TextView titleText, TextView subtitleText, ImageBinder stepsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.stepsLayout = stepsLayout;
    }
}
