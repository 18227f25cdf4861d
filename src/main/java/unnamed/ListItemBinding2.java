/*
 * A data-binding class that holds references to one layout's views and nested bindings: a header,
 * ten icon images, a content panel, containers, a RecyclerView and back and close buttons.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding2 extends ViewDataBinding {
    /**
     * Nested binding for an included layout, as are the ScrollContentBinding and HeaderBinding
     * fields.
     */
    public final ContentPanelBinding contentPanel;
    public final ScrollContentBinding dataSource;
    public final FrameLayout container;
    public final HeaderBinding header;
    public final LinearLayout headerContainer;
    /**
     * Ten icon slots named by position, filled in constructor order from iconPrimary through
     * iconTenth.
     */
    public final ImageView iconEighth;
    public final ImageView iconFifth;
    public final ImageView iconNinth;
    public final ImageView iconPrimary;
    public final ImageView iconQuaternary;
    public final ImageView iconSecondary;
    public final ImageView iconSeventh;
    public final ImageView iconSixth;
    public final ImageView iconTenth;
    public final ImageView iconTertiary;
    public final LinearLayout footerContainer;
    public final RecyclerView recyclerView;
    public final ImageButton backButton;
    public final ImageButton closeButton;

    /**
     * The first three arguments go to ViewDataBinding; the rest are stored as given. The parameter
     * order differs from the field declaration order, so callers must follow the constructor.
     */
    public ListItemBinding2(Object unused, View root, int id, ScrollContentBinding dataSource, HeaderBinding header,
                     ImageView iconPrimary, ImageView iconSecondary, ImageView iconTertiary, ImageView iconQuaternary, ImageView iconFifth,
                     ImageView iconSixth, ImageView iconSeventh, ImageView iconEighth, ImageView iconNinth, ImageView iconTenth,
                     ContentPanelBinding contentPanel, FrameLayout container, LinearLayout headerContainer, LinearLayout footerContainer,
                     RecyclerView recyclerView, ImageButton backButton, ImageButton closeButton) {
        super(unused, root, id);
        this.dataSource = dataSource;
        this.header = header;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.iconQuaternary = iconQuaternary;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.iconEighth = iconEighth;
        this.iconNinth = iconNinth;
        this.iconTenth = iconTenth;
        this.contentPanel = contentPanel;
        this.container = container;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.closeButton = closeButton;
    }
}
