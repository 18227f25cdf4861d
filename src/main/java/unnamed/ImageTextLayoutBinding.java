/*
 * Binds an image-and-text layout whose LinearLayout root is in slot 0, an ImageView in slot 1 and
 * a TextView in slot 2, and keeps a one-bit dirty flag. q sets the flag to 1 and then calls w, h
 * resets it to 0, and o returns whether it is nonzero, each under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.maps.android.R;

public class ImageTextLayoutBinding extends ImageTextDataBindingBase {

    @ri6
    public static final jla.i sIncludes = null;
    @ri6
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starting at -1 makes o report pending work until h first runs.
     */
    public long mDirtyFlags = -1;

    // View ids mapped to their binding slots
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image, 1);
        sViewsWithIds.put(com.google.firebase.abt.R.id.text, 2);
    }

    public ImageTextLayoutBinding(@ri6 DataBindingComponent2 bindingComponent, View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, jla.collectBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ImageTextLayoutBinding(DataBindingComponent2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // root is not declared in this class; its tag is cleared before bindRootView is given the
        // root view.
        this.root.setTag((Object) null);
        bindRootView(root);
        // Construction ends with the dirty flag set.
        q();
    }

    @Override
    public void h() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean o() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void q() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        w();
    }

}
