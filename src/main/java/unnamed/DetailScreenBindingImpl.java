/*
 * Data binding for a layout with 22 keyed views and no variables, built on a
 * FragmentNewProductsBasicBinding base. mapBindings fills a 23-slot array, and the second
 * constructor casts the slots into the base fields in the order the base constructor declares. The
 * constructor keeps the root in mboundView0 and then marks the binding dirty. executeBindings,
 * setVariable and onFieldChange bind nothing, so mDirtyFlags only tracks whether a rebind was
 * requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailScreenBindingImpl extends FragmentNewProductsBasicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Keys map to bindings slots 1 to 22, and the root takes slot 0, which is why the array
        // length passed to mapBindings is 23.
        sViewsWithIds.put(R.id.plan_subscription_header, 1);
        sViewsWithIds.put(R.id.plan_subscription_overlay_container, 2);
        // Slot 3 is keyed by an id from a library's R class rather than the app's own.
        sViewsWithIds.put(com.google.maps.android.R.id.content, 3);
        sViewsWithIds.put(R.id.plan_subscription_content_container, 4);
        sViewsWithIds.put(R.id.plan_subscription_plan_description, 5);
        sViewsWithIds.put(R.id.plan_subscription_plan_kwh_text, 6);
        sViewsWithIds.put(R.id.plan_subscription_expected_consumption_text, 7);
        sViewsWithIds.put(R.id.plan_subscription_plan_image, 8);
        sViewsWithIds.put(R.id.plan_subscription_divider_six, 9);
        sViewsWithIds.put(R.id.faq_rows_separator, 10);
        sViewsWithIds.put(R.id.plan_subscription_info_layout, 11);
        sViewsWithIds.put(R.id.plan_subscription_consumed_kwh_text, 12);
        sViewsWithIds.put(R.id.plan_subscription_divider_five, 13);
        sViewsWithIds.put(R.id.plan_subscription_text_twenty, 14);
        sViewsWithIds.put(R.id.plan_subscription_text_sixteen, 15);
        sViewsWithIds.put(R.id.plan_subscription_divider_one, 16);
        sViewsWithIds.put(R.id.plan_subscription_text_eighteen, 17);
        sViewsWithIds.put(R.id.plan_subscription_conditions_link, 18);
        sViewsWithIds.put(R.id.plan_subscription_payment_method_link, 19);
        sViewsWithIds.put(R.id.plan_subscription_divider_three, 20);
        sViewsWithIds.put(R.id.plan_subscription_text_thirteen, 21);
        sViewsWithIds.put(R.id.plan_subscription_close_link, 22);
    }
    public final ConstraintLayout mboundView0;

    public DetailScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludedViews, sViewsWithIds));
    }
    public DetailScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 4 comes
        // first and slot 1 last, wrapped by ContentBinding.bind or null when absent. Each cast
        // must match the view's class in the layout, otherwise construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[8]
            , (View) bindings[16]
            , (View) bindings[20]
            , (View) bindings[13]
            , (View) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , bindings[1] != null ? ContentBinding.bind((View) bindings[1]) : null
            );
        // The root view is kept here rather than passed to the base, and its tag is cleared before
        // setRootTag ties this binding to root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no field change needs a rebind.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
