/*
 * Binds a layout's child views into final fields. The inflate methods create the view tree and
 * delegate to bind. bind looks up each required child by ID in a fixed order and either builds the
 * binding or throws an exception naming the first ID it could not find. Once built, every field
 * refers to a view found under the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.prinevio.azkarga.common.StepBarsView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a screen with step bars and a pager. It gives typed access to the contained views.
 */
public final class StepsScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout firstLayout;

  public final ImageView firstImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView secondImage;

  public final LinearLayout firstSlot;

  public final LinearLayout secondSlot;

  public final LinearLayout thirdSlot;

  public final LinearLayout fourthSlot;

  public final StepBarsView stepBars;

  public final TextView counterText;

  public final ViewPager2 pager;

  public StepsScreenBinding(ConstraintLayout rootView, LinearLayout firstLayout,
      ImageView firstImage, TextView titleText, TextView subtitleText,
      ImageView secondImage, LinearLayout firstSlot,
      LinearLayout secondSlot, LinearLayout thirdSlot,
      LinearLayout fourthSlot, StepBarsView stepBars,
      TextView counterText, ViewPager2 pager) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.firstImage = firstImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondImage = secondImage;
    this.firstSlot = firstSlot;
    this.secondSlot = secondSlot;
    this.thirdSlot = thirdSlot;
    this.fourthSlot = fourthSlot;
    this.stepBars = stepBars;
    this.counterText = counterText;
    this.pager = pager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StepsScreenBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static StepsScreenBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand. The returned root is then always
    // the inflated view, while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_template_type_wrapped, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static StepsScreenBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    // Only a successful pass through every lookup reaches the return inside the block.
    missingId: {
      id = R.id.wrapped_first_layout;
      // A view with this ID but a different type throws ClassCastException here, not the
      // missing-view exception below.
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.wrapped_first_image;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.wrapped_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wrapped_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The field names do not follow the ID names here: secondImage is bound from
      // navigation_selection_logo, and thirdSlot below from navigation_selection_right_column.
      id = R.id.navigation_selection_logo;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.wrapped_first_slot;
      LinearLayout firstSlot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstSlot == null) {
        break missingId;
      }

      id = R.id.wrapped_second_slot;
      LinearLayout secondSlot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondSlot == null) {
        break missingId;
      }

      id = R.id.navigation_selection_right_column;
      LinearLayout thirdSlot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdSlot == null) {
        break missingId;
      }

      id = R.id.wrapped_fourth_slot;
      LinearLayout fourthSlot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthSlot == null) {
        break missingId;
      }

      id = R.id.wrapped_step_bars;
      StepBarsView stepBars = (StepBarsView) ViewBindings.findChildViewById(rootView, id);
      if (stepBars == null) {
        break missingId;
      }

      id = R.id.wrapped_counter_text;
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.wrapped_pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, otherwise this cast throws.
      return new StepsScreenBinding((ConstraintLayout) rootView, firstLayout, firstImage,
          titleText, subtitleText, secondImage, firstSlot, secondSlot, thirdSlot, fourthSlot,
          stepBars, counterText, pager);
    }
    // Turns the numeric ID into its resource name for the message, for example the wrapped_pager
    // entry when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
