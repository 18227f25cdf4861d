/*
 * Declares no layouts: both getDataBinder overloads end in null, getLayoutId gives 0 and
 * convertBrIdToString gives null. collectDependencies returns only the base adapters mapper, so
 * binding lookups fall through to that library mapper.
 */
package com.prinevio.clientes.pdf;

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
     * With capacity 0 and no entries put here, get yields 0 for every layout id.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(LAYOUT);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Only ids with a positive entry demand a tagged view; otherwise null is returned.
        if(layoutIdLookup.get(layoutId) > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Guards views[0] against a null or empty array.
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
        // Capacity 1 matches the single mapper added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
