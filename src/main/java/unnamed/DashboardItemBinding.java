/*
 * Holds final references to the views of one dashboard item: a root ConstraintLayout, three
 * ImageViews, a RelativeLayout, a divider View and a title TextView. Being abstract, it only fixes
 * these fields; a concrete subclass supplies the views through the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DashboardItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView firstImageview;

  public final ImageView secondImageview;

  public final ImageView thirdImageview;

  public final RelativeLayout imagesLayout;

  public final View lineDivider;

  public final TextView titleDashboardItem;

  public DashboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView firstImageview, ImageView secondImageview,
      ImageView thirdImageview, RelativeLayout imagesLayout, View lineDivider,
      TextView titleDashboardItem) {
    // The binding component, root and local field count go straight to ViewDataBinding; each view
    // field below is then set once and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstImageview = firstImageview;
    this.secondImageview = secondImageview;
    this.thirdImageview = thirdImageview;
    this.imagesLayout = imagesLayout;
    this.lineDivider = lineDivider;
    this.titleDashboardItem = titleDashboardItem;
  }
}
