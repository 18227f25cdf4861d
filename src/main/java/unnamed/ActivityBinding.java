/*
 * Binds an inflated activity layout to typed view fields. mapBindings uses the two static tables
 * to collect views and the included toolbar binding into an 11-slot array, and the three-argument
 * constructor casts each slot into the superclass fields. One dirtyFlags long, guarded by
 * synchronized blocks, is set by q(), read by o() together with toolbar.o(), and cleared by h()
 * before it executes the toolbar's pending bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.prinevio.clientes.pdf.view.PdfViewerView;

public class ActivityBinding extends BaseActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 1 is the parent holding the included toolbar layout, whose binding is stored in
        // slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(1, new String[] {"toolbar"}, new int[] {3}, new int[] {2131559124});
        // Maps view ids to array slots; slots 0, 1 and 3 are absent here because they come from
        // tags or the include.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131365689, 2);
        VIEW_IDS.put(2131363817, 4);
        VIEW_IDS.put(2131363313, 5);
        VIEW_IDS.put(2131362619, 6);
        VIEW_IDS.put(2131364465, 7);
        VIEW_IDS.put(2131362209, 8);
        VIEW_IDS.put(2131362800, 9);
        VIEW_IDS.put(2131366257, 10);
    }

    public final ConstraintLayout rootLayout;

    public ActivityBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    public ActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot positions; slot 2 is bound through ContentBinding.bind only when
        // present, so a missing view gives null instead of an exception.
        super(bindingComponent, root, 1
                , (Button) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (CoordinatorLayout) bindings[9]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (PdfViewerView) bindings[7]
                , (ToolbarBinding3) bindings[3]
                , bindings[2] != null ? ContentBinding.bind((View) bindings[2]) : null
                , (LinearLayout) bindings[10]
                );
        this.toolbarContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);
        // Runs after every field is assigned because it dereferences toolbar.
        this.q();
    }

    @Override
    public void h() {
        synchronized (this) {
                this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean o() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.o()) {
            return true;
        }
        return false;
    }

    @Override
    public void q() {
        // Replaces the all-ones initial value with bit 0x2 alone, then calls toolbar.q() and
        // super.w().
        synchronized (this) {
            dirtyFlags = 0
                    | 0x2L;
        }
        toolbar.q();
        super.w();
    }

    public long dirtyFlags = 0xffffffffffffffffL;
}
