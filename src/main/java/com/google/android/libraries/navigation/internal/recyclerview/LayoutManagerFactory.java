/*
 * Base for value objects that build a RecyclerView.LayoutManager for a given Context, identified
 * through ParameterizedValue by their class and constructor arguments.
 */
package com.google.android.libraries.navigation.internal.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.viewvalues.ParameterizedValue;

public abstract class LayoutManagerFactory extends ParameterizedValue {

  public abstract RecyclerView.LayoutManager createLayoutManager(Context context);

  public LayoutManagerFactory(Object... objArr) {
    super(objArr);
  }
}
