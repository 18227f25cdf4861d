/*
 * Concrete data binding for a chart screen that finds twelve views under the root through
 * mapBindings, casts each slot to its view type and hands them to the base class, binding the
 * included content layout only when it is present. It has no variables or observed fields, so
 * executeBindings only clears the pending flag. invalidateAll sets the flag and asks for a rebind,
 * and the constructor calls it once so the first rebind runs executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChartFragmentBinding extends ActivityBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * -1 marks every binding pending until the first executeBindings() call clears it.
     */
    public long pendingBindings = -1;
    public final ConstraintLayout rootLayout;
    /**
     * Maps view ids to their slots in the array that mapBindings fills; slots 0 and 1 have no
     * entry here, and the constructor reads them as the root ConstraintLayout and a LinearLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.contentTitle, 2);
        viewIdToIndex.put(R.id.toolbar, 3);
        viewIdToIndex.put(R.id.chipDrawableStyle, 4);
        viewIdToIndex.put(R.id.chartIcon, 5);
        viewIdToIndex.put(R.id.chart, 6);
        viewIdToIndex.put(R.id.consumeText, 7);
        viewIdToIndex.put(R.id.headerLayout, 8);
        viewIdToIndex.put(R.id.deadlineFilter, 9);
        viewIdToIndex.put(R.id.recyclerView, 10);
        viewIdToIndex.put(R.id.monthlyAverageText, 11);
    }

    public ChartFragmentBinding(@Nullable DataBindingComponent bindings, View root) {
        // 12 is the slot count and matches indices 0 to 11 read by the other constructor.
        this(bindings, root, mapBindings(bindings, root, 12, includedLayouts, viewIdToIndex));
    }

    @Override
    public void executeBindings() {
        // Synchronized so hasPendingBindings() and invalidateAll() on other threads see a consistent value.
        synchronized (this) {
            this.pendingBindings = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero value counts as pending, including the initial -1.
        synchronized (this) {
            if (this.pendingBindings == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks bindings pending before calling requestRebind().
            this.pendingBindings = 1L;
        }
        requestRebind();
    }

    public ChartFragmentBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // Slot 2 is an included layout's root, so it is wrapped with ContentBinding.bind, or
        // passed as null when absent; every other slot is cast straight to the type the base
        // constructor expects.
        super(bindings, root, 0, (ImageView) bindingComponent[7], (ConstraintLayout) bindingComponent[5], (ImageView) bindingComponent[9], (LinearLayout) bindingComponent[8], (LineChart) bindingComponent[6], (LinearLayout) bindingComponent[1], (RecyclerView) bindingComponent[10], (Toolbar) bindingComponent[3], bindingComponent[2] != null ? ContentBinding.bind((View) bindingComponent[2]) : null, (TextView) bindingComponent[4], (LinearLayout) bindingComponent[11]);
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindingComponent[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root to this binding; invalidateAll then moves pendingBindings from
        // -1 to 1 and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
