/*
 * Binds the cards-summary layout: mapBindings fills a 50-slot array from the inflated views, and
 * the three-argument constructor casts each slot to the type the base class expects, wraps slot 2
 * in a ContentBinding, and keeps the root ConstraintLayout in its own field. No variables are
 * bound, so the only state is mDirtyFlags, read and written under synchronized(this). The
 * constructor ends with invalidateAll, which marks the binding dirty and requests a rebind;
 * executeBindings then only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardsSummaryBinding extends BaseCardsSummaryBinding
{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        // Slot indices here run from 2 to 49. Slot 0 is the root and slot 1 has no id entry, so
        // both come from views mapBindings finds by their binding tags. A listed id that is absent
        // from the inflated layout leaves its slot null.
        sViewsWithIds.put(R.id.plusItemAddCardFirstInstanceBtn , 2);
        sViewsWithIds.put(R.id.containerCardsSummary, 3);
        sViewsWithIds.put(R.id.noSavedCardsLayout, 4);
        sViewsWithIds.put(R.id.containerCards, 5);
        sViewsWithIds.put(R.id.containerButtons, 6);
        sViewsWithIds.put(R.id.layoutAddCardButton, 7);
        sViewsWithIds.put(R.id.cardMiniAddCardButton, 8);
        sViewsWithIds.put(R.id.containerVisa, 9);
        sViewsWithIds.put(R.id.cardMiniFirstInstanceVisa, 10);
        sViewsWithIds.put(R.id.layoutFirstInstanceMasterCard, 11);
        sViewsWithIds.put(R.id.layoutMastercard, 12);
        sViewsWithIds.put(R.id.cardsNumbersFirstInstanceMastercard, 13);
        sViewsWithIds.put(R.id.containerMaster, 14);
        sViewsWithIds.put(R.id.containerFirstInstanceVisa, 15);
        sViewsWithIds.put(R.id.containerButtonAddFirstInstanceVisa, 16);
        sViewsWithIds.put(R.id.layoutAddCardFirstInstanceVisa, 17);
        sViewsWithIds.put(R.id.layoutMastercardFirstInstance, 18);
        sViewsWithIds.put(R.id.containerFirstInstanceMasterCard, 19);
        sViewsWithIds.put(R.id.containerButtonAddFirstInstanceMasterCard, 20);
        sViewsWithIds.put(R.id.layoutAddCardFirstInstanceMasterCard, 21);
        sViewsWithIds.put(R.id.cardMiniMastercard, 22);
        sViewsWithIds.put(R.id.plusItemAddCardBtn, 23);
        sViewsWithIds.put(R.id.layoutMastercardSecondInstance, 24);
        sViewsWithIds.put(R.id.cardMiniFirstInstanceMastercard, 25);
        sViewsWithIds.put(R.id.containerButtonAddMasterSecondInstance, 26);
        sViewsWithIds.put(R.id.layoutAddCardSecondInstanceMastercard, 27);
        sViewsWithIds.put(R.id.plusItemAddCardSecondInstanceMasterCardBtn, 28);
        sViewsWithIds.put(R.id.containerFirstInstanceMastercardSecondInfo, 29);
        sViewsWithIds.put(R.id.titleCardsFirstInstanceMasterCardSecondInfo, 30);
        sViewsWithIds.put(R.id.textTableFirstInstanceMasterCardSecondInfo, 31);
        sViewsWithIds.put(R.id.readTableFirstInstanceMasterCardSecondInfo, 32);
        sViewsWithIds.put(R.id.containerFirstInstanceMasterCardSecondInfo, 33);
        sViewsWithIds.put(R.id.cardsNumbersSecondInstanceVisa, 34);
        sViewsWithIds.put(R.id.layoutAddSecondInstanceVisa, 35);
        sViewsWithIds.put(R.id.layoutVisaSecondInstance, 36);
        sViewsWithIds.put(R.id.cardMiniSecondInstanceVisa, 37);
        sViewsWithIds.put(R.id.plusItemAddInstanceSecondInstanceVisa, 38);
        sViewsWithIds.put(R.id.containerSecondInstanceVisa, 39);
        sViewsWithIds.put(R.id.containerCardsSecondInstanceVisa, 40);
        sViewsWithIds.put(R.id.textTableSecondInstanceVisa, 41);
        sViewsWithIds.put(R.id.readTableSecondInstanceVisa, 42);
        // includedCard gets slot 43, which the constructor passes on as a plain View rather than
        // as a nested binding.
        sViewsWithIds.put(R.id.includedCard, 43);
        sViewsWithIds.put(R.id.containerLoadingSummary, 44);
        sViewsWithIds.put(R.id.commissionErrorLayout, 45);
        sViewsWithIds.put(R.id.iconAddCard, 46);
        sViewsWithIds.put(R.id.labelAddCardBtn, 47);
        sViewsWithIds.put(R.id.containerCardsCardView, 48);
        sViewsWithIds.put(R.id.labelChangePrimaryCardMenu, 49);
    }

    /**
     * All bits are set at creation, so hasPendingBindings returns true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    /**
     * Holds slot 0. It lives in this subclass rather than in the base, so it can only be assigned
     * after super returns.
     */
    public final ConstraintLayout mRootLayout;

    public CardsSummaryBinding(@Nullable  DataBindingComponent bindingComponent,
            View root)
    {
        // 50 is the array length, one more than the highest index (49) in sViewsWithIds. Adding an
        // id with a larger index requires raising this number to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50,
                CardsSummaryBinding.sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings()
    {
        // Nothing is bound, so running bindings only resets the flag. The lock makes this write
        // visible to hasPendingBindings on other threads.
        synchronized(this)
        {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // Any nonzero value counts as pending, whether it is the initial -1 or the 1 set by
            // invalidateAll.
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            mDirtyFlags = 1L;
        }
        // requestRebind is called after the lock is released, so the monitor is not held while the
        // rebind is scheduled.
        requestRebind();
    }

    public CardsSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Arguments follow the base constructor's order, not slot order: the first is slot 47 and
        // the second is slot 48. Each cast must match the view type at that slot, or construction
        // throws ClassCastException. Slot 2 is wrapped with ContentBinding.bind only when present,
        // so the base receives null for that included layout if the view is absent.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[47],
                (android.widget.TextView) bindings[48], (com.prinevio.compose.components.cardminicompose.CardMiniBridgeComposeView) bindings[8],
                (com.prinevio.compose.components.cardminicompose.CardMiniBridgeComposeView) bindings[9],
                (com.prinevio.compose.components.cardminicompose.CardMiniBridgeComposeView) bindings[10],
                (com.prinevio.compose.components.cardsnumbers.CardsNumbersBridgeComposeView) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[44],
                (android.widget.TextView) bindings[36], (android.widget.TextView) bindings[35],
                (android.widget.TextView) bindings[34], (android.widget.TextView) bindings[37],
                (android.widget.TextView) bindings[33], (android.widget.TextView) bindings[31],
                (android.widget.TextView) bindings[32], (androidx.constraintlayout.widget.ConstraintLayout) bindings[30],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[29], (android.widget.TextView) bindings[40],
                (android.widget.TextView) bindings[39], (android.widget.TextView) bindings[41],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[38], (android.widget.TextView) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.LinearLayout) bindings[45],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.TextView) bindings[27],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[26], (android.widget.TextView) bindings[24],
                (android.widget.ImageView) bindings[25], (androidx.constraintlayout.widget.ConstraintLayout) bindings[23],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[28], (androidx.constraintlayout.widget.ConstraintLayout) bindings[22],
                (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[20],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[18], (android.view.View) bindings[21],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[46],
                (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[17],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[15], (android.widget.TextView) bindings[49],
                bindings[2] != null ? ContentBinding.bind((android.view.View) bindings[2]) : null,
                (android.view.View) bindings[43], (android.widget.LinearLayout) bindings[42]);
        // The tagged views' tags are cleared first; setRootTag(root) then makes the root's tag
        // point at this binding.
        this.summaryContainer.setTag(null);
        // Assigned after super because Java requires the super call first; slot 0 is the root view
        // that mapBindings found.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }
}
