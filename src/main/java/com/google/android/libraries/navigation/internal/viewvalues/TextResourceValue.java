/*
 * Text loaded from a string resource on each resolveText call.
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import android.content.Context;

final class TextResourceValue extends ResourceIdValue implements TextValue {
  public TextResourceValue(int i) {
    super(i);
  }

  @Override
  public final CharSequence resolveText(Context context) {
    return context.getResources().getText(this.resId);
  }
}
