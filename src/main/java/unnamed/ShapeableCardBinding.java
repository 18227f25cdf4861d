/*
 * View binding for a card layout: inflate builds the view tree, and bind looks up each required
 * child by ID, binding the included layout through its own binding class. The labelled block is
 * left with break at the first missing view. At that point id still holds that view's ID, which
 * becomes a resource name in the NullPointerException message. getRoot returns the root
 * ConstraintLayout.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableCardBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout contentLayout;

  public final ShapeableImageView avatarImage;

  public final ConstraintLayout headerLayout;

  public final IncludedActionBinding includedLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public ShapeableCardBinding(ConstraintLayout root,
      ConstraintLayout contentLayout, ShapeableImageView avatarImage,
      ConstraintLayout headerLayout, IncludedActionBinding includedLayout,
      TextView titleView, TextView subtitleView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.includedLayout = includedLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ShapeableCardBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added below instead; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.shapeable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, so a layout that lacks any required ID throws here.
    return bind(root);
  }

  public static ShapeableCardBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so whichever check breaks out leaves id naming the
    // missing view.
    missingId: {
      id = R.id.shapeable_card_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.shapeable_card_avatar;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.shapeable_card_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.shapeable_card_empty_state;
      // Found as a plain View and then passed to IncludedActionBinding.bind, which resolves the
      // included layout's own children.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      IncludedActionBinding binding_includedLayout = IncludedActionBinding.bind(includedLayout);

      id = R.id.shapeable_card_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.shapeable_card_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind must receive this layout's root or it throws
      // ClassCastException.
      return new ShapeableCardBinding((ConstraintLayout) rootView, contentLayout, avatarImage,
          headerLayout, binding_includedLayout, titleView, subtitleView);
    }
    // For example, if the title view is absent, id is R.id.shapeable_card_title and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
