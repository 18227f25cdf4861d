/*
 * Binds the faq_item_rows layout to typed fields: a ConstraintLayout root plus nineteen child
 * views, among them images, texts, nested layouts and a separator. inflate creates the layout and
 * passes it to bind, which finds every child by id and builds the binding only when all of them
 * exist. The first id that has no view stops the lookup and causes a NullPointerException naming
 * that resource. Once built, the binding holds the same view references for its whole life.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FaqItemBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns this object.
   */
  public final ConstraintLayout rootView;

  public final ImageView firstImage;

  public final TextView firstText;

  public final TextView secondText;

  public final ConstraintLayout firstLayout;

  public final ImageView secondImage;

  public final TextView thirdText;

  public final TextView fourthText;

  public final ConstraintLayout secondLayout;

  public final ConstraintLayout thirdLayout;

  public final ConstraintLayout fourthLayout;

  public final ConstraintLayout fifthLayout;

  /**
   * Typed as a plain View, so it can be bound whatever view class the layout declares for the
   * separator.
   */
  public final View separator;

  public final TextView fifthText;

  public final TextView sixthText;

  public final TextView seventhText;

  public final ImageView thirdImage;

  public final TextView eighthText;

  public final TextView ninthText;

  public final TextView tenthText;

  public FaqItemBinding(ConstraintLayout rootView, ImageView firstImage, TextView firstText,
      TextView secondText, ConstraintLayout firstLayout, ImageView secondImage,
      TextView thirdText, TextView fourthText, ConstraintLayout secondLayout,
      ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, ConstraintLayout fifthLayout,
      View separator, TextView fifthText, TextView sixthText, TextView seventhText,
      ImageView thirdImage, TextView eighthText, TextView ninthText, TextView tenthText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstLayout = firstLayout;
    this.secondImage = secondImage;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.separator = separator;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.thirdImage = thirdImage;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated unattached and added to the parent by hand only on request, so
   * parent must be non-null when attachToParent is true.
   */
  public static FaqItemBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq_item_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root then goes through the same lookup as bind, so a layout without any of the
    // required ids fails here too.
    return bind(root);
  }

  public static FaqItemBinding bind(View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves this labeled block with id still holding the missing view's id,
    // which the code after the block turns into its resource name.
    missingId: {
      id = R.id.faq_rows_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.faq_rows_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.faq_rows_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.faq_rows_first;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.faq_rows_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.faq_rows_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.faq_rows_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.faq_rows_second;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.faq_rows_third;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.faq_rows_fourth;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.faq_rows_fifth;
      ConstraintLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.faq_rows_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.faq_rows_fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.faq_rows_sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.faq_rows_seventh_text;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.faq_rows_third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.faq_rows_eighth_text;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.faq_rows_ninth_text;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.faq_rows_tenth_text;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only accepts a root of that type; every
      // child reference passed here was checked for null above.
      return new FaqItemBinding((ConstraintLayout) rootView, firstImage, firstText, secondText,
          firstLayout, secondImage, thirdText, fourthText, secondLayout, thirdLayout,
          fourthLayout, fifthLayout, separator, fifthText, sixthText, seventhText, thirdImage,
          eighthText, ninthText, tenthText);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
