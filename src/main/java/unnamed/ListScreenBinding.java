/*
 * Stores typed references to a data-bound screen under a ConstraintLayout root: two RecyclerViews,
 * three text views and an included ContentBinding. It keeps only what the constructor receives.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final RecyclerView firstRecycler;
    public final TextView footerText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView secondRecycler;
    /**
     * A nested binding for an included layout rather than a view, so its views are reached through
     * it.
     */
    public final ContentBinding stateHolder;
    public final ConstraintLayout rootLayout;

    public ListScreenBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, RecyclerView firstRecycler, RecyclerView secondRecycler, TextView titleText, TextView subtitleText, TextView footerText, ContentBinding stateHolder) {
        // localFieldCount is passed to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        // The two RecyclerView parameters are adjacent and interchangeable to the compiler, and so
        // are the three TextViews.
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.stateHolder = stateHolder;
    }
}
