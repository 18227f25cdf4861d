package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinevio.azkarga.presentation.screen.qr.mlkit.camera.CameraSourcePreview;
import com.prinevio.azkarga.presentation.screen.qr.mlkit.camera.GraphicOverlay;
import com.prinevio.compose.components.spinnercompose.SpinnerBridgeComposeView;
import com.prinevio.compose.components.textfieldcompose.textfieldsuggesionscomposable.TextFieldWithSuggestionsComposeBridgeView;

public class QrScannerBindingImpl extends QrScannerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slot 0 is the root (the content layout), slot 1 the included qr_header's binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"qr_header"}, new int[]{1}, new int[]{R.layout.qr_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.logo_image, 4);
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.overlay_layout, 6);
        sViewsWithIds.put(R.id.icon_image, 7);
        sViewsWithIds.put(R.id.subtitle_text, 8);
        sViewsWithIds.put(R.id.footer_text, 9);
        sViewsWithIds.put(R.id.camera_preview, 10);
        sViewsWithIds.put(R.id.graphic_overlay, 11);
        sViewsWithIds.put(R.id.help_text, 12);
        sViewsWithIds.put(R.id.suggestions_field, 13);
        sViewsWithIds.put(R.id.title_text, 14);
        sViewsWithIds.put(R.id.bottom_layout, 15);
        sViewsWithIds.put(R.id.buttons_layout, 16);
        sViewsWithIds.put(R.id.action_button, 17);
        sViewsWithIds.put(R.id.coordinator_layout, 18);
        sViewsWithIds.put(R.id.spinner, 19);
    }

    public QrScannerBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public QrScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[14], (Button) bindings[17], (CameraSourcePreview) bindings[10],
                (CardView) bindings[5], (ConstraintLayout) bindings[0], (CoordinatorLayout) bindings[18],
                (TextView) bindings[8], (ImageView) bindings[7], (TextView) bindings[9],
                (ConstraintLayout) bindings[6], (TextFieldWithSuggestionsComposeBridgeView) bindings[13],
                (FrameLayout) bindings[2], (GraphicOverlay) bindings[11], (PanelsBinding) bindings[1], (ImageView) bindings[4], (SpinnerBridgeComposeView) bindings[19],
                (LinearLayout) bindings[16], (ScrollView) bindings[3], (TextView) bindings[12], (LinearLayout) bindings[15]);
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        setContainedBinding(this.cameraSource);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.cameraSource);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.cameraSource.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.cameraSource.invalidateAll();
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
