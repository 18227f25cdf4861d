/*
 * Data-binding holder for the QR scanner layout. It exposes buttons, texts, images, layouts, a
 * camera preview with a graphic overlay, two Compose bridge views and a PanelsBinding as final
 * fields. Both static inflate methods end in ViewDataBinding.inflateInternal for
 * R.layout.qr_scanner. Because this class is abstract, the object returned is a concrete subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.prinevio.azkarga.presentation.screen.qr.mlkit.camera.CameraSourcePreview;
import com.prinevio.azkarga.presentation.screen.qr.mlkit.camera.GraphicOverlay;
import com.prinevio.compose.components.spinnercompose.SpinnerBridgeComposeView;
import com.prinevio.compose.components.textfieldcompose.textfieldsuggesionscomposable.TextFieldWithSuggestionsComposeBridgeView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class QrScannerBinding extends ViewDataBinding {
  public final Button actionButton;

  public final LinearLayout bottomLayout;

  public final LinearLayout buttonsLayout;

  public final CameraSourcePreview cameraPreview;

  /**
   * Typed as PanelsBinding rather than as a view class.
   */
  public final PanelsBinding cameraSource;

  public final CardView cardView;

  public final ConstraintLayout contentLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout frameLayout;

  public final TextView helpText;

  public final GraphicOverlay graphicOverlay;

  public final ImageView iconImage;

  public final ImageView logoImage;

  public final ConstraintLayout overlayLayout;

  public final ScrollView scrollView;

  public final TextFieldWithSuggestionsComposeBridgeView suggestionsField;

  public final SpinnerBridgeComposeView spinner;

  public final TextView subtitleText;

  public final TextView footerText;

  public final TextView titleText;

  public QrScannerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, Button actionButton, CameraSourcePreview cameraPreview,
      CardView cardView, ConstraintLayout contentLayout, CoordinatorLayout coordinatorLayout,
      TextView subtitleText, ImageView iconImage, TextView footerText,
      ConstraintLayout overlayLayout, TextFieldWithSuggestionsComposeBridgeView suggestionsField,
      FrameLayout frameLayout, GraphicOverlay graphicOverlay, PanelsBinding cameraSource, ImageView logoImage, SpinnerBridgeComposeView spinner,
      LinearLayout buttonsLayout, ScrollView scrollView, TextView helpText, LinearLayout bottomLayout) {
    // After the three ViewDataBinding arguments, the views arrive in parameter order, starting
    // with titleText. That order differs from the field order, so callers must match the parameter
    // positions exactly.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cameraPreview = cameraPreview;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.helpText = helpText;
    this.graphicOverlay = graphicOverlay;
    this.cameraSource = cameraSource;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.overlayLayout = overlayLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.suggestionsField = suggestionsField;
    this.spinner = spinner;
    this.footerText = footerText;
    this.buttonsLayout = buttonsLayout;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Supplies DataBindingUtil's default component, so callers without their own
   * DataBindingComponent can use this form.
   */
  public static QrScannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrScannerBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root is detached and
    // the caller must add it to a hierarchy. The result is cast to this abstract type.
    return ViewDataBinding.<QrScannerBinding>inflateInternal(inflater, R.layout.qr_scanner, null, false, component);
  }
}
