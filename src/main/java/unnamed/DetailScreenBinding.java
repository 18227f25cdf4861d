/*
 * Binds a 44-view layout and exposes its views as fields on the superclass, plus the root
 * ConstraintLayout as rootLayout2. The static table maps 43 view ids to slots 1 through 43.
 * mapBindings fills a 44-slot array from that table and from the root's tag, and the array
 * constructor casts each slot into the position the superclass constructor expects. There are no
 * variables or observed fields. The dirty flags, guarded by the instance lock, are the only state;
 * they are set at construction and by invalidateAll and cleared by executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailScreenBinding extends SettingsScreenBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each key is a view id and each value a slot index. No key maps to 0, so the root in slot 0
     * is located through its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.plan_subscription_toolbar, 1);
        sViewsWithIds.put(R.id.plan_subscription_cancel_plan_button, 2);
        sViewsWithIds.put(R.id.plan_subscription_contract_dates_text, 3);
        sViewsWithIds.put(R.id.plan_subscription_overlay_container, 4);
        // This key comes from another package's R class. mapBindings matches only the numeric id,
        // so whichever view carries it lands in slot 5 and must be a ConstraintLayout to pass the
        // cast in the constructor.
        sViewsWithIds.put(com.google.maps.android.R.id.content, 5);
        sViewsWithIds.put(R.id.plan_subscription_content_container, 6);
        sViewsWithIds.put(R.id.plan_subscription_plan_description, 7);
        sViewsWithIds.put(R.id.plan_subscription_plan_kwh_text, 8);
        sViewsWithIds.put(R.id.plan_subscription_expected_consumption_text, 9);
        sViewsWithIds.put(R.id.plan_subscription_plan_image, 10);
        sViewsWithIds.put(R.id.plan_subscription_divider_six, 11);
        sViewsWithIds.put(R.id.plan_subscription_scroll_view, 12);
        sViewsWithIds.put(R.id.plan_subscription_consumed_kwh_text, 13);
        sViewsWithIds.put(R.id.plan_subscription_text_fifteen, 14);
        sViewsWithIds.put(R.id.plan_subscription_text_fourteen, 15);
        sViewsWithIds.put(R.id.plan_subscription_layout_one, 16);
        sViewsWithIds.put(R.id.plan_subscription_toolbar_back_button, 17);
        sViewsWithIds.put(R.id.plan_subscription_subscription_fee_text, 18);
        sViewsWithIds.put(R.id.plan_subscription_consumption_progress, 19);
        sViewsWithIds.put(R.id.plan_subscription_layout_two, 20);
        sViewsWithIds.put(R.id.plan_subscription_plan_title, 21);
        sViewsWithIds.put(R.id.plan_subscription_divider_five, 22);
        sViewsWithIds.put(R.id.plan_subscription_limit_reached_warning, 23);
        sViewsWithIds.put(R.id.plan_subscription_text_nineteen, 24);
        sViewsWithIds.put(R.id.plan_subscription_label_two, 25);
        sViewsWithIds.put(R.id.plan_subscription_divider_four, 26);
        sViewsWithIds.put(R.id.plan_subscription_text_seventeen, 27);
        sViewsWithIds.put(R.id.plan_subscription_subscribed_badge, 28);
        sViewsWithIds.put(R.id.plan_subscription_divider_two, 29);
        sViewsWithIds.put(R.id.plan_subscription_text_twenty, 30);
        sViewsWithIds.put(R.id.plan_subscription_text_sixteen, 31);
        sViewsWithIds.put(R.id.plan_subscription_divider_one, 32);
        sViewsWithIds.put(R.id.plan_subscription_text_eighteen, 33);
        sViewsWithIds.put(R.id.plan_subscription_conditions_link, 34);
        sViewsWithIds.put(R.id.plan_subscription_payment_method_link, 35);
        sViewsWithIds.put(R.id.plan_subscription_divider_three, 36);
        sViewsWithIds.put(R.id.plan_subscription_text_thirteen, 37);
        sViewsWithIds.put(R.id.plan_subscription_close_link, 38);
        sViewsWithIds.put(R.id.plan_subscription_end_date_text, 39);
        sViewsWithIds.put(R.id.plan_subscription_end_date_info_container, 40);
        sViewsWithIds.put(R.id.plan_subscription_back_button, 41);
        sViewsWithIds.put(R.id.plan_subscription_end_date_info_text, 42);
        sViewsWithIds.put(R.id.plan_subscription_end_date_info_intro, 43);
    }
    /**
     * Holds the root directly because slot 0 is not among the superclass constructor's arguments.
     */
    public final ConstraintLayout rootLayout2;

    /**
     * All bits are set at start, so the binding reads as pending before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DetailScreenBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // 44 slots cover indexes 0 through 43.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    public DetailScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot numbers. Many parameters
        // share a type, so swapping two TextView slots still compiles but puts the wrong view
        // behind a field. A view whose type differs from its cast makes construction throw, and
        // the 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[12]
            , (com.prinevio.customseekbar.CustomSeekBar) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            );
        // Slot 0 is read after super returns because the superclass never receives it.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, once the array has been filled.
        this.rootLayout2.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks everything as pending, since hasPendingBindings only checks for
                // nonzero.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which sets the flags back to 0.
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
            // No view is updated; clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }
}
