/*
 * Binds a card layout: mapBindings fills a six-slot array from the inflated views, and the second
 * constructor casts each slot to the type BaseCardSummaryBinding expects. No variables are bound,
 * so the only state is a dirty flag guarded by synchronized(this). The constructor calls
 * invalidateAll, which sets the flag and requests a rebind, and executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardSummaryBinding extends BaseCardSummaryBinding
{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        // Each entry maps a view id to its slot in the bindings array; slot 0 is the root, which
        // the constructor casts to CardView.
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.textTitle, 2);
        sViewsWithIds.put(R.id.textSubtitle, 3);
        sViewsWithIds.put(R.id.textValue, 4);
        sViewsWithIds.put(R.id.startImage, 5);
    }

    /**
     * Starts with all bits set, so a new binding reports pending bindings until executeBindings
     * runs.
     */
    public long mDirtyFlags = -1L;

    public CardSummaryBinding(@Nullable  DataBindingComponent bindingComponent, View root)
    {
        // The array size 6 must exceed the largest slot index, 5.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, CardSummaryBinding.sIncludes,
                        sViewsWithIds));
    }

    public CardSummaryBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings)
    {
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.ImageView) bindings[5],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[2]);
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
