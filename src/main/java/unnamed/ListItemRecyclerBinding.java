/*
 * Binds an image, a RecyclerView and two texts of an inflated layout by resource id. inflate
 * creates the root, adds it to parent only when asked and calls bind. bind looks the four views up
 * in order and throws NullPointerException naming the first one it cannot find.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemRecyclerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public ListItemRecyclerBinding(ConstraintLayout rootView, ImageView imageView,
      RecyclerView recyclerView, TextView titleText,
      TextView subtitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemRecyclerBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  public static ListItemRecyclerBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; addView below does that. If attachToParent is true and
    // parent is null, the call fails at addView.
    View root = inflater.inflate(2131558770, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemRecyclerBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the view that was not found. For
    // example, if titleText is absent, the message names the third id and subtitleText is never
    // looked up.
    missingId: {
      id = 2131363874;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131364743;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131366134;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131366138;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemRecyclerBinding((ConstraintLayout) rootView, imageView, recyclerView, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
