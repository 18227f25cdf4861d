/*
 * Holds final references to the views of one inflated layout and offers two static factories for
 * it. inflate(LayoutInflater) supplies nr1.d() as the component and defers to
 * inflateWithComponent. That method hands a fixed layout resource id to jla.p and casts the result
 * to this abstract type, so the object returned is whatever subclass jla.p builds. The constructor
 * forwards the component, root and local field count to jla unchanged and copies each view
 * argument into its matching field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivityBindingBase2 extends jla {
    public final ConstraintLayout headerLayout;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final ProgressBinding stateView;
    public final ConstraintLayout footerLayout;
    public final ImageView iconImage;
    public final ConstraintLayout bottomLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView subtitleText;
    public final View dividerView;
    public final ContentBinding contentBinding;
    public final LinearLayout rootContainer;


    /**
     * Does no null or type checks: each field holds exactly the argument passed, and because the
     * fields are final they can be set only here.
     */
    public ActivityBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout _headerLayout, Button _primaryButton,
                                   Button _secondaryButton, Button _tertiaryButton,
                                   ConstraintLayout _contentLayout, CoordinatorLayout _coordinatorLayout,
                                   TextView _titleText, RecyclerView _RecyclerView, ProgressBinding _progressBinding,
                                   ConstraintLayout _footerLayout, ImageView _iconImage, ConstraintLayout _bottomLayout,
                                   ShimmerFrameLayout _shimmerLayout,
                                   TextView _subtitleText, View _dividerView, ContentBinding _contentBinding,
                                   LinearLayout _rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = _headerLayout;
        this.primaryButton = _primaryButton;
        this.secondaryButton = _secondaryButton;
        this.tertiaryButton = _tertiaryButton;
        this.contentLayout = _contentLayout;
        this.coordinatorLayout = _coordinatorLayout;
        this.titleText = _titleText;
        this.recyclerView = _RecyclerView;
        // The field name differs from the argument: stateView receives the ProgressBinding passed
        // as _progressBinding.
        this.stateView = _progressBinding;
        this.footerLayout = _footerLayout;
        this.iconImage = _iconImage;
        this.bottomLayout = _bottomLayout;
        this.shimmerLayout = _shimmerLayout;
        this.subtitleText = _subtitleText;
        this.dividerView = _dividerView;
        this.contentBinding = _contentBinding;
        this.rootContainer = _rootContainer;
    }

    public static ActivityBindingBase2 inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, nr1.d());
    }

    @Deprecated
    public static ActivityBindingBase2 inflateWithComponent(LayoutInflater inflater, @ri6 Object component) {
        // Passes the inflater, the layout id, null, false and the component to jla.p in that
        // order; if it returns an object that is not an ActivityBindingBase2, the cast throws
        // ClassCastException.
        return (ActivityBindingBase2) jla.p(inflater, 2131558454, null, false,
                component);
    }
}
