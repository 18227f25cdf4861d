/*
 * Binds the children of a service-details screen layout to typed fields, so callers avoid repeated
 * findViewById calls. inflate creates the view tree and passes its root to bind, which looks up
 * each required child by id, wraps included sub-layouts in their own bindings, and builds the
 * instance through the constructor. Four further views are looked up in the same pass but set on
 * public non-final fields after construction. A missing child stops bind at the first absent id
 * and raises a NullPointerException naming it, so a partly filled binding is never returned.
 */
package unnamed;

import android.view.LayoutInflater;
import androidx.annotation.Nullable;
import com.prinevio.azkarga.R;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Every field refers to a view inside the tree whose root getRoot returns; the binding creates no
 * views of its own beyond what inflate inflates.
 */
public final class ActivityServiceDetailsBinding implements ViewBinding {
  /**
   * The root passed to the constructor; bind supplies the same view here and as constraintOne, so
   * the two fields refer to one object.
   */
  public final ConstraintLayout rootLayout;

  public final Button actionButton;

  public final ConstraintLayout firstLayout;

  public final ConstraintLayout secondLayout;

  public final ConstraintLayout thirdLayout;

  public final ConstraintLayout fourthLayout;

  public final ConstraintLayout fifthLayout;

  public final ConstraintLayout sixthLayout;

  public final ImageView iconImage;

  public final CoordinatorLayout coordinatorLayout;

  public final CircleIndicator3 pageIndicator;

  public final ShapeableImageView avatarImage;

  /**
   * Wraps the child found under R.id.included_action, built by IncludedActionBinding.bind rather
   * than stored as a plain view.
   */
  public final IncludedActionBinding includedActionBinding;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final LinearLayout linearLayoutOne;

  /**
   * Not a lookup result: bind fills this with the root view itself.
   */
  public final ConstraintLayout constraintOne;

  public final ConstraintLayout constraintTwo;

  public final ImageView imageFive;

  public final NestedScrollView scrollContainer;

  /**
   * Wraps the child found under R.id.included_info, built by IncludedInfoBinding.bind.
   */
  public final IncludedInfoBinding includedInfoBinding;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView captionText;

  public final TextView valueText1;

  public final TextView valueText2;

  public final TextView valueText3;

  public final TextView valueText4;

  public final TextView valueText5;

  public final TextView valueText6;

  public final TextView valueText7;

  public final TextView valueText8;

  public final TextView valueText9;

  public final TextView valueText10;

  public final TextView valueText11;

  public final TextView valueText12;

  public final Toolbar toolbar;

  public final ImageView topIcon;

  public final ConstraintLayout layoutBottom;

  public final TextView statusText;

  public final TextView priceText;

  public final TextView detailText;

  public final ViewPager2 viewPager;

  public final LinearLayout bottomLayout;

  public final ImageView badgeImage;

  /**
   * Unlike the fields above, these four are neither final nor constructor parameters; bind assigns
   * them after construction, so a binding made by calling the constructor directly leaves them
   * null until set.
   */
  public IncludedInfoBinding ratingSection;

  public IncludedActionBinding emptyStateContainer;

  public LinearLayout similarServicesLayout;

  public LinearLayout viewSnackBar;

  /**
   * Copies each argument into its field and checks none of them; bind is the path that ensures
   * every view is non-null, and it passes the same root as both rootView and constraintOne.
   */
  public ActivityServiceDetailsBinding(ConstraintLayout rootView, Button actionButton,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout,
      ConstraintLayout thirdLayout, ConstraintLayout fourthLayout,
      ConstraintLayout fifthLayout, ConstraintLayout sixthLayout,
      ImageView iconImage, CoordinatorLayout coordinatorLayout,
      CircleIndicator3 pageIndicator, ShapeableImageView avatarImage,
      IncludedActionBinding includedActionBinding, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      LinearLayout linearLayoutOne, ConstraintLayout constraintOne,
      ConstraintLayout constraintTwo, ImageView imageFive,
      NestedScrollView scrollContainer, IncludedInfoBinding includedInfoBinding,
      TextView titleText, TextView subtitleText, TextView captionText,
      TextView valueText1, TextView valueText2, TextView valueText3,
      TextView valueText4, TextView valueText5, TextView valueText6,
      TextView valueText7, TextView valueText8, TextView valueText9,
      TextView valueText10, TextView valueText11, TextView valueText12,
      Toolbar toolbar, ImageView topIcon, ConstraintLayout layoutBottom,
      TextView statusText, TextView priceText, TextView detailText,
      ViewPager2 viewPager, LinearLayout bottomLayout,
      ImageView badgeImage) {
    this.rootLayout = rootView;
    this.actionButton = actionButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.iconImage = iconImage;
    this.coordinatorLayout = coordinatorLayout;
    this.pageIndicator = pageIndicator;
    this.avatarImage = avatarImage;
    this.includedActionBinding = includedActionBinding;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.linearLayoutOne = linearLayoutOne;
    this.constraintOne = constraintOne;
    this.constraintTwo = constraintTwo;
    this.imageFive = imageFive;
    this.scrollContainer = scrollContainer;
    this.includedInfoBinding = includedInfoBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.valueText9 = valueText9;
    this.valueText10 = valueText10;
    this.valueText11 = valueText11;
    this.valueText12 = valueText12;
    this.toolbar = toolbar;
    this.topIcon = topIcon;
    this.layoutBottom = layoutBottom;
    this.statusText = statusText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.viewPager = viewPager;
    this.bottomLayout = bottomLayout;
    this.badgeImage = badgeImage;
  }

  /**
   * Returns the view that inflate produced or bind received, narrowed to ConstraintLayout as the
   * ViewBinding contract allows.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  public static ActivityServiceDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityServiceDetailsBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and then added by hand: passing parent still
    // lets the inflater build layout params for the root, while the explicit addView keeps the
    // returned view the layout's own root rather than parent. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(2131558508, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws; lookups run in a fixed order, and the first
   * missing view decides which id is reported even if later ones are missing too.
   */
  public static ActivityServiceDetailsBinding bind(View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup break straight to the error path; because id is
    // assigned before every search, it still holds the identifier that was not found when control
    // leaves the block. Example: if action_button through sixth_layout are found but icon_image is
    // not, id equals R.id.icon_image and the thrown message names that resource.
    missingId: {
      id = R.id.action_button;
      // findChildViewById searches the children of rootView and their descendants; its generic
      // result is assigned to the declared type, so a view of another class under this id fails
      // with ClassCastException rather than being treated as missing.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.first_layout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_layout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.fourth_layout;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.fifth_layout;
      ConstraintLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.sixth_layout;
      ConstraintLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      CircleIndicator3 pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.included_action;
      // Included layouts are found as a plain View and then wrapped by their own binding class;
      // only the include's root is null-checked here.
      View includedAction = ViewBindings.findChildViewById(rootView, id);
      if (includedAction == null) {
        break missingId;
      }
      // The include's binding is built at once, before the remaining lookups, so that work is done
      // even if a later view turns out to be missing.
      IncludedActionBinding includedActionBinding = IncludedActionBinding.bind(includedAction);

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.linear_layout_one;
      LinearLayout linearLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOne == null) {
        break missingId;
      }

      // The root doubles as constraintOne without a lookup, so no id is set and no null check is
      // needed; a root that is not a ConstraintLayout fails here with ClassCastException, before
      // the remaining lookups run.
      ConstraintLayout constraintOne = (ConstraintLayout) rootView;

      id = R.id.constraint_two;
      ConstraintLayout constraintTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintTwo == null) {
        break missingId;
      }

      id = R.id.image_five;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.included_info;
      View includedInfo = ViewBindings.findChildViewById(rootView, id);
      if (includedInfo == null) {
        break missingId;
      }
      IncludedInfoBinding includedInfoBinding = IncludedInfoBinding.bind(includedInfo);

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.value_text_1;
      TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.value_text_2;
      TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.value_text_3;
      TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.value_text_4;
      TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.value_text_5;
      TextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = R.id.value_text_6;
      TextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.value_text_7;
      TextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      id = R.id.value_text_8;
      TextView valueText8 = ViewBindings.findChildViewById(rootView, id);
      if (valueText8 == null) {
        break missingId;
      }

      id = R.id.value_text_9;
      TextView valueText9 = ViewBindings.findChildViewById(rootView, id);
      if (valueText9 == null) {
        break missingId;
      }

      id = R.id.value_text_10;
      TextView valueText10 = ViewBindings.findChildViewById(rootView, id);
      if (valueText10 == null) {
        break missingId;
      }

      id = R.id.value_text_11;
      TextView valueText11 = ViewBindings.findChildViewById(rootView, id);
      if (valueText11 == null) {
        break missingId;
      }

      id = R.id.value_text_12;
      TextView valueText12 = ViewBindings.findChildViewById(rootView, id);
      if (valueText12 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

// These last four lookups are required like the rest: an absent rating_section,
// empty_state_container, similar_services_layout or view_snack_bar also aborts bind, even though
// their fields are set outside the constructor.
id = R.id.rating_section;
      View ratingSection = ViewBindings.findChildViewById(rootView, id);
      if (ratingSection == null) {
        break missingId;
      }

      id = R.id.empty_state_container;
      View emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.similar_services_layout;
      LinearLayout similarServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (similarServicesLayout == null) {
        break missingId;
      }

      id = R.id.view_snack_bar;
      LinearLayout viewSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackBar == null) {
        break missingId;
      }

            // Every local reaching this point is non-null; the root is cast again to fill
            // rootLayout, so it and constraintOne end up the same object.
            ActivityServiceDetailsBinding binding = new ActivityServiceDetailsBinding((ConstraintLayout) rootView, actionButton, firstLayout,
          secondLayout, thirdLayout, fourthLayout, fifthLayout, sixthLayout, iconImage,
          coordinatorLayout, pageIndicator, avatarImage, includedActionBinding, imageOne, imageTwo,
          imageThree, imageFour, linearLayoutOne, constraintOne, constraintTwo, imageFive,
          scrollContainer, includedInfoBinding, titleText, subtitleText, captionText, valueText1,
          valueText2, valueText3, valueText4, valueText5, valueText6, valueText7, valueText8,
          valueText9, valueText10, valueText11, valueText12, toolbar, topIcon, layoutBottom,
          statusText, priceText, detailText, viewPager, bottomLayout, badgeImage);
      // The two included views get the same binding classes as their constructor-bound
      // counterparts: ratingSection like includedInfoBinding, emptyStateContainer like
      // includedActionBinding.
      binding.ratingSection = IncludedInfoBinding.bind(ratingSection);
      binding.emptyStateContainer = IncludedActionBinding.bind(emptyStateContainer);
      binding.similarServicesLayout = similarServicesLayout;
      binding.viewSnackBar = viewSnackBar;
      return binding;
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, and throws Resources.NotFoundException itself if the id has no
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message is the prefix followed by the resource
    // name, for example the name of the icon_image id in the trace above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
