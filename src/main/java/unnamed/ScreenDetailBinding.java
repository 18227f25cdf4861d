/*
 * Data binding for a screen detail layout that has no variables: it maps its views into fields
 * once, and its binding work only tracks a dirty flag. Construction marks the binding dirty and
 * requests a rebind, and executeBindings clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScreenDetailBinding extends ActionLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // The numbers are slots in the six-entry array passed to mapBindings; the second
        // constructor reads slots 1 to 5 at these indices, and reads slot 0, which has no id here,
        // as a ConstraintLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.header_text, 2);
        viewIdMap.put(R.id.title_text, 3);
        viewIdMap.put(R.id.detail_button, 4);
        viewIdMap.put(R.id.content_layout, 5);
    }

    public long dirtyFlags;

    public ScreenDetailBinding(@Nullable DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, includedLayouts, viewIdMap));
    }

    public ScreenDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[5], (Button) bindings[4], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        // Starts with every bit set, then invalidateAll narrows it to 1 and requests a rebind.
        this.dirtyFlags = -1L;
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so this only clears the flag, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
