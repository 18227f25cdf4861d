/*
 * Binds a scroll form layout that has no binding expressions. A static table assigns each tagged
 * view id to a slot, mapBindings fills a 55-slot array from the inflated root, and the
 * three-argument constructor casts each slot to the type the base class expects. The dirty-flag
 * methods only track whether invalidateAll() has run since the last executeBindings(), and
 * variables and field changes are ignored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FormScrollBinding extends FormScrollBindingBase {
    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 1 to 54; slot 0 is not listed here and is read in the constructor as
     * the root ScrollView.
     */
    @Nullable
    public static final SparseIntArray sViewIdToIndex;
    /**
     * Read and cleared under this object's monitor; a nonzero value means a rebind is pending.
     */
    public long mDirtyFlags;
    public final ScrollView scrollRoot;

    static {
        // Slot numbers here must match the indices the second constructor reads. For example, the
        // title text id goes to slot 25, which is cast to TextView and passed first to the base
        // constructor. Moving an id to another slot without changing that call hands the wrong
        // view to the base class, or throws ClassCastException.
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(R.id.form_scroll_row_thirteen, 1);
        sViewIdToIndex.put(R.id.form_scroll_footer_layout, 2);
        sViewIdToIndex.put(R.id.form_scroll_summary_text, 3);
        sViewIdToIndex.put(R.id.form_scroll_row_nineteen, 4);
        sViewIdToIndex.put(R.id.form_scroll_row_fifteen, 5);
        sViewIdToIndex.put(R.id.form_scroll_row_sixteen, 6);
        sViewIdToIndex.put(R.id.form_scroll_icon_seventeen, 7);
        sViewIdToIndex.put(R.id.form_scroll_text_eighteen, 8);
        sViewIdToIndex.put(R.id.form_scroll_row_fourteen, 9);
        sViewIdToIndex.put(R.id.form_scroll_status_text, 10);
        sViewIdToIndex.put(R.id.form_scroll_row_eighteen, 11);
        sViewIdToIndex.put(R.id.form_scroll_text_nineteen, 12);
        sViewIdToIndex.put(R.id.form_scroll_icon_nineteen, 13);
        sViewIdToIndex.put(R.id.form_scroll_row_twelve, 14);
        sViewIdToIndex.put(R.id.register_card_icon, 15);
        sViewIdToIndex.put(R.id.form_scroll_footnote_text, 16);
        sViewIdToIndex.put(R.id.form_scroll_hint_text, 17);
        sViewIdToIndex.put(R.id.form_scroll_row_four, 18);
        sViewIdToIndex.put(R.id.form_scroll_value_text, 19);
        sViewIdToIndex.put(R.id.form_scroll_label_text, 20);
        sViewIdToIndex.put(R.id.form_scroll_icon_leading, 21);
        sViewIdToIndex.put(R.id.form_scroll_row_two, 22);
        sViewIdToIndex.put(R.id.form_scroll_badge_text, 23);
        sViewIdToIndex.put(R.id.form_scroll_text_twenty_seven, 24);
        sViewIdToIndex.put(R.id.form_scroll_title_text, 25);
        sViewIdToIndex.put(R.id.form_scroll_row_three, 26);
        sViewIdToIndex.put(R.id.form_scroll_row_one, 27);
        sViewIdToIndex.put(R.id.faq_rows_first_image, 28);
        sViewIdToIndex.put(R.id.faq_rows_first_text, 29);
        sViewIdToIndex.put(R.id.form_scroll_row_seven, 30);
        sViewIdToIndex.put(R.id.form_scroll_row_six, 31);
        sViewIdToIndex.put(R.id.form_scroll_detail_text, 32);
        sViewIdToIndex.put(R.id.form_scroll_row_five, 33);
        sViewIdToIndex.put(R.id.form_scroll_amount_text, 34);
        sViewIdToIndex.put(R.id.form_scroll_row_eight, 35);
        sViewIdToIndex.put(R.id.form_scroll_caption_text, 36);
        sViewIdToIndex.put(R.id.form_scroll_row_twenty, 37);
        sViewIdToIndex.put(R.id.form_scroll_badge_icon, 38);
        sViewIdToIndex.put(R.id.form_scroll_text_twenty_two, 39);
        sViewIdToIndex.put(R.id.form_scroll_text_twenty_one, 40);
        sViewIdToIndex.put(R.id.form_scroll_text_twenty, 41);
        sViewIdToIndex.put(R.id.form_scroll_checkbox, 42);
        sViewIdToIndex.put(R.id.form_scroll_row_eleven, 43);
        sViewIdToIndex.put(R.id.form_scroll_button_text, 44);
        sViewIdToIndex.put(R.id.form_scroll_row_twenty_three, 45);
        sViewIdToIndex.put(R.id.plug_out_inner_icon, 46);
        sViewIdToIndex.put(R.id.form_scroll_text_twenty_three, 47);
        sViewIdToIndex.put(R.id.form_scroll_row_twenty_two, 48);
        sViewIdToIndex.put(R.id.form_scroll_row_nine, 49);
        sViewIdToIndex.put(R.id.amount_drop_up, 50);
        sViewIdToIndex.put(R.id.form_scroll_row_ten, 51);
        sViewIdToIndex.put(R.id.form_scroll_row_twenty_four, 52);
        sViewIdToIndex.put(R.id.form_scroll_text_twenty_six, 53);
        sViewIdToIndex.put(R.id.form_scroll_row_twenty_five, 54);
    }

    public FormScrollBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // The count 55 covers slots 0 to 54; a smaller value would make the constructor's reads of
        // the highest slots throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, includedLayouts, sViewIdToIndex));
    }

    // Clears the dirty flags; this layout has no expressions to evaluate.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reports only this binding's own flag, since there are no included bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    // Marks the binding dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is ever set here, and executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }

        // Called after leaving the synchronized block, so the lock is not held while
        // ViewDataBinding schedules the rebind.
        requestRebind();
    }

    public FormScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 0 matches onFieldChange tracking nothing. Arguments follow the
        // base constructor's parameter order, not slot order, so each index must stay paired with
        // its parameter; bindings[27] and bindings[22], for example, are both ConstraintLayout and
        // would swap without any error.
        super(bindingComponent, root, 0, (TextView)bindings[25], (ImageView)bindings[21], (ConstraintLayout) bindings[27], (ImageView)bindings[28], (TextView)bindings[29], (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[26], (TextView)bindings[19], (ConstraintLayout) bindings[18], (TextView)bindings[20], (ConstraintLayout) bindings[33], (TextView)bindings[34], (ConstraintLayout) bindings[31], (TextView)bindings[32], (ConstraintLayout) bindings[30], (ConstraintLayout) bindings[35], (TextView)bindings[36], (ImageView)bindings[15], (TextView)bindings[17], (TextView)bindings[16], (ConstraintLayout) bindings[49], (ImageView)bindings[50], (ConstraintLayout) bindings[51], (TextView)bindings[44], (ConstraintLayout) bindings[43], (ConstraintLayout) bindings[14], (LinearLayout) bindings[2], (TextView)bindings[3], (ConstraintLayout) bindings[1], (TextView)bindings[23], (ImageView)bindings[38], (ConstraintLayout) bindings[9], (TextView)bindings[10], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6], (ImageView)bindings[7], (TextView)bindings[8], (ConstraintLayout) bindings[11], (ImageView)bindings[13], (TextView)bindings[12], (ConstraintLayout) bindings[4], (CustomCheckboxView) bindings[42], (TextView)bindings[41], (TextView)bindings[40], (TextView)bindings[39], (ConstraintLayout) bindings[37], (ConstraintLayout) bindings[46], (TextView)bindings[47], (ConstraintLayout) bindings[48], (ConstraintLayout) bindings[45], (ConstraintLayout) bindings[52], (ConstraintLayout) bindings[54], (TextView)bindings[53], (TextView)bindings[24]);
        // Starts with every bit set until invalidateAll() below replaces this with 0x1.
        mDirtyFlags = -1L;
        // Slot 0 holds the root view itself, so the cast fails if the layout's root is not a
        // ScrollView.
        scrollRoot = (ScrollView)bindings[0];
        // Clears the tag that mapBindings read to place this view in slot 0.
        scrollRoot.setTag(null);
        // Records this binding on root so the library can find it from the view later.
        setRootTag(root);
        // Done last so the first rebind runs only after every field above is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores the value, reporting success for all of them.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never marks the binding dirty.
        return false;
    }
}
