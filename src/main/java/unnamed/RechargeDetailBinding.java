/*
 * Concrete binding for a search-style screen. Static tables tell mapBindings where each of 22
 * views lands in an array. The constructor hands those slots to SearchActivityBinding and binds up
 * to eight optional rows. The binding methods keep a dirty flag under a lock and forward
 * invalidation, pending checks and execution to the included search bar binding.
 */
package unnamed;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RechargeDetailBinding extends SearchActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 1 holds one include tagged "toolbar", placed in slot 11 and inflated from
    // R.layout.toolbar. The 22 slots match the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {11},
            new int[] {R.layout.toolbar});
    // Maps view ids to fixed slots 12 to 21; for example, bindings[18] is the logo_view view. The
    // constructor's casts must agree with these positions.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.coordinator, 12);
    sViewsWithIds.put(R.id.view_app_bar, 13);
    sViewsWithIds.put(R.id.empty_state, 14);
    sViewsWithIds.put(R.id.filters_layout, 15);
    sViewsWithIds.put(R.id.information_layout, 16);
    sViewsWithIds.put(R.id.filters_checkbox_empty, 17);
    sViewsWithIds.put(R.id.logo_view, 18);
    sViewsWithIds.put(R.id.map_wrapper, 19);
    sViewsWithIds.put(R.id.empty_view_text, 20);
    sViewsWithIds.put(R.id.empty_view_link, 21);
  }
  // views
  public final android.widget.LinearLayout contentLayout;
  @Nullable
  public final IncludedRowBinding firstRow;
  @Nullable
  public final IncludedRowBinding secondRow;
  @Nullable
  public final IncludedRowBinding thirdRow;
  @Nullable
  public final IncludedRowBinding fourthRow;
  @Nullable
  public final IncludedRowBinding fifthRow;
  @Nullable
  public final IncludedRowBinding sixthRow;
  @Nullable
  public final IncludedRowBinding seventhRow;
  @Nullable
  public final IncludedRowBinding eighthRow;

  public RechargeDetailBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root and fills a 22-slot array using both tables; the overload below
    // then reads views by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  public RechargeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1. Slot 0 is the root, slot 1 the app bar, and slot 11 the included
    // toolbar's binding, cast to SearchBarBinding.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.FrameLayout) bindings[17]
        , (com.prinevio.dependencies.customviews.azkarga.customsearch.SimpleSearchCustomView) bindings[13]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (SearchBarBinding) bindings[11]
        );
    this.appBar.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[2];
    this.contentLayout.setTag(null);
    // included rows are optional in the layout
    Object firstRowView = bindings[3];
    this.firstRow = firstRowView != null ? IncludedRowBinding.bind((View) firstRowView) : null;
    Object secondRowView = bindings[4];
    this.secondRow = secondRowView != null ? IncludedRowBinding.bind((View) secondRowView) : null;
    Object thirdRowView = bindings[5];
    this.thirdRow = thirdRowView != null ? IncludedRowBinding.bind((View) thirdRowView) : null;
    Object fourthRowView = bindings[6];
    this.fourthRow = fourthRowView != null ? IncludedRowBinding.bind((View) fourthRowView) : null;
    Object fifthRowView = bindings[7];
    this.fifthRow = fifthRowView != null ? IncludedRowBinding.bind((View) fifthRowView) : null;
    Object sixthRowView = bindings[8];
    this.sixthRow = sixthRowView != null ? IncludedRowBinding.bind((View) sixthRowView) : null;
    Object seventhRowView = bindings[9];
    this.seventhRow = seventhRowView != null ? IncludedRowBinding.bind((View) seventhRowView) : null;
    Object eighthRowView = bindings[10];
    this.eighthRow = eighthRowView != null ? IncludedRowBinding.bind((View) eighthRowView) : null;
    this.rootLayout.setTag(null);
    setContainedBinding(this.searchBarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is replaced with 0x2, not combined with it. The constructor's closing
        // invalidateAll call therefore overwrites the all-ones initial value.
        mDirtyFlags = 0x2L;
    }
    searchBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work exists if this binding's flags are nonzero or the search bar has pending
        // bindings; the lock covers only the flag read.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (searchBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the flags, then runs only the search bar's bindings; this binding sets no view
      // values of its own.
      mDirtyFlags = 0;
    }
    executeBindingsOn(searchBarBinding);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
