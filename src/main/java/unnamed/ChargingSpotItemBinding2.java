/*
 * Holds typed references to the root and seven child views of R.layout.charging_spot_item. inflate
 * builds that layout and hands it to bind, which looks each child up by ID in a fixed order and
 * wraps them with the root, and getRoot, required by vka, returns that root. A binding is only
 * created when every child lookup returns non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ChargingSpotItemBinding2 implements vka {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final ShapeableImageView shapeImage;

  public final ImageView iconImage;

  public final ConstraintLayout detailLayout;

  public final TextView titleText;

  public final TextView priceText;

  public final TextView statusText;

  public ChargingSpotItemBinding2(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ShapeableImageView shapeImage,
      ImageView iconImage, ConstraintLayout detailLayout,
      TextView titleText, TextView priceText, TextView statusText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.shapeImage = shapeImage;
    this.iconImage = iconImage;
    this.detailLayout = detailLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.statusText = statusText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChargingSpotItemBinding2 inflate(LayoutInflater inflater,
      @ri6 ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater take the root's layout params from
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.charging_spot_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its ID to id before the fetch, so after a break id still holds the ID of
   * the view that came back null. If both contentLayout and statusText were absent, the message
   * would name contentLayout, the first one checked.
   */
  public static ChargingSpotItemBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) wka.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.shapeImage;
      ShapeableImageView shapeImage = (ShapeableImageView) wka.a(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = (ImageView) wka.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      ConstraintLayout detailLayout = (ConstraintLayout) wka.a(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) wka.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) wka.a(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) wka.a(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout or this cast throws ClassCastException, as the
      // casts above do when a fetched view has another type.
      return new ChargingSpotItemBinding2((ConstraintLayout) rootView, contentLayout, shapeImage,
          iconImage, detailLayout, titleText, priceText, statusText);
    }
    // Turns the numeric ID back into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
