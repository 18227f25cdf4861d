/*
 * Binds nine views of an inflated screen layout by resource id: texts, an image, a RecyclerView
 * inside a CoordinatorLayout, and a shimmer container with a loading layout. inflate creates the
 * root from a layout resource, attaches it only when asked and passes it to bind. bind runs the
 * nine lookups in a fixed order and builds the binding only if every view is present. Otherwise it
 * throws NullPointerException carrying the resource name of the first absent view.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ListScreenLoadingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView subtitleText;

  public final TextView footerText;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmerLayout;

  public final LinearLayout loadingLayout;

  public ListScreenLoadingBinding(ConstraintLayout rootView, ImageView imageView,
      ConstraintLayout contentLayout, TextView titleText,
      CoordinatorLayout coordinatorLayout, TextView subtitleText,
      TextView footerText, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerLayout, LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.coordinatorLayout = coordinatorLayout;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListScreenLoadingBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the caller must add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static ListScreenLoadingBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater does not attach; the parent, when given, only supplies
    // LayoutParams for the root. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(2131558477, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListScreenLoadingBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first view that was not
    // found. For example, if recyclerView is absent, id is 2131364189 and the shimmer and loading
    // lookups are skipped.
    missingId: {
      id = 2131362001;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362002;
      // Unlike the root, this ConstraintLayout is a separate child found by id.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362003;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362802;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = 2131363979;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363980;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131364189;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364904;
      // This container comes from the Facebook shimmer library, which animates a shimmer over its
      // children.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = 2131366328;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must itself be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new ListScreenLoadingBinding((ConstraintLayout) rootView, imageView, contentLayout,
          titleText, coordinatorLayout, subtitleText, footerText, recyclerView, shimmerLayout,
          loadingLayout);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
