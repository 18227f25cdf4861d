/*
 * Binds the pending_payment_sheet layout to typed fields: an action button, an icon, a close icon,
 * a button row, a card and two text views. inflate inflates the layout detached, attaches it to
 * the parent only on request, and hands the root to bind. bind looks up each child by ID in order
 * and builds the binding when all are present. The first absent one aborts with a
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class PermissionDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button actionButton;

  public final ConstraintLayout container;

  public final ImageView icon;

  public final ImageView closeIcon;

  public final LinearLayout buttonRow;

  public final ConstraintLayout card;

  public final TextView titleText;

  public final TextView messageText;

  public PermissionDialogBinding(ConstraintLayout rootView, Button actionButton,
      ConstraintLayout container, ImageView icon, ImageView closeIcon,
      LinearLayout buttonRow, ConstraintLayout card,
      TextView titleText, TextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.icon = icon;
    this.closeIcon = closeIcon;
    this.buttonRow = buttonRow;
    this.card = card;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PermissionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating with false first keeps root as
   * the inflated view rather than the parent.
   */
  public static PermissionDialogBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pending_payment_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PermissionDialogBinding bind(View rootView) {
    // Keeps the ID currently being searched, so the code after the labeled block can report which
    // view was missing.
    int id;
    missingId: {
      id = R.id.pending_payment_pay_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // container is the root itself, so it needs no lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of a missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.favorite_alias_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pending_payment_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.pending_payment_buttons;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      // These IDs come from several naming groups in R. Each must resolve to a view of the
      // declared type inside this layout, or the assignment fails with ClassCastException.
      id = R.id.spot_detail_eighteenth_section;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.rfid_detail_block_description;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.navigation_selection_detail_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new PermissionDialogBinding((ConstraintLayout) rootView, actionButton, container, icon,
          closeIcon, buttonRow, card, titleText, messageText);
    }
    // The message uses the full resource name of the last ID tried. For example, it ends in
    // pending_payment_close when the close icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
