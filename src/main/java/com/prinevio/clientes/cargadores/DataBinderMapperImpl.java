/*
 * Tells the data binding framework that this module binds no layouts itself: every lookup here
 * answers null or zero, and the real work goes to the dependency mappers, in the order of the list
 * built in collectDependencies.
 */
package com.prinevio.clientes.cargadores;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for this module's data binding; it defines no layouts of its own and hands binding work
 * to the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids whose root view must carry a tag. As created it holds no entries, so get returns
   * SparseIntArray's default 0 and the tag checks below are skipped.
   */
  public static final SparseIntArray requiredTagIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prinevio.analitica.DataBinderMapperImpl());
    result.add(new com.prinevio.clientes.data.DataBinderMapperImpl());
    result.add(new com.prinevio.clientes.resources.DataBinderMapperImpl());
    result.add(new com.prinevio.core.DataBinderMapperImpl());
    result.add(new com.prinevio.core_prinevio.DataBinderMapperImpl());
    result.add(new com.prinevio.dependencies.DataBinderMapperImpl());
    result.add(new com.prinevio.domain.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // check if binding exists
    if (requiredTagIds.get(layoutId) > 0)
    {
        if (view.getTag() == null)
            throw new RuntimeException("view must have a tag");
    }
    // Null tells the caller this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // check if binding exists
    if (views == null || views.length == 0)
        return null;
    // Only the first view's tag is checked; an empty or null array has already returned null
    // above.
    if (requiredTagIds.get(layoutId) > 0)
    {
        if (views[0].getTag() == null)
            throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Zero means no layout is known for any tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
