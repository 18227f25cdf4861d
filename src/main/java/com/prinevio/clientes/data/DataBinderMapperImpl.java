/*
 * A data binding mapper with no layouts of its own: both getDataBinder overloads return null,
 * getLayoutId returns 0 and convertBrIdToString returns null. Its real work is
 * collectDependencies, which lists five other module mappers that the data binding library
 * consults for layouts this one does not know.
 */
package com.prinevio.clientes.data;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT = 0;

    /**
     * Created with capacity 0 and filled by nothing in this class, so get returns its default of 0
     * for any id.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(LAYOUT);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The tag check only applies to ids mapped to a positive value; with an empty lookup it is
        // skipped and null is returned.
        if(layoutIdLookup.get(layoutId) > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns early so views[0] is never read from a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        if(layoutIdLookup.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.prinevio.clientes.pdf.DataBinderMapperImpl());
        result.add(new com.prinevio.core.DataBinderMapperImpl());
        result.add(new com.prinevio.core_prinevio.DataBinderMapperImpl());
        result.add(new com.prinevio.domain.DataBinderMapperImpl());
        return result;
    }
}
