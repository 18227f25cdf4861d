package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;

import com.prinevio.azkarga.R;

/**
 * View binding for an included rating block: its root and the text that shows the rating.
 */
public final class IncludedInfoBinding implements ViewBinding {
  public final View ratingLayout;

  public final TextView ratingText;

  public IncludedInfoBinding(View ratingLayout, TextView ratingText) {
    this.ratingLayout = ratingLayout;
    this.ratingText = ratingText;
  }

  @Override
  public View getRoot() {
    return ratingLayout;
  }

  public static IncludedInfoBinding bind(View rootView) {
    int id = R.id.rating_text;
    TextView ratingText = ViewBindings.findChildViewById(rootView, id);
    if (ratingText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new IncludedInfoBinding(rootView, ratingText);
  }
}
