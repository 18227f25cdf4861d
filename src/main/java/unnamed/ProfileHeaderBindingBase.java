/*
 * Abstract data-binding base for a profile header. The constructor passes the binding component,
 * root and local field count to ViewDataBinding. It then stores fourteen view references and a
 * nested DashboardItemBinding in final fields. Subclasses supply these; nothing here reads or
 * changes them.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ProfileHeaderBindingBase extends ViewDataBinding
{
    public final ConstraintLayout bottomLayout;

    public final TextView captionText;

    public final TextView subtitleText;

    public final LinearLayout buttonContainer;

    public final ImageView endIcon;

    public final ImageView startIcon;

    public final TextView titleText;

    public final TextView valueText;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final Button tertiaryButton;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    /**
     * Holds the binding of an included layout, so that layout's views are reached through it
     * rather than as fields here.
     */
    public final DashboardItemBinding includedContent;

    /**
     * Parameter order differs from declaration order: buttons and layouts come first, and
     * bottomLayout sits between endIcon and titleText. Subclasses must follow this order, because
     * swapped views of one type still compile.
     */
    public ProfileHeaderBindingBase(Object _bindingComponent, View _root,
                                    int _localFieldCount, Button primaryButton, Button secondaryButton,
                                    Button tertiaryButton, ConstraintLayout headerLayout,
                                    ConstraintLayout contentLayout, ConstraintLayout footerLayout,
                                    DashboardItemBinding includedContent, ImageView startIcon,
                                    ImageView endIcon, ConstraintLayout bottomLayout,
                                    TextView titleText, TextView subtitleText, TextView valueText, TextView captionText,
                                    LinearLayout buttonContainer)
    {
        // Java requires this call before any final field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.includedContent = includedContent;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.buttonContainer = buttonContainer;
    }
}
