package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for activity_success_rfid: the result image, its text and the close button.
 */
public final class ActivitySuccessRfidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView successText;

  @NonNull
  public final Button closeButton;

  private ActivitySuccessRfidBinding(@NonNull LinearLayout rootView, @NonNull ImageView successImage,
      @NonNull TextView successText, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.successImage = successImage;
    this.successText = successText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessRfidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessRfidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_success_rfid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessRfidBinding bind(@NonNull View rootView) {
    int id = R.id.successImage;
    ImageView successImage = ViewBindings.findChildViewById(rootView, id);
    if (successImage != null) {
      id = R.id.successText;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText != null) {
        id = R.id.closeButton;
        Button closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
          return new ActivitySuccessRfidBinding((LinearLayout) rootView, successImage, successText, closeButton);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
