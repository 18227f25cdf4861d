/*
 * Function0 that holds a list; each invoke recomputes ListUtils.fromList on that list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class ListSupplier implements Function0
{
    public final List items;

    public ListSupplier(List items)
    {
        this.items = items;
    }

    @Override
    public Object invoke()
    {
        return ListUtils.fromList(items);
    }
}
