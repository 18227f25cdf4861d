/*
 * Text value that does not depend on the Context: resolveText ignores it and returns getText().
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import android.content.Context;

abstract class AbstractTextValue implements TextValue {
  public abstract CharSequence getText();

  @Override
  public final CharSequence resolveText(Context context) {
    return getText();
  }

  public AbstractTextValue() {}
}
