/*
 * A PopupWindow that reads overlapAnchor and popupBackground from styled attributes when it is
 * built, and can shift drop-down and update positions up by the anchor's height so the popup
 * covers the anchor. The shift applies only when sOverlapAnchorSupported is true. The static block
 * sets it false, so setOverlapAnchor passes the value to PopupWindowCompat instead of storing it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

public class CompatPopupWindow extends PopupWindow
{
    public static final boolean sOverlapAnchorSupported;
    public boolean mOverlapAnchor;
    
    public CompatPopupWindow(final Context context, @Nullable final AttributeSet set, final int n, final int n2) {
        super(context, set, n, n2);
        this.init(context, set, n, n2);
    }
    
    public final void init(final Context context, final AttributeSet set, final int n, final int n2) {
        // Reads the PopupWindow styleable with the given default style attribute and style
        // resource; the wrapper is recycled once the reads are done.
        final TypedArrayWrapper v = TypedArrayWrapper.obtainStyledAttributes(context, set, R_Styleable.PopupWindow, n, n2);
        // Only an explicit attribute changes the overlap setting; without one the current setting
        // stays.
        if (v.hasValue(R_Styleable.PopupWindow_overlapAnchor)) {
            this.setOverlapAnchor(v.getBoolean(R_Styleable.PopupWindow_overlapAnchor, false));
        }
        this.setBackgroundDrawable(v.getDrawable(R_Styleable.PopupWindow_android_popupBackground));
        v.recycle();
    }
    
    public final void setOverlapAnchor(final boolean mOverlapAnchor) {
        if (CompatPopupWindow.sOverlapAnchorSupported) {
            this.mOverlapAnchor = mOverlapAnchor;
        }
        else {
            PopupWindowCompat.setOverlapAnchor(this, mOverlapAnchor);
        }
    }
    
    public void showAsDropDown(final View view, final int n, int n2) {
        if (CompatPopupWindow.sOverlapAnchorSupported && this.mOverlapAnchor) {
            // Example: with an anchor 48 px tall and yoff 10, yoff becomes -38, so the popup
            // starts 10 px below the anchor's top instead of below its bottom.
            n2 -= view.getHeight();
        }
        super.showAsDropDown(view, n, n2);
    }
    
    public void showAsDropDown(final View view, final int n, int n2, final int n3) {
        if (CompatPopupWindow.sOverlapAnchorSupported && this.mOverlapAnchor) {
            n2 -= view.getHeight();
        }
        super.showAsDropDown(view, n, n2, n3);
    }
    
    public void update(final View view, final int n, int n2, final int n3, final int n4) {
        if (CompatPopupWindow.sOverlapAnchorSupported && this.mOverlapAnchor) {
            n2 -= view.getHeight();
        }
        super.update(view, n, n2, n3, n4);
    }
    
    static {
        sOverlapAnchorSupported = false;
    }
}
