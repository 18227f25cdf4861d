/*
 * Concrete data binding for a search form with one included header layout. The static tables place
 * the root's included layout and each other view ID in a slot of a 19-entry array, which
 * mapBindings fills from the view tree. The array constructor casts each slot to the type the base
 * class expects. Dirty flags track pending work: invalidateAll marks the binding and asks for a
 * rebind, while executeBindings only clears the flags and binds the header, because this class
 * binds no variables of its own.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.prinevio.azkarga.presentation.customviews.CustomSearchView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchFormBinding extends SearchFormBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so a new binding reports pending work until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        // Sized 19 to match the array length passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Slot 0, the root, includes one layout, and that layout's binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"header_second_level"},
            new int[] {1},
            new int[] {2131558810});
        // Each entry pairs a view ID with its slot in the binding array. Slots 2 to 18 follow the
        // root and the included header.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364782, 2);
        sViewsWithIds.put(2131366003, 3);
        sViewsWithIds.put(2131366002, 4);
        sViewsWithIds.put(2131365791, 5);
        sViewsWithIds.put(2131366111, 6);
        sViewsWithIds.put(2131363813, 7);
        sViewsWithIds.put(2131362997, 8);
        sViewsWithIds.put(2131363816, 9);
        sViewsWithIds.put(2131362999, 10);
        sViewsWithIds.put(2131363809, 11);
        sViewsWithIds.put(2131362996, 12);
        sViewsWithIds.put(2131363815, 13);
        sViewsWithIds.put(2131362998, 14);
        sViewsWithIds.put(2131363777, 15);
        sViewsWithIds.put(2131364689, 16);
        sViewsWithIds.put(2131362164, 17);
        sViewsWithIds.put(2131366257, 18);
    }

    public SearchFormBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Besides setting the flag, this also invalidates the header, so the whole tree is
                // bound again on the next pass.
                mDirtyFlags = 2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding's flags or the header's are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock and then runs the header's bindings; no variables of
            // this class are applied.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    public SearchFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Each cast must match the type of the view stored in that
        // slot, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (Button) bindings[17]
            , (AppCompatEditText) bindings[12]
            , (AppCompatEditText) bindings[8]
            , (AppCompatEditText) bindings[14]
            , (AppCompatEditText) bindings[10]
            , (ContentIconRowBinding) bindings[1]
            , (View) bindings[15]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[9]
            , (LinearLayout) bindings[16]
            , (NestedScrollView) bindings[2]
            , (CustomSearchView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[18]
            );
        // Registers the header with this binding before the first invalidateAll, which also
        // invalidates the header.
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        
        // setRootTag links this binding to its root view, and invalidateAll then schedules the
        // first bind.
        setRootTag(root);
        invalidateAll();
    }
}
