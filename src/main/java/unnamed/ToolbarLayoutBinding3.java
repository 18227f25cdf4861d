/*
 * View binding for a toolbar layout. inflate inflates the layout by its resource id and hands the
 * root to bind, which looks up six child views by id and wraps them with the root in one holder;
 * any missing view makes bind throw a NullPointerException that names that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarLayoutBinding3 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button actionButton;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  public final Toolbar toolbar;

  public final LinearLayout contentLayout;

  public ToolbarLayoutBinding3(ConstraintLayout rootView, Button actionButton,
      TextView titleView, TextView subtitleView, ImageView iconView,
      Toolbar toolbar, LinearLayout contentLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ToolbarLayoutBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarLayoutBinding3 inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand only when asked; with attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(2131558434, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarLayoutBinding3 bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id holds the first view that was not
    // found.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ToolbarLayoutBinding3((ConstraintLayout) rootView, actionButton, titleView,
          subtitleView, iconView, toolbar, contentLayout);
    }
    // getResourceName gives "package:id/name", so a missing toolbar yields a message ending in
    // ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
