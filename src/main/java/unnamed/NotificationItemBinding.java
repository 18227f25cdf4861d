/*
 * Data binding base class that holds direct references to four views of a notification item:
 * header, footer, icon and content layout.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class NotificationItemBinding extends ViewDataBinding {
    public final View footerView;
    public final View headerView;
    public final ImageView iconImage;
    public final RelativeLayout contentLayout;

    public NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View headerView, ImageView iconImage, RelativeLayout contentLayout, View footerView) {
        // Component, root view and local field count go to ViewDataBinding; the four views are
        // only stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
    }
}
