/*
 * Builds a GridLayoutManager with a fixed span count of 2. Constructor arguments go to
 * ParameterizedValue, which builds the factory's identity key from them.
 */
package com.google.android.libraries.navigation.internal.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutFactory extends LayoutManagerFactory {

  public GridLayoutFactory(Object... objArr) {
    super(objArr);
  }

  @Override
  public final RecyclerView.LayoutManager createLayoutManager(Context context) {
    return new GridLayoutManager(context, 2);
  }
}
