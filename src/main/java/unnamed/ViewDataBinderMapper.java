/*
 * Base for resolving a layout id to a binding for one root view or for an array of views; by
 * default it lists no child mappers.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class ViewDataBinderMapper {
    public List<ViewDataBinderMapper> getMappers() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding getDataBinder(DataBindingComponent2 bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinderForViews(DataBindingComponent2 bindingComponent, View[] view, int layoutId);
}
