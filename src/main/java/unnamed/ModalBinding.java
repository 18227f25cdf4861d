/*
 * Binds a modal layout's button, four guidelines and two more buttons from an already inflated
 * root. bind looks up the seven views by R.id in a fixed order and builds the binding only if all
 * of them are found. Otherwise it throws NullPointerException naming the first absent id. There is
 * no inflate method, so the caller must inflate the layout first.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModalBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button button;

  public final Guideline guidelineStart;

  public final Guideline guidelineTop;

  public final Guideline guidelineEnd;

  public final Guideline guidelineBottom;

  public final Button primaryButton;

  public final Button secondaryButton;

  public ModalBinding(ConstraintLayout rootView, Button button,
      Guideline guidelineStart, Guideline guidelineTop,
      Guideline guidelineEnd, Guideline guidelineBottom,
      Button confirmButton, Button cancelButton) {
    this.rootView = rootView;
    this.button = button;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineEnd = guidelineEnd;
    this.guidelineBottom = guidelineBottom;
    // The confirm argument becomes primaryButton and the cancel argument becomes secondaryButton.
    this.primaryButton = confirmButton;
    this.secondaryButton = cancelButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ModalBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first view that was not found. For
    // example, if modal_guideline_top is absent, the message names it and the last four lookups
    // never run.
    missingId: {
      id = R.id.modal_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.modal_guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.modal_guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.modal_guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.modal_guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.modal_primary_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.modal_secondary_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ModalBinding((ConstraintLayout) rootView, button, guidelineStart, guidelineTop,
          guidelineEnd, guidelineBottom, confirmButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
