/*
 * Abstract data-binding base for a bottom-sheet layout that holds a scroll view, header and footer
 * layouts and two text views, all fixed by the constructor. Instances are obtained through
 * ViewDataBinding.inflateInternal, whose result is cast to this type. Both inflate paths use no
 * parent and no attachment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableFormBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;

    public final LinearLayout headerContainer;

    /**
     * Stored separately from the _root given to the superclass; the constructor receives both.
     */
    public final View rootView;

    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public ScrollableFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View rootView, LinearLayout headerContainer,
            androidx.constraintlayout.widget.ConstraintLayout headerLayout,
            NestedScrollView scrollView,
            androidx.constraintlayout.widget.ConstraintLayout footerLayout,
            TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ScrollableFormBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component supplied by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScrollableFormBinding inflate(LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a view or dialog itself. A result of any other binding type would
        // fail the cast.
        return (ScrollableFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_bottom_sheet_dialog, null, false, component);
    }
}
