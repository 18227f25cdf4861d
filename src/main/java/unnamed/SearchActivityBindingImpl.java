package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.prinevio.dependencies.customviews.azkarga.customsearch.SimpleSearchCustomView;

public class SearchActivityBindingImpl extends SearchActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slot 0 is the root (the screen, whose colour tells idle from searching), found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_app_bar, 1);
        sViewsWithIds.put(R.id.search_field, 2);
        sViewsWithIds.put(R.id.search_bar, 3);
        sViewsWithIds.put(R.id.search_results, 4);
        sViewsWithIds.put(R.id.search_suggestions, 5);
        sViewsWithIds.put(R.id.search_not_found, 6);
        sViewsWithIds.put(R.id.search_not_found_text, 7);
        sViewsWithIds.put(R.id.search_progress, 8);
    }

    public SearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ConstraintLayout) bindings[4], null,
                (FrameLayout) bindings[6], (SimpleSearchCustomView) bindings[2], null, null, (RecyclerView) bindings[5],
                (ConstraintLayout) bindings[0], (FrameLayout) bindings[8], null, (TextView) bindings[7],
                SearchBarBinding.bind((View) bindings[3]));
        this.mDirtyFlags = -1L;
        this.emptyStateLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
