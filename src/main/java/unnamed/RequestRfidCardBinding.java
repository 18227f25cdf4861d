package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinevio.azkarga.presentation.customviews.CustomSearchView;
import es.prinevio.recargaverde.R;

/**
 * View binding for activity_request_rfid_card: the address search, the street number, province,
 * city and postal code fields, the request and cancel buttons, the keyboard spacer at the end of
 * the scrolling form, and the loading view over it and the empty snackbar container at the foot.
 */
public final class RequestRfidCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout snackbarContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final EditText streetNumberInput;

  @NonNull
  public final EditText provinceInput;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText postalCodeInput;

  @NonNull
  public final Button requestButton;

  @NonNull
  public final CancelButtonBinding cancelButton;

  @NonNull
  public final View keyboardSpacer;

  @NonNull
  public final FrameLayout loadingView;

  private RequestRfidCardBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull NestedScrollView scrollView, @NonNull CustomSearchView searchView,
      @NonNull EditText streetNumberInput, @NonNull EditText provinceInput, @NonNull EditText cityInput,
      @NonNull EditText postalCodeInput, @NonNull Button requestButton,
      @NonNull CancelButtonBinding cancelButton, @NonNull View keyboardSpacer,
      @NonNull FrameLayout loadingView, @NonNull LinearLayout snackbarContainer) {
    this.rootView = rootView;
    this.snackbarContainer = snackbarContainer;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.searchView = searchView;
    this.streetNumberInput = streetNumberInput;
    this.provinceInput = provinceInput;
    this.cityInput = cityInput;
    this.postalCodeInput = postalCodeInput;
    this.requestButton = requestButton;
    this.cancelButton = cancelButton;
    this.keyboardSpacer = keyboardSpacer;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestRfidCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestRfidCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_request_rfid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestRfidCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.request_rfid_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.request_rfid_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.request_rfid_search_view;
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.request_rfid_street_number_input;
      EditText streetNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (streetNumberInput == null) {
        break missingId;
      }
      id = R.id.request_rfid_province_input;
      EditText provinceInput = ViewBindings.findChildViewById(rootView, id);
      if (provinceInput == null) {
        break missingId;
      }
      id = R.id.request_rfid_city_input;
      EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }
      id = R.id.request_rfid_postal_code_input;
      EditText postalCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeInput == null) {
        break missingId;
      }
      id = R.id.request_rfid_request_button;
      Button requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }
      id = R.id.request_rfid_cancel_button;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.request_rfid_cancel_button_text;
      TextView cancelButtonText = ViewBindings.findChildViewById(cancelButton, id);
      if (cancelButtonText == null) {
        break missingId;
      }
      id = R.id.request_rfid_keyboard_spacer;
      View keyboardSpacer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSpacer == null) {
        break missingId;
      }
      id = R.id.request_rfid_loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.request_rfid_snackbar_container;
      LinearLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }
      return new RequestRfidCardBinding((FrameLayout) rootView, toolbar, scrollView, searchView,
          streetNumberInput, provinceInput, cityInput, postalCodeInput, requestButton,
          new CancelButtonBinding(cancelButton, cancelButtonText), keyboardSpacer, loadingView, snackbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The cancel button: its container (the click target) and its text. */
  public static final class CancelButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView buttonText;

    public CancelButtonBinding(@NonNull LinearLayout buttonContainer, @NonNull TextView buttonText) {
      this.buttonContainer = buttonContainer;
      this.buttonText = buttonText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return buttonContainer;
    }
  }
}
