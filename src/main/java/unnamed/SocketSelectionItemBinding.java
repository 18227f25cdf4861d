/*
 * Binds the navigation-selection activity layout to typed fields: an action button, a logo, an
 * avatar, two columns and three text views. inflate inflates it detached, adds it to the parent
 * only when asked, and passes the root to bind. bind finds each child by ID in a fixed order and
 * constructs the binding once all are found. The first missing child ends the search with a
 * NullPointerException naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class SocketSelectionItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button actionButton;

  public final ImageView logo;

  public final ShapeableImageView avatar;

  public final LinearLayout leftColumn;

  public final LinearLayout rightColumn;

  public final ConstraintLayout content;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  /**
   * Parameters are positional and several share a type. Reordering same-typed arguments binds
   * views to the wrong fields without a compile error.
   */
  public SocketSelectionItemBinding(ConstraintLayout rootView,
      Button actionButton, ImageView logo, ShapeableImageView avatar,
      LinearLayout leftColumn, LinearLayout rightColumn,
      ConstraintLayout content, TextView titleText,
      TextView subtitleText, TextView detailText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.logo = logo;
    this.avatar = avatar;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.content = content;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SocketSelectionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating with false first makes root the
   * inflated layout rather than the parent.
   */
  public static SocketSelectionItemBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_navigation_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SocketSelectionItemBinding bind(View rootView) {
    // Records the ID under lookup so that, after a break, the exception names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.navigation_selection_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.navigation_selection_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.navigation_selection_avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.navigation_selection_left_column;
      LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.navigation_selection_right_column;
      LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      // content is the root itself, not a lookup, so the field equals rootView. A root of another
      // type fails here with ClassCastException before the text lookups run.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.navigation_selection_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.navigation_selection_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // PermissionDialogBinding looks up this same ID for its message text, so each of those
      // layouts must contain a TextView with it.
      id = R.id.navigation_selection_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new SocketSelectionItemBinding((ConstraintLayout) rootView, actionButton, logo, avatar,
          leftColumn, rightColumn, content, titleText, subtitleText, detailText);
    }
    // getResourceName expands the ID to its full package:type/entry form. For example, it ends in
    // navigation_selection_logo when the logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
