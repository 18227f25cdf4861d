package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.RangeSlider;
import com.prinevio.dependencies.customviews.azkarga.customdropdownspinner.CustomDropDownView;
import com.prinevio.dependencies.customviews.azkarga.customedittext.InputTextCustomView;
import es.prinevio.recargaverde.R;

/**
 * View binding for route_planner_step2, the vehicle and battery step of the route planner. Every child view is required.
 */
public final class RoutePlannerStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomDropDownView vehicleDropDown;

  @NonNull
  public final LinearLayout vehicleForm;

  @NonNull
  public final InputTextCustomView brandInput;

  @NonNull
  public final InputTextCustomView modelInput;

  @NonNull
  public final InputTextCustomView editionInput;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final RangeSlider startSlider;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final RangeSlider endSlider;

  @NonNull
  public final TextView endMinLabel;

  @NonNull
  public final TextView endMaxLabel;

  private RoutePlannerStep2Binding(@NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView,
      @NonNull CustomDropDownView vehicleDropDown,
      @NonNull LinearLayout vehicleForm,
      @NonNull InputTextCustomView brandInput,
      @NonNull InputTextCustomView modelInput,
      @NonNull InputTextCustomView editionInput,
      @NonNull CheckBox checkbox,
      @NonNull ImageView infoButton,
      @NonNull TextView startLabel,
      @NonNull RangeSlider startSlider,
      @NonNull TextView endLabel,
      @NonNull RangeSlider endSlider,
      @NonNull TextView endMinLabel,
      @NonNull TextView endMaxLabel) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.vehicleDropDown = vehicleDropDown;
    this.vehicleForm = vehicleForm;
    this.brandInput = brandInput;
    this.modelInput = modelInput;
    this.editionInput = editionInput;
    this.checkbox = checkbox;
    this.infoButton = infoButton;
    this.startLabel = startLabel;
    this.startSlider = startSlider;
    this.endLabel = endLabel;
    this.endSlider = endSlider;
    this.endMinLabel = endMinLabel;
    this.endMaxLabel = endMaxLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutePlannerStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutePlannerStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.route_planner_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutePlannerStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.routePlannerStep2_scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.routePlannerStep2_vehicleDropDown;
      CustomDropDownView vehicleDropDown = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDropDown == null) {
        break missingId;
      }
      id = R.id.routePlannerStep2_vehicleForm;
      LinearLayout vehicleForm = ViewBindings.findChildViewById(rootView, id);
      if (vehicleForm == null) {
        break missingId;
      }
      id = R.id.routePlannerStep2_brandInput;
      InputTextCustomView brandInput = ViewBindings.findChildViewById(rootView, id);
      if (brandInput == null) {
        break missingId;
      }
      id = R.id.routePlannerStep2_modelInput;
      InputTextCustomView modelInput = ViewBindings.findChildViewById(rootView, id);
      if (modelInput == null) {
        break missingId;
      }
      id = R.id.routePlannerStep2_editionInput;
      InputTextCustomView editionInput = ViewBindings.findChildViewById(rootView, id);
      if (editionInput == null) {
        break missingId;
      }
      id = R.id.routePlannerStep2_checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.routePlannerStep2_infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.routePlannerStep2_startLabel;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }
      id = R.id.routePlannerStep2_startSlider;
      RangeSlider startSlider = ViewBindings.findChildViewById(rootView, id);
      if (startSlider == null) {
        break missingId;
      }
      id = R.id.routePlannerStep2_endLabel;
      TextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }
      id = R.id.routePlannerStep2_endSlider;
      RangeSlider endSlider = ViewBindings.findChildViewById(rootView, id);
      if (endSlider == null) {
        break missingId;
      }
      id = R.id.routePlannerStep2_endMinLabel;
      TextView endMinLabel = ViewBindings.findChildViewById(rootView, id);
      if (endMinLabel == null) {
        break missingId;
      }
      id = R.id.routePlannerStep2_endMaxLabel;
      TextView endMaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (endMaxLabel == null) {
        break missingId;
      }

      return new RoutePlannerStep2Binding((LinearLayout) rootView, scrollView, vehicleDropDown, vehicleForm, brandInput, modelInput, editionInput, checkbox, infoButton, startLabel, startSlider, endLabel, endSlider, endMinLabel, endMaxLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
