/*
 * Holds typed references to the twelve named views of a login layout that sits under a
 * ConstraintLayout root. inflate creates the layout, optionally adds it to a parent, and hands it
 * to bind. bind looks each view up by id in a fixed order and throws, naming the first id it
 * cannot find. The constructor sets the final fields once and is the only path bind uses to build
 * an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoginFormBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given.
   */
  public final ConstraintLayout rootView;

  public final Button submitButton;

  public final CircularProgressIndicator progressIndicator;

  public final CoordinatorLayout coordinatorLayout;

  public final EditText emailInput;

  public final EditText passwordInput;

  public final ImageView logoImage;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView helpView;

  public final TextView footerView;

  public final LinearLayout buttonContainer;

  public final View divider;

  public LoginFormBinding(ConstraintLayout rootView, Button submitButton,
      CircularProgressIndicator progressIndicator,
      CoordinatorLayout coordinatorLayout, EditText emailInput,
      EditText passwordInput, ImageView logoImage,
      TextView titleView, TextView subtitleView, TextView helpView,
      TextView footerView, LinearLayout buttonContainer, View divider) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.progressIndicator = progressIndicator;
    this.coordinatorLayout = coordinatorLayout;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.logoImage = logoImage;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.helpView = helpView;
    this.footerView = footerView;
    this.buttonContainer = buttonContainer;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoginFormBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static LoginFormBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the layout params
    // still come from parent but the view is added just below. Passing true would make inflate
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(2131558567, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginFormBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Lookups run in order, and the first null result breaks out of this block and skips every
    // later lookup. For example, if passwordInput is absent, the first four views are found, id is
    // left at R.id.passwordInput, and the error names that id.
    missingId: {
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.helpView;
      TextView helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws.
      return new LoginFormBinding((ConstraintLayout) rootView, submitButton, progressIndicator,
          coordinatorLayout, emailInput, passwordInput, logoImage, titleView, subtitleView,
          helpView, footerView, buttonContainer, divider);
    }
    // getResourceName gives the full package:type/entry name of the id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
