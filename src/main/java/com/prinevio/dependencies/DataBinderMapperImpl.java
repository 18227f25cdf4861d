/*
 * Maps the new_stepper_header layout to ToolbarAreaBinding and lists six other mappers to consult
 * for everything else. A layout id is first turned into a local case number through layoutIds,
 * then the root view's tag picks the binding class. getLayoutId does the reverse, from tag string
 * to layout id.
 */
package com.prinevio.dependencies;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToolbarAreaBinding;
import unnamed.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // Local number 1 selects the only case in the switch below. Layouts absent from the table get
    // 0 and fall through to null.
    layoutIds.put(R.layout.new_stepper_header, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity six matches the mappers added: the base adapters plus the clientes.data,
    // clientes.resources, core, core_prinevio and domain packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prinevio.clientes.data.DataBinderMapperImpl());
    result.add(new com.prinevio.clientes.resources.DataBinderMapperImpl());
    result.add(new com.prinevio.core.DataBinderMapperImpl());
    result.add(new com.prinevio.core_prinevio.DataBinderMapperImpl());
    result.add(new com.prinevio.domain.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. A new_stepper_header view tagged with anything else raises
          // IllegalArgumentException naming the received tag, instead of returning null.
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // This array path has no switch, so even new_stepper_header gets only the tag check and then
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any other tag, null included, gives 0.
    return "layout/new_stepper_header_0".equals(tag) ? R.layout.new_stepper_header : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
