/*
 * Binds the views of an edit-item layout for data binding. A static table maps view ids to slots
 * in the array that mapBindings fills. The second constructor casts those slots to their widget
 * types, passes them to the base class and keeps slot 0 as the root layout. No variables are
 * bound, so executeBindings only clears the dirty flag. invalidateAll sets the flag and requests a
 * rebind, and hasPendingBindings reports whether the flag is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public class ItemEditBinding extends ItemEditBindingBase {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includes = null;
   @Nullable
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Nonzero means bindings are pending; after construction it is read and written only inside
    * synchronized(this).
    */
   public long mDirtyFlags;
   public final ConstraintLayout rootLayout;

   static {
      // Each entry sends a view id to its index in the bindings array. Index 0 is kept for the
      // root and the table fills 1 to 25, which is why mapBindings is asked for 26 slots.
      viewIdMap.put(2131365949, 1);
      viewIdMap.put(2131365948, 2);
      viewIdMap.put(2131365947, 3);
      viewIdMap.put(2131365090, 4);
      viewIdMap.put(2131365943, 5);
      viewIdMap.put(2131365946, 6);
      viewIdMap.put(2131361984, 7);
      viewIdMap.put(2131365942, 8);
      viewIdMap.put(2131365937, 9);
      viewIdMap.put(2131365089, 10);
      viewIdMap.put(2131365940, 11);
      viewIdMap.put(2131365944, 12);
      viewIdMap.put(2131361983, 13);
      viewIdMap.put(2131365935, 14);
      viewIdMap.put(2131365945, 15);
      viewIdMap.put(2131362970, 16);
      viewIdMap.put(2131365941, 17);
      viewIdMap.put(2131365936, 18);
      viewIdMap.put(2131362967, 19);
      viewIdMap.put(2131365939, 20);
      viewIdMap.put(2131362969, 21);
      viewIdMap.put(2131365938, 22);
      viewIdMap.put(2131362968, 23);
      viewIdMap.put(2131363273, 24);
      viewIdMap.put(2131363274, 25);
   }

   public ItemEditBinding(@Nullable DataBindingComponent component, View root) {
      // Collects the views under root into a 26-slot array, using viewIdMap to place each one.
      this(component, root, ViewDataBinding.mapBindings(component, root, 26, includes, viewIdMap));
   }

   public ItemEditBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, 0, (AutoCompleteTextView)bindings[13], (AutoCompleteTextView)bindings[7], (EditText)bindings[19], (EditText)bindings[23], (EditText)bindings[21], (EditText)bindings[16], (Guideline)bindings[24], (Guideline)bindings[25], (Spinner)bindings[10], (Spinner)bindings[4], (TextView)bindings[14], (TextView)bindings[18], (TextView)bindings[9], (TextView)bindings[22], (TextView)bindings[20], (TextView)bindings[11], (TextView)bindings[17], (TextView)bindings[8], (TextView)bindings[5], (TextView)bindings[12], (TextView)bindings[15], (TextView)bindings[6], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
      // Starts fully dirty; the invalidateAll call below then sets the flag to 1 and asks for a
      // rebind.
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // With no binding expressions, running the bindings only marks everything clean.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Any nonzero value counts as pending, including the -1 set during construction.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
