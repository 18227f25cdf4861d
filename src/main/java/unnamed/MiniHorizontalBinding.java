/*
 * Data binding for a layout whose one named view is a MiniHorizontalComposeBridgeView, kept in
 * miniHorizontal. Both inflate() overloads cast the result of the base class's p call to this
 * type; the three-argument form supplies ActivityUtils.getDefaultComponent() as the component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinevio.compose.components.minihorizontalcompose.MiniHorizontalComposeBridgeView;

public abstract class MiniHorizontalBinding extends ViewDataBinding {
    public final MiniHorizontalComposeBridgeView miniHorizontal;

    /**
     * Forwards the component, root and field count to the base constructor and stores only the
     * bridge view.
     */
    public MiniHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount, MiniHorizontalComposeBridgeView miniHorizontal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.miniHorizontal = miniHorizontal;
    }

    @Deprecated
    public static MiniHorizontalBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MiniHorizontalBinding) ViewDataBinding.p(inflater, 2131558848, root, attachToRoot, component);
    }

    public static MiniHorizontalBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, ActivityUtils.getDefaultComponent());
    }
}
