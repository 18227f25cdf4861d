package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of an included layout. Several included layouts share it (the carousel items of
 * CarouselLayoutBinding, the header of ChartScreenBinding, the header of SettingsFragmentBinding,
 * the placeholder cards of ShimmerRecyclerBinding),
 * so bind never fails: a view the included layout lacks stays null. The header views are its
 * title, close button and the two arrows.
 */
public final class IncludedLayoutBinding implements ViewBinding {
  public final View rootView;

  @Nullable
  public final TextView title;

  @Nullable
  public final ImageView closeButton;

  @Nullable
  public final ImageView leftArrow;

  @Nullable
  public final ImageView rightArrow;

  public IncludedLayoutBinding(View rootView, @Nullable TextView title, @Nullable ImageView closeButton,
      @Nullable ImageView leftArrow, @Nullable ImageView rightArrow) {
    this.rootView = rootView;
    this.title = title;
    this.closeButton = closeButton;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IncludedLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludedLayoutBinding(rootView,
        ViewBindings.findChildViewById(rootView, R.id.title),
        ViewBindings.findChildViewById(rootView, R.id.close_button),
        ViewBindings.findChildViewById(rootView, R.id.left_arrow),
        ViewBindings.findChildViewById(rootView, R.id.right_arrow));
  }
}
