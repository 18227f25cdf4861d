package com.prinevio.dependencies;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToolbarAreaBinding;
import unnamed.LayoutIds2;
import unnamed.ViewDataBinding;
import unnamed.ViewDataBinderMapper;
import unnamed.DataBindingComponent2;

public class DataBinderMapperImpl extends ViewDataBinderMapper {
  /**
   * Maps the header layout id to local case 1; cases start at 1 because get() returns 0 for an
   * absent key.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(LayoutIds2.newStepperHeader, 1);
  }

  @Override
  public List<ViewDataBinderMapper> getMappers() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<ViewDataBinderMapper> result = new ArrayList<ViewDataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prinevio.clientes.data.DataBinderMapperImpl());
    result.add(new com.prinevio.clientes.resources.DataBinderMapperImpl());
    result.add(new com.prinevio.core.DataBinderMapperImpl());
    result.add(new com.prinevio.core_prinevio.DataBinderMapperImpl());
    result.add(new com.prinevio.domain.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent2 bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. A different non-null tag throws IllegalArgumentException.
          if("layout/new_stepper_header_0".equals(tag)) {
            return new ToolbarAreaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_stepper_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent2 bindingComponent,
      View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // No switch follows, so even the mapped header layout returns null here once the tag check
    // passes.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
