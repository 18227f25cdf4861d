/*
 * Builds the data binding for a scanner screen from the array of views the base class locates,
 * then tracks whether a rebind is pending. The static tables declare one included layout, tagged
 * qr_header, at index 1, and map view ids to array slots 2 through 19. The constructor casts each
 * slot to its view type and passes them to QrScannerBinding. Dirty state lives in mDirtyFlags
 * under this object's lock and is combined with that of the binding held in cameraSource.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.prinevio.azkarga.presentation.screen.qr.mlkit.camera.CameraSourcePreview;
import com.prinevio.azkarga.presentation.screen.qr.mlkit.camera.GraphicOverlay;
import com.prinevio.compose.components.spinnercompose.SpinnerBridgeComposeView;
import com.prinevio.compose.components.textfieldcompose.textfieldsuggesionscomposable.TextFieldWithSuggestionsComposeBridgeView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QrFragmentBinding extends QrScannerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        // The size 20 matches the count passed to t in the first constructor and the indices 0 to
        // 19 read by the second.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        sIncludes = includedLayouts;
        includedLayouts.a(0, new String[]{"qr_header"}, new int[]{1}, new int[]{2131559057});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363220, 2);
        // Slot 3 is keyed by an id from the maps library's R class and is cast to ScrollView in
        // the constructor.
        sparseIntArray.put(com.google.maps.android.R.id.scrollView, 3);
        sparseIntArray.put(2131363622, 4);
        sparseIntArray.put(2131362286, 5);
        sparseIntArray.put(2131362920, 6);
        sparseIntArray.put(2131362918, 7);
        sparseIntArray.put(2131362917, 8);
        sparseIntArray.put(2131362919, 9);
        sparseIntArray.put(2131362285, 10);
        sparseIntArray.put(2131363260, 11);
        sparseIntArray.put(2131365920, 12);
        sparseIntArray.put(2131362966, 13);
        sparseIntArray.put(2131362140, 14);
        sparseIntArray.put(2131366257, 15);
        sparseIntArray.put(2131364578, 16);
        sparseIntArray.put(2131362141, 17);
        sparseIntArray.put(2131362802, 18);
        sparseIntArray.put(2131364033, 19);
    }

    public QrFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.t(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public QrFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] becomes the root ConstraintLayout and bindings[1] the included qr_header
        // binding, cast to PanelsBinding. A layout change that moves a view to another slot breaks
        // these casts.
        super(bindingComponent, root, 1, (TextView) bindings[14], (Button) bindings[17], (CameraSourcePreview) bindings[10], (CardView) bindings[5], (ConstraintLayout) bindings[0], (CoordinatorLayout) bindings[18],
                (TextView) bindings[8], (ImageView) bindings[7], (TextView) bindings[9], (ConstraintLayout) bindings[6],
                (TextFieldWithSuggestionsComposeBridgeView) bindings[13], (FrameLayout) bindings[2],
                (GraphicOverlay) bindings[11], (PanelsBinding) bindings[1], (ImageView) bindings[4], (SpinnerBridgeComposeView) bindings[19],
                (LinearLayout) bindings[16], (ScrollView) bindings[3], (TextView) bindings[12], (LinearLayout) bindings[15]);
        this.contentLayout.setTag((Object) null);
        x(this.cameraSource);
        y(root);
        // q() runs last, so a new binding starts with mDirtyFlags at 2.
        q();
    }

    @Override
    public void h() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.j(this.cameraSource);
    }

    @Override
    public boolean o() {
        synchronized (this) {
            // Reads its own flag under the lock, then asks cameraSource outside it. With the 2
            // left by the constructor, this returns true until h() sets the flag to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.cameraSource.o()) {
            return true;
        }
        return false;
    }

    @Override
    public void q() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.cameraSource.q();
        w();
    }
}
