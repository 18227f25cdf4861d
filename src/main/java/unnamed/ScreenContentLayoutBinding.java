/*
 * View binding for a ConstraintLayout root holding two buttons, a container, an image, and title
 * and subtitle texts. inflate creates R.layout.screen_content and passes the root to bind. bind
 * looks up each child by id and either builds the binding or throws, naming the first id it did
 * not find.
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

/**
 * A {@link ViewBinding} implementation bound to its layout.
 */
public final class ScreenContentLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button firstButton;

  public final Button secondButton;

  public final LinearLayout container;

  public final ImageView image;

  public final TextView titleText;

  public final TextView subtitleText;

  public ScreenContentLayoutBinding(ConstraintLayout rootView, Button firstButton,
      Button secondButton, LinearLayout container, ImageView image,
      TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.container = container;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScreenContentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenContentLayoutBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand only when asked, so bind always
    // receives the inflated root itself, never the parent.
    View root = inflater.inflate(R.layout.screen_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenContentLayoutBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id names the
    // missing view. The checks run in declaration order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new ScreenContentLayoutBinding((ConstraintLayout) rootView, firstButton, secondButton,
          container, image, titleText, subtitleText);
    }
    // getResourceName turns the numeric id into its resource name, such as the package-qualified
    // name of title_text, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
