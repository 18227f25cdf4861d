package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.agu.da;
import com.google.android.libraries.navigation.internal.agu.dh;
import com.google.android.libraries.navigation.internal.agu.dl;

/** Lite protocol buffer message. */
public final class GuidanceMessage2 extends com.google.android.libraries.navigation.internal.agu.bj
    implements da {
  private GuidanceMessage2() {}

  public static final GuidanceMessage2 DEFAULT_INSTANCE;
  static {
    GuidanceMessage2 defaultInstance = new GuidanceMessage2();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.android.libraries.navigation.internal.agu.bj.G(GuidanceMessage2.class, defaultInstance);
  }

  private static volatile dh PARSER;

  @Override
  public final Object bh(int i, Object o) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new dl(DEFAULT_INSTANCE, "\u0004\0", null);
      case 3:
        return new GuidanceMessage2();
      case 4:
        return new GuidanceMessageBuilder2();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Lazily created, shared parser.
          dh parser = PARSER;
          if (parser == null) {
            synchronized (GuidanceMessage2.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new com.google.android.libraries.navigation.internal.agu.bd(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw null;
    }
  }

}
