/*
 * Builds a vertical LinearLayoutManager that is not reversed (orientation 1 is
 * RecyclerView.VERTICAL). Constructor arguments only feed the ParameterizedValue key.
 */
package com.google.android.libraries.navigation.internal.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutFactory extends LayoutManagerFactory {

  public LinearLayoutFactory(Object... objArr) {
    super(objArr);
  }

  @Override
  public final RecyclerView.LayoutManager createLayoutManager(Context context) {
    return new LinearLayoutManager(context, 1, false);
  }
}
