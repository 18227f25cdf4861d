package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Binds 29 view slots. The index tables below and the casts in the constructor must agree, or a
 * ClassCastException follows.
 */
public class MainLayoutBinding extends DataBindingBase {

    @ri6
    public static final jla.i sIncludes;
    @ri6
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout nameType;
    public final ConstraintLayout nameValue;
    public long dirtyFlags;

    static {
        jla.i iLayouts;
        // Layouts included at positions 1, 2 and 5 fill slots 8, 9 and 10.
        sIncludes = iLayouts = new jla.i(29);
        iLayouts.a(
                1,
                new String[]{"toolbar_azkarga_main"},
                new int[]{8},
                new int[]{R.layout.toolbar_azkarga_main});
        iLayouts.a(
                2,
                new String[]{"floating_buttons"},
                new int[]{9},
                new int[]{R.layout.floating_buttons});
        iLayouts.a(
                5,
                new String[]{"nav_bar"},
                new int[]{10},
                new int[]{R.layout.nav_bar});
        // Maps view ids to the slot indices the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363789, 6);
        sViewsWithIds.put(2131363787, 7);
        sViewsWithIds.put(2131364427, 11);
        sViewsWithIds.put(2131363222, 12);
        sViewsWithIds.put(2131366330, 13);
        sViewsWithIds.put(2131363224, 14);
        sViewsWithIds.put(2131366332, 15);
        sViewsWithIds.put(2131364657, 16);
        sViewsWithIds.put(2131363130, 17);
        sViewsWithIds.put(2131363423, 18);
        sViewsWithIds.put(2131363131, 19);
        sViewsWithIds.put(2131364078, 20);
        sViewsWithIds.put(2131362802, 21);
        sViewsWithIds.put(2131364005, 22);
        sViewsWithIds.put(2131363434, 23);
        sViewsWithIds.put(2131365376, 24);
        sViewsWithIds.put(2131365377, 25);
        sViewsWithIds.put(2131363589, 26);
        sViewsWithIds.put(2131366262, 27);
        sViewsWithIds.put(2131366261, 28);
    }

    public MainLayoutBinding(@ri6 mr1 bindingComponent, View root) {
        // jla.t fills an array of 29 entries using the include and id tables.
        this(bindingComponent, root, jla.t(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 6 and 7 are optional and are bound only when present; every other slot is cast
     * directly.
     */
    public MainLayoutBinding(mr1 bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 3, (ConstraintLayout) bindings[3], (CoordinatorLayout) bindings[4],
                (CoordinatorLayout) bindings[21], (LinearLayout) bindings[17],
                (TextView) bindings[19], (FloatingButtonsBinding) bindings[9],
                (LinearLayout) bindings[2], (ListItemBinding) bindings[10],
                (FrameLayout) bindings[12], (FrameLayout) bindings[14],
                (ImageView) bindings[18], (ImageView) bindings[23], (ImageView) bindings[26],
                bindings[7] != null ? IncludedBannerBinding.bind((View) bindings[7]) : null,
                bindings[6] != null ? IncludedContentBinding.bind((View) bindings[6]) : null,
                (LinearLayout) bindings[5], (LinearLayout) bindings[22],
                (FrameLayout) bindings[20], (FrameLayout) bindings[11], (ToolbarAzkargaMainBinding) bindings[8],
                (RelativeLayout) bindings[16], (TextView) bindings[24],
                (TextView) bindings[25], (LinearLayout) bindings[28],
                (CoordinatorLayout) bindings[27], (View) bindings[13], (View) bindings[15]

        );
        // All bits are set here, but q() below replaces the value with 8.
        this.dirtyFlags = -1;
        this.contentConstraintLayout.setTag(null);
        this.contentCoordinatorLayout.setTag(null);
        x(this.floatingButtons);
        this.floatingButtonsContainer.setTag(null);
        x(this.navBar);
        this.navBarContainer.setTag(null);
        this.nameType = (CoordinatorLayout) bindings[0];
        this.nameType.setTag(null);
        this.nameValue = (ConstraintLayout) bindings[1];
        this.nameValue.setTag(null);
        x(this.toolbar);
        y(root);
        q();
    }

    @Override
    public void h() {
        // Flags are cleared under the lock; the included bindings are handled after it is
        // released.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        jla.j(this.toolbar);
        jla.j(this.floatingButtons);
        jla.j(this.navBar);
    }

    @Override
    public boolean o() {
        // True when this binding's own flags are non-zero or any included binding reports o(). The
        // lock covers only the flag read.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.o()) {
            return true;
        }
        if (this.floatingButtons.o()) {
            return true;
        }
        if (this.navBar.o()) {
            return true;
        }
        return false;
    }

    @Override
    public void q() {
        synchronized (this) {
            // Sets flag 8, asks each included binding to do the same through q(), and then calls
            // w().
            this.dirtyFlags = 8;
        }
        this.toolbar.q();
        this.floatingButtons.q();
        this.navBar.q();
        w();
    }

}
