/*
 * Holds references to the views of the dialog_rich_message layout, found once by id so callers
 * read fields instead of searching. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each required view in a fixed order inside one labeled block. The first
 * lookup that returns null breaks out, and the id recorded just before it becomes the error
 * message. The root itself is not searched for; it is cast and stored twice, as rootView and as
 * mainLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RichMessageBinding implements ViewBinding {
  /**
   * Same object as mainLayout, because bind passes the cast root for both parameters; a change
   * made through either field affects one view.
   */
  public final ConstraintLayout rootView;

  public final ImageView headerIcon;

  public final TextView titleText;

  public final Button distanceButton;

  public final ImageView closeImage;

  public final TextView addressText;

  public final ConstraintLayout headerBackground;

  public final Button startChargeButton;

  public final TextView stepOneText;

  /**
   * The step dividers are typed as plain View, so a view of any class with these ids is accepted.
   * The other fields make bind throw ClassCastException if the layout uses a different class for
   * them.
   */
  public final View stepOneDivider;

  public final TextView stepOneValueText;

  public final ConstraintLayout stepOneLayout;

  public final ConstraintLayout bodyLayout;

  public final ConstraintLayout priceContainer;

  public final TextView priceText;

  public final TextView stepTwoText;

  public final View stepTwoDivider;

  public final TextView stepTwoValueText;

  public final ConstraintLayout stepTwoLayout;

  public final ConstraintLayout actionsLayout;

  public final ConstraintLayout rootLayout;

  public final TextView stepThreeText;

  public final View stepThreeDivider;

  public final TextView stepThreeValueText;

  public final ConstraintLayout stepThreeLayout;

  public final TextView cancelReservationLink;

  public final ConstraintLayout noteLayout;

  public final TextView stepFourText;

  public final View stepFourDivider;

  public final TextView stepFourValueText;

  public final ConstraintLayout stepFourLayout;

  public final ConstraintLayout footerLayout;

  public final TextView helpLink;

  public final TextView backLink;

  public final ConstraintLayout sectionLayoutOne;

  public final ConstraintLayout sectionLayoutTwo;

  public final ImageView sectionImage;

  public final ConstraintLayout sectionLayoutThree;

  public final ScrollView contentScroll;

  public final ConstraintLayout sectionLayoutFour;

  public final ConstraintLayout sectionLayoutFive;

  public final ConstraintLayout mainLayout;

  public final TextView statusText;

  public final ConstraintLayout statusLayout;

  public final ImageView statusIndicator;

  public final TextView socketCodeText;

  public final TextView infoSubtitleText;

  public final TextView socketText;

  /**
   * rightPanel is a LinearLayout, unlike the ConstraintLayout containers above, and the layout
   * must keep it one for bind's assignment to succeed.
   */
  public final LinearLayout rightPanel;

  /**
   * Public, so a binding can be built without bind, in which case nothing checks the arguments for
   * null. Many parameters share a type, so swapping two TextView or ConstraintLayout arguments
   * still compiles but points fields at the wrong views. Keep the order aligned with the call at
   * the end of bind.
   */
  public RichMessageBinding(ConstraintLayout rootView, ImageView headerIcon, TextView titleText,
      Button distanceButton, ImageView closeImage, TextView addressText,
      ConstraintLayout headerBackground, Button startChargeButton, TextView stepOneText,
      View stepOneDivider, TextView stepOneValueText, ConstraintLayout stepOneLayout,
      ConstraintLayout bodyLayout, ConstraintLayout priceContainer, TextView priceText,
      TextView stepTwoText, View stepTwoDivider, TextView stepTwoValueText,
      ConstraintLayout stepTwoLayout, ConstraintLayout actionsLayout,
      ConstraintLayout rootLayout, TextView stepThreeText, View stepThreeDivider,
      TextView stepThreeValueText, ConstraintLayout stepThreeLayout, TextView cancelReservationLink,
      ConstraintLayout noteLayout, TextView stepFourText, View stepFourDivider,
      TextView stepFourValueText, ConstraintLayout stepFourLayout,
      ConstraintLayout footerLayout, TextView helpLink, TextView backLink,
      ConstraintLayout sectionLayoutOne, ConstraintLayout sectionLayoutTwo,
      ImageView sectionImage, ConstraintLayout sectionLayoutThree, ScrollView contentScroll,
      ConstraintLayout sectionLayoutFour, ConstraintLayout sectionLayoutFive,
      ConstraintLayout mainLayout, TextView statusText, ConstraintLayout statusLayout,
      ImageView statusIndicator, TextView socketCodeText, TextView infoSubtitleText,
      TextView socketText, LinearLayout rightPanel) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.titleText = titleText;
    this.distanceButton = distanceButton;
    this.closeImage = closeImage;
    this.addressText = addressText;
    this.headerBackground = headerBackground;
    this.startChargeButton = startChargeButton;
    this.stepOneText = stepOneText;
    this.stepOneDivider = stepOneDivider;
    this.stepOneValueText = stepOneValueText;
    this.stepOneLayout = stepOneLayout;
    this.bodyLayout = bodyLayout;
    this.priceContainer = priceContainer;
    this.priceText = priceText;
    this.stepTwoText = stepTwoText;
    this.stepTwoDivider = stepTwoDivider;
    this.stepTwoValueText = stepTwoValueText;
    this.stepTwoLayout = stepTwoLayout;
    this.actionsLayout = actionsLayout;
    this.rootLayout = rootLayout;
    this.stepThreeText = stepThreeText;
    this.stepThreeDivider = stepThreeDivider;
    this.stepThreeValueText = stepThreeValueText;
    this.stepThreeLayout = stepThreeLayout;
    this.cancelReservationLink = cancelReservationLink;
    this.noteLayout = noteLayout;
    this.stepFourText = stepFourText;
    this.stepFourDivider = stepFourDivider;
    this.stepFourValueText = stepFourValueText;
    this.stepFourLayout = stepFourLayout;
    this.footerLayout = footerLayout;
    this.helpLink = helpLink;
    this.backLink = backLink;
    this.sectionLayoutOne = sectionLayoutOne;
    this.sectionLayoutTwo = sectionLayoutTwo;
    this.sectionImage = sectionImage;
    this.sectionLayoutThree = sectionLayoutThree;
    this.contentScroll = contentScroll;
    this.sectionLayoutFour = sectionLayoutFour;
    this.sectionLayoutFive = sectionLayoutFive;
    this.mainLayout = mainLayout;
    this.statusText = statusText;
    this.statusLayout = statusLayout;
    this.statusIndicator = statusIndicator;
    this.socketCodeText = socketCodeText;
    this.infoSubtitleText = infoSubtitleText;
    this.socketText = socketText;
    this.rightPanel = rightPanel;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind, the same object as mainLayout.
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are not applied. Use the three-argument form when the parent is known.
   */
  public static RichMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RichMessageBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the root is added by hand afterwards. With true,
    // inflate would return parent rather than the layout root, and bind would cast and search the
    // wrong view.
    View root = inflater.inflate(R.layout.dialog_rich_message, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs each lookup in the order below and stops at the first that returns null. Only that id is
   * reported even when several views are absent, and the views found before it are discarded.
   */
  public static RichMessageBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception code
    // after it. The only normal exit is the return at the end of the block.
    missingId: {
      // id is set before every lookup, not after. When a break happens, id still holds the id of
      // the view just searched for, which is what the error message needs.
      id = R.id.icon_image;
      // findChildViewById searches rootView's descendants only, never rootView itself, and returns
      // null for an unknown id. A found view of the wrong class throws ClassCastException at this
      // assignment instead of taking the break.
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.primary_button;
      // Stored as distanceButton. Fields are named independently of the ids, so use the id set
      // just above to tell which layout view a field holds.
      Button distanceButton = ViewBindings.findChildViewById(rootView, id);
      if (distanceButton == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button startChargeButton = ViewBindings.findChildViewById(rootView, id);
      if (startChargeButton == null) {
        break missingId;
      }

      id = R.id.step_one_text;
      TextView stepOneText = ViewBindings.findChildViewById(rootView, id);
      if (stepOneText == null) {
        break missingId;
      }

      id = R.id.step_one_divider;
      View stepOneDivider = ViewBindings.findChildViewById(rootView, id);
      if (stepOneDivider == null) {
        break missingId;
      }

      id = R.id.step_one_value_text;
      TextView stepOneValueText = ViewBindings.findChildViewById(rootView, id);
      if (stepOneValueText == null) {
        break missingId;
      }

      id = R.id.step_one_layout;
      ConstraintLayout stepOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepOneLayout == null) {
        break missingId;
      }

      id = R.id.body_layout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.step_two_text;
      TextView stepTwoText = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoText == null) {
        break missingId;
      }

      id = R.id.step_two_divider;
      View stepTwoDivider = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoDivider == null) {
        break missingId;
      }

      id = R.id.step_two_value_text;
      TextView stepTwoValueText = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoValueText == null) {
        break missingId;
      }

      id = R.id.step_two_layout;
      ConstraintLayout stepTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoLayout == null) {
        break missingId;
      }

      id = R.id.actions_layout;
      ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // This id is read from another R class, not this module's. The view with it must still be a
      // descendant of the root and a ConstraintLayout.
      id = co.ralbevio.mobile.push.sdk.plugin.rich.R.id.headerTitle;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.step_three_text;
      TextView stepThreeText = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeText == null) {
        break missingId;
      }

      id = R.id.step_three_divider;
      View stepThreeDivider = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeDivider == null) {
        break missingId;
      }

      id = R.id.step_three_value_text;
      TextView stepThreeValueText = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeValueText == null) {
        break missingId;
      }

      id = R.id.step_three_layout;
      ConstraintLayout stepThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeLayout == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView cancelReservationLink = ViewBindings.findChildViewById(rootView, id);
      if (cancelReservationLink == null) {
        break missingId;
      }

      id = R.id.note_layout;
      ConstraintLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.step_four_text;
      TextView stepFourText = ViewBindings.findChildViewById(rootView, id);
      if (stepFourText == null) {
        break missingId;
      }

      id = R.id.step_four_divider;
      View stepFourDivider = ViewBindings.findChildViewById(rootView, id);
      if (stepFourDivider == null) {
        break missingId;
      }

      id = R.id.step_four_value_text;
      TextView stepFourValueText = ViewBindings.findChildViewById(rootView, id);
      if (stepFourValueText == null) {
        break missingId;
      }

      id = R.id.step_four_layout;
      ConstraintLayout stepFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepFourLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView helpLink = ViewBindings.findChildViewById(rootView, id);
      if (helpLink == null) {
        break missingId;
      }

      id = R.id.section_title_text;
      TextView backLink = ViewBindings.findChildViewById(rootView, id);
      if (backLink == null) {
        break missingId;
      }

      id = R.id.section_layout_one;
      ConstraintLayout sectionLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayoutOne == null) {
        break missingId;
      }

      id = R.id.section_layout_two;
      ConstraintLayout sectionLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayoutTwo == null) {
        break missingId;
      }

      id = R.id.section_image;
      ImageView sectionImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionImage == null) {
        break missingId;
      }

      id = R.id.section_layout_three;
      ConstraintLayout sectionLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayoutThree == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      // contentScroll is a ScrollView nested inside the tree, distinct from the ConstraintLayout
      // root.
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.section_layout_four;
      ConstraintLayout sectionLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayoutFour == null) {
        break missingId;
      }

      id = R.id.section_layout_five;
      ConstraintLayout sectionLayoutFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayoutFive == null) {
        break missingId;
      }

      // The root view itself also carries an id of this layout
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // The root was taken by cast just above rather than searched, because the lookups only reach
      // descendants. A root that is not a ConstraintLayout throws ClassCastException at that cast,
      // before the remaining lookups run.
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.status_layout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView socketCodeText = ViewBindings.findChildViewById(rootView, id);
      if (socketCodeText == null) {
        break missingId;
      }

      id = R.id.info_subtitle_text;
      TextView infoSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (infoSubtitleText == null) {
        break missingId;
      }

      id = R.id.info_title_text;
      TextView socketText = ViewBindings.findChildViewById(rootView, id);
      if (socketText == null) {
        break missingId;
      }

      id = R.id.right_panel;
      // Last lookup; if it succeeds, every required view exists and the block returns.
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // mainLayout fills both the first and the mainLayout slot, so the root is stored twice. The
      // argument order mirrors the constructor's parameter list exactly.
      return new RichMessageBinding(mainLayout, headerIcon, titleText, distanceButton,
          closeImage, addressText, headerBackground, startChargeButton, stepOneText, stepOneDivider,
          stepOneValueText, stepOneLayout, bodyLayout, priceContainer, priceText, stepTwoText,
          stepTwoDivider, stepTwoValueText, stepTwoLayout, actionsLayout, rootLayout,
          stepThreeText, stepThreeDivider, stepThreeValueText, stepThreeLayout, cancelReservationLink,
          noteLayout, stepFourText, stepFourDivider, stepFourValueText, stepFourLayout,
          footerLayout, helpLink, backLink, sectionLayoutOne, sectionLayoutTwo,
          sectionImage, sectionLayoutThree, contentScroll, sectionLayoutFour, sectionLayoutFive,
          mainLayout, statusText, statusLayout, statusIndicator, socketCodeText, infoSubtitleText,
          socketText, rightPanel);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the
    // package:type/entry form, so a missing close image, for example, is reported by its
    // close_image entry.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding: a caller either gets every field set or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
