/*
 * Binds a list-item layout to typed fields: four image and layout pairs, a badge, a header, a
 * footer and several text rows. inflate inflates the layout detached, adds it to the parent only
 * on request, and passes the root to bind. bind resolves every child by ID in a fixed sequence and
 * builds the binding only if all of them are found. The first absent child ends the lookups and
 * raises a NullPointerException carrying that child's resource name, so later views are never
 * searched.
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

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.libraries.navigation.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemImagesBinding implements ViewBinding {
    /**
     * The inflated root, cast from the view given to bind; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public final View divider;

    public final Flow flow;

    public final ShapeableImageView image1;

    public final LinearLayout layout1;

    public final ShapeableImageView image2;

    public final LinearLayout layout2;

    public final ShapeableImageView image3;

    public final LinearLayout layout3;

    public final ShapeableImageView image4;

    public final LinearLayout layout4;

    public final ImageView badge;

    public final ConstraintLayout header;

    public final ConstraintLayout footer;

    public final TextView title;

    public final TextView subtitle;

    public final TextView detail2;

    public final TextView detail3;

    public final TextView detail1;

    public final TextView detail4;

    /**
     * Arguments are positional and many share a type. Swapping two of the same type, such as the
     * TextViews, still compiles but binds the wrong view to a field.
     */
    public ListItemImagesBinding(ConstraintLayout rootView,
      View divider, Flow flow, ShapeableImageView image1,
      LinearLayout layout1, ShapeableImageView image2,
      LinearLayout layout2, ShapeableImageView image3,
      LinearLayout layout3, ShapeableImageView image4,
      LinearLayout layout4, ImageView badge,
      ConstraintLayout header, ConstraintLayout footer, TextView title,
      TextView subtitle, TextView detail2, TextView detail3,
      TextView detail1, TextView detail4) {
    this.rootView = rootView;
    this.divider = divider;
    this.flow = flow;
    this.image1 = image1;
    this.layout1 = layout1;
    this.image2 = image2;
    this.layout2 = layout2;
    this.image3 = image3;
    this.layout3 = layout3;
    this.image4 = image4;
    this.layout4 = layout4;
    this.badge = badge;
    this.header = header;
    this.footer = footer;
    this.title = title;
    this.subtitle = subtitle;
    this.detail2 = detail2;
    this.detail3 = detail3;
    this.detail1 = detail1;
    this.detail4 = detail4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  public static ListItemImagesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * layout is always inflated with false so that root is the inflated view, not the parent.
   */
  public static ListItemImagesBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558716, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemImagesBinding bind(View rootView) {
    // Tracks the ID being looked up; after a break out of the labeled block it identifies the
    // missing view for the exception message.
    int id;
    missingId: {
      // Only this ID comes from the imported R class. The others are numeric resource IDs that
      // must stay in step with the inflated layout.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Flow is a ConstraintLayout helper, but it is still a child view and must be present under
      // the root to be found here.
      id = 2131363187;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // Image and layout lookups alternate from image1 through layout4, and every one of the eight
      // is required.
      id = 2131363391;
      ShapeableImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131363392;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = 2131363393;
      ShapeableImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131363394;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = 2131363395;
      ShapeableImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = 2131363396;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = 2131363397;
      ShapeableImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = 2131363398;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = 2131363564;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131364020;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131365708;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The text lookups run title, subtitle, detail2, detail3, detail1, detail4. That order only
      // affects which ID a missing-view error reports.
      id = 2131366116;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131366117;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131366121;
      TextView detail2 = ViewBindings.findChildViewById(rootView, id);
      if (detail2 == null) {
        break missingId;
      }

      id = 2131366122;
      TextView detail3 = ViewBindings.findChildViewById(rootView, id);
      if (detail3 == null) {
        break missingId;
      }

      id = 2131366123;
      TextView detail1 = ViewBindings.findChildViewById(rootView, id);
      if (detail1 == null) {
        break missingId;
      }

      id = 2131366124;
      TextView detail4 = ViewBindings.findChildViewById(rootView, id);
      if (detail4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found. A root of another
      // type passes every lookup and then fails here with ClassCastException.
      return new ListItemImagesBinding((ConstraintLayout) rootView, divider, flow, image1, layout1,
          image2, layout2, image3, layout3, image4, layout4, badge, header, footer, title, subtitle,
          detail2, detail3, detail1, detail4);
    }
    // getResourceName expands the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
