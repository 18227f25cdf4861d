package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.R;

/** Binds help_sections: the help FAQ sections screen (HelpSectionsActivity). */
public class SearchResultsBindingImpl extends SearchResultsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.helpSections_mainContainer, 1);
        sViewsWithIds.put(R.id.helpSections_statusLayout, 2);
        sViewsWithIds.put(R.id.helpSections_contentContainer, 3);
        sViewsWithIds.put(R.id.helpSections_listCategories, 4);
        sViewsWithIds.put(R.id.helpSections_titleItems, 5);
        sViewsWithIds.put(R.id.helpSections_subtitleItems, 6);
        sViewsWithIds.put(R.id.helpSections_itemsDescription, 7);
        sViewsWithIds.put(R.id.helpSections_listItems, 8);
    }

    public SearchResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public SearchResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (RecyclerView) bindings[4], (RecyclerView) bindings[8],
                (LinearLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7],
                ContentBinding.bind((View) bindings[2]));
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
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
