package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.prinevio.compose.components.cellmaincompose.CellMainBridgeComposeView;
import com.prinevio.compose.components.switchcompose.SwitchComposeBridgeView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.prinevio.recargaverde.R;

public final class AccessToAppBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AccessToAppToolbarBinding toolbar;
    public final LinearLayout contentLayout;
    public final LinearLayout biometricSection;
    public final SwitchComposeBridgeView biometricSwitch;
    public final CellMainBridgeComposeView changePassItem;

    public AccessToAppBinding(LinearLayout rootView, AccessToAppToolbarBinding toolbar, LinearLayout contentLayout, LinearLayout biometricSection, SwitchComposeBridgeView biometricSwitch, CellMainBridgeComposeView changePassItem) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.biometricSection = biometricSection;
        this.biometricSwitch = biometricSwitch;
        this.changePassItem = changePassItem;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AccessToAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccessToAppBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.access_to_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccessToAppBinding bind(View rootView) {
        int id;
        id = R.id.toolbar;
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView != null) {
            AccessToAppToolbarBinding toolbar = AccessToAppToolbarBinding.bind(toolbarView);
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.biometric_section;
                LinearLayout biometricSection = ViewBindings.findChildViewById(rootView, id);
                if (biometricSection != null) {
                    id = R.id.biometric_switch;
                    SwitchComposeBridgeView biometricSwitch = ViewBindings.findChildViewById(rootView, id);
                    if (biometricSwitch != null) {
                        id = R.id.change_pass_item;
                        CellMainBridgeComposeView changePassItem = ViewBindings.findChildViewById(rootView, id);
                        if (changePassItem != null) {
                            return new AccessToAppBinding((LinearLayout) rootView, toolbar, contentLayout, biometricSection, biometricSwitch, changePassItem);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
