/*
 * Interface for objects that can supply a layout helper.
 */
package com.google.android.libraries.navigation.internal.recyclerview;

import androidx.recyclerview.widget.u;

public interface LayoutHelperProvider {
  public u getLayoutHelper();
}
