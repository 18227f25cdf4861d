/*
 * Binds the views of an inflated layout by looking each one up by resource id and failing fast if
 * any is absent. inflate creates the root from a layout resource, optionally adds it to a parent
 * and passes it to bind. bind runs seven lookups in a fixed order and builds the binding only when
 * all of them succeed. The root ConstraintLayout fills both rootView and contentLayout.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class DetailHeaderActionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public final Guideline guideline;

  public final ImageView imageView;

  public final Button actionButton;

  public final ConstraintLayout footerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView bodyText;

  public DetailHeaderActionBinding(ConstraintLayout rootView,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      Guideline guideline, ImageView imageView, Button actionButton,
      ConstraintLayout footerLayout, TextView titleText,
      TextView subtitleText, TextView bodyText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DetailHeaderActionBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  public static DetailHeaderActionBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater; the parent is used only to create the root's
    // LayoutParams, and any attaching happens below. If attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(2131558748, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailHeaderActionBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this labeled block leaves id holding
    // the first view that was not found. For example, if the guideline lookup fails, id is
    // 2131363293 and the five later lookups never run.
    missingId: {
      id = 2131362638;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root view itself also serves as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131363293;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131363511;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131364554;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131365114;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131365403;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131365530;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131365538;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // Reached only when all seven lookups have found a view. A root that is not a
      // ConstraintLayout has already failed at the earlier contentLayout cast with
      // ClassCastException.
      return new DetailHeaderActionBinding((ConstraintLayout) rootView, headerLayout, contentLayout, guideline,
          imageView, actionButton, footerLayout, titleText, subtitleText, bodyText);
    }
    // Converts the numeric id into its resource name for the message, then reports the absent view
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
