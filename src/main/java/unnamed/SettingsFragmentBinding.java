/*
 * Data binding holder for a settings-style screen. It keeps direct references to its views in
 * final fields and offers static inflation helpers. inflate fetches the default binding component
 * and delegates to inflateWithBinding, which asks ViewDataBinding to inflate one fixed layout
 * resource and casts the result to this type. The constructor hands the binding plumbing to the
 * superclass and stores each view exactly as passed, with no null checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.compose.components.switchcompose.SwitchComposeBridgeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
    /**
     * Fields follow the constructor's parameter order. Adding or removing a view means changing
     * the field, the parameter and the assignment at matching positions.
     */
    public final ConstraintLayout constraintLayout1;

    public final Button button1;

    /**
     * The switches are SwitchComposeBridgeView instances from the app's compose components
     * package, not platform Switch widgets, so their state is read and set through that type's
     * API.
     */
    public final SwitchComposeBridgeView switchView1;

    public final ConstraintLayout constraintLayout2;

    public final ConstraintLayout constraintLayout3;

    public final ConstraintLayout constraintLayout4;

    public final ConstraintLayout constraintLayout5;

    public final ConstraintLayout constraintLayout6;

    public final ConstraintLayout constraintLayout7;

    public final ConstraintLayout constraintLayout8;

    public final ConstraintLayout constraintLayout9;

    public final ConstraintLayout constraintLayout10;

    public final ConstraintLayout constraintLayout11;

    public final ConstraintLayout constraintLayout12;

    public final ImageView imageView;

    public final ConstraintLayout constraintLayout13;

    public final TextView textView1;

    /**
     * Three separate RecyclerViews, each with its own contents; this class sets no adapter on any
     * of them.
     */
    public final RecyclerView recyclerView1;

    public final RecyclerView recyclerView2;

    public final RecyclerView recyclerView3;

    /**
     * The only scrolling container among these fields; a ScrollView holds a single direct child.
     */
    public final ScrollView scrollView;

    public final SwitchComposeBridgeView switchView2;

    public final SwitchComposeBridgeView switchView3;

    public final SwitchComposeBridgeView switchView4;

    public final SwitchComposeBridgeView switchView5;

    public final SwitchComposeBridgeView switchView6;

    public final SwitchComposeBridgeView switchView7;

    public final SwitchComposeBridgeView switchView8;

    public final SwitchComposeBridgeView switchView9;

    public final SwitchComposeBridgeView switchView10;

    public final TextView textView2;

    public final ConstraintLayout constraintLayout14;

    /**
     * Binding of an included layout, kept as its own binding object rather than flattened into
     * these fields, so its views are reached through it.
     */
    public final IncludedLayoutBinding innerBinding;

    public final TextView textView3;

    public final Button button2;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;

    public final TextView textView9;

    public final TextView textView10;

    public final TextView textView11;

    public final TextView textView12;

    public final TextView textView13;

    public final TextView textView14;

    public final TextView textView15;

    public final LinearLayout linearLayout;

    /**
     * The long positional parameter list is easy to misalign, and many parameters share a type.
     * Swapping two ConstraintLayout or TextView arguments compiles but wires the wrong views.
     */
    public SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout1, Button button1,
            SwitchComposeBridgeView switchView1, ConstraintLayout constraintLayout2,
            ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
            ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6,
            ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8,
            ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10,
            ConstraintLayout constraintLayout11, ConstraintLayout constraintLayout12,
            ImageView imageView, ConstraintLayout constraintLayout13, TextView textView1,
            RecyclerView recyclerView1, RecyclerView recyclerView2, RecyclerView recyclerView3,
            ScrollView scrollView, SwitchComposeBridgeView switchView2,
            SwitchComposeBridgeView switchView3, SwitchComposeBridgeView switchView4,
            SwitchComposeBridgeView switchView5, SwitchComposeBridgeView switchView6,
            SwitchComposeBridgeView switchView7, SwitchComposeBridgeView switchView8,
            SwitchComposeBridgeView switchView9, SwitchComposeBridgeView switchView10,
            TextView textView2, ConstraintLayout constraintLayout14,
            IncludedLayoutBinding innerBinding, TextView textView3, Button button2,
            TextView textView4, TextView textView5, TextView textView6, TextView textView7,
            TextView textView8, TextView textView9, TextView textView10, TextView textView11,
            TextView textView12, TextView textView13, TextView textView14, TextView textView15,
            LinearLayout linearLayout) {
        // Java requires the superclass call to come before the field assignments; it also receives
        // the count of observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout1 = constraintLayout1;
        this.button1 = button1;
        this.switchView1 = switchView1;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.constraintLayout7 = constraintLayout7;
        this.constraintLayout8 = constraintLayout8;
        this.constraintLayout9 = constraintLayout9;
        this.constraintLayout10 = constraintLayout10;
        this.constraintLayout11 = constraintLayout11;
        this.constraintLayout12 = constraintLayout12;
        this.imageView = imageView;
        this.constraintLayout13 = constraintLayout13;
        this.textView1 = textView1;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.scrollView = scrollView;
        this.switchView2 = switchView2;
        this.switchView3 = switchView3;
        this.switchView4 = switchView4;
        this.switchView5 = switchView5;
        this.switchView6 = switchView6;
        this.switchView7 = switchView7;
        this.switchView8 = switchView8;
        this.switchView9 = switchView9;
        this.switchView10 = switchView10;
        this.textView2 = textView2;
        this.constraintLayout14 = constraintLayout14;
        this.innerBinding = innerBinding;
        this.textView3 = textView3;
        this.button2 = button2;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.linearLayout = linearLayout;
    }

    /**
     * Takes an explicit binding component, which may be null. A null root means no parent is used
     * while inflating.
     */
    @Deprecated
    public static SettingsFragmentBinding inflateWithBinding(LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout resource being bound to this class; a layout bound to
        // another binding type fails with ClassCastException.
        return (SettingsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filters_map, root, attachToRoot, component);
    }

    public static SettingsFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes whatever component DataBindingUtil currently holds as its default, which is null
        // if none was set.
        return inflateWithBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
