/*
 * Holds how a polyline is drawn: start and end colors, width, dash pattern, offset, stamp texture
 * and size, and start and end cap mask textures. The create factory builds an instance from a
 * StrokeProto. It converts width, offset and stamp size with UnitConverter.toPixels and builds
 * texture keys from proto flag bits unless the caller passes them in; fromProto calls create with
 * no keys. The constructor precomputes period from the positive dash lengths and dashLength from
 * the sum of all of them. The three texture keys are public non-final fields, so they can be
 * replaced after construction.
 */
package com.google.android.libraries.geo.mapcore.internal.model;

import android.graphics.Color;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.StringTextureKey;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.TextureKey;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.WrapMode;
import com.google.android.libraries.navigation.internal.geometry.GeometryBuffer;
import com.google.android.libraries.navigation.internal.math.Numeric;
import com.google.android.libraries.navigation.internal.proto.CapMaskProto;
import com.google.android.libraries.navigation.internal.proto.StrokeProto;

import java.util.Arrays;

/**
 * Describes a polyline stroke: colors, width, offset, dashes and optional textures.
 */
public final class Stroke {
  /**
   * Shared by every stroke that create builds from a proto with no dashes, so no array is
   * allocated per stroke.
   */
  private static final int[] EMPTY_DASHES = new int[0];

  /** Default stroke. */
  public static final Stroke DEFAULT = new Stroke(0, 1.0f, new int[0], 0.0f);

  public final int color;
  public final int endColor;
  public final float width;
  public final int[] dashes;
  public final float offset;
  public final float stampWidth;
  public final float stampHeight;
  public TextureKey stampTextureKey;
  public TextureKey startCapMaskTextureKey;
  public TextureKey endCapMaskTextureKey;
  public final int period;
  public final int dashLength;

  // The offset argument is passed through as the stroke's offset.
  public Stroke(int color, float width, int[] dashes, float offset) {
    // Uses color as both start and end color and sets no stamp or cap mask textures, with a stamp
    // size of zero.
    this(
        color,
        color,
        width,
        dashes,
        offset,
        TextureKey.NONE,
        0,
        0,
        TextureKey.NONE,
        TextureKey.NONE);
  }

  public Stroke(
      int color,
      int endColor,
      float width,
      int[] dashes,
      float offset,
      TextureKey stampTextureKey,
      float stampWidth,
      float stampHeight,
      TextureKey startCapMaskTextureKey,
      TextureKey endCapMaskTextureKey) {
    this.color = color;
    this.endColor = endColor;
    this.width = width;
    // The array is stored as passed, not copied, and a null array throws NullPointerException at
    // the length check below.
    this.dashes = dashes;
    this.offset = offset;
    this.stampWidth = stampWidth;
    this.stampHeight = stampHeight;
    this.stampTextureKey = stampTextureKey;
    this.startCapMaskTextureKey = startCapMaskTextureKey;
    this.endCapMaskTextureKey = endCapMaskTextureKey;

    // An empty pattern and a pattern whose entries are all zero both end with period 1, so period
    // is never 0.
    if (dashes.length != 0) {
      // Calculate GCD of all dash interval lengths.
      int gcd = 0;
      for (int i = 0; i < dashes.length; i++) {
        final int dash = dashes[i];
        // The seed is taken while gcd is still 0, so leading zeros leave it at 0 and the next
        // entry becomes the seed; for {0, 4, 6} the seed is 4 and period is Numeric.gcd of 4 and
        // 6.
        if (gcd == 0) {
          // Seed with the first dash length; only positive lengths enter the GCD.
          gcd = dash;
        }
        if (dash <= 0) {
          continue;
        }
        gcd = Numeric.gcd(gcd, dash);
      }
      period = gcd == 0 ? 1 : gcd;
    } else {
      period = 1;
    }
    // The sum takes every entry, including zero or negative ones, and is 0 for an empty pattern.
    int length = 0;
    for (int dash : dashes) {
      length += dash;
    }
    dashLength = length;
  }

  public static Stroke fromProto(StrokeProto proto, GeometryBuffer geometryBuffer) {
    // Passing NONE for all three keys makes create derive every texture from the proto's own
    // flags.
    return Stroke.create(
        proto, geometryBuffer, TextureKey.NONE, TextureKey.NONE,
        TextureKey.NONE);
  }

  public static Stroke create(
      StrokeProto proto,
      GeometryBuffer geometryBuffer,
      TextureKey stampTextureKey,
      TextureKey startCapMaskTextureKey,
      TextureKey endCapMaskTextureKey) {
    // Null keys become NONE so the identity checks against NONE below work and the stored fields
    // are never null.
    if (stampTextureKey == null) {
      stampTextureKey = TextureKey.NONE;
    }
    if (startCapMaskTextureKey == null) {
      startCapMaskTextureKey = TextureKey.NONE;
    }
    if (endCapMaskTextureKey == null) {
      endCapMaskTextureKey = TextureKey.NONE;
    }
    int baseColor = proto.color;
    // The same flag that enables the stamp texture turns the color opaque white.
    if ((proto.bitField & 0x40) != 0) {
      baseColor = 0xFFFFFFFF;
    }

    float width = UnitConverter.toPixels(proto.width);

    // A new array is made only when the proto lists dashes; otherwise the shared empty array is
    // used.
    int[] dashes = Stroke.EMPTY_DASHES;
    if (proto.dashes.size() > 0) {
      dashes = new int[proto.dashes.size()];
      for (int i = 0; i < proto.dashes.size(); ++i) {
        dashes[i] = proto.dashes.getInt(i);
      }
    }

    float offset = UnitConverter.toPixels(proto.offset);

    final float stampWidth = UnitConverter.toPixels(proto.stampWidth);
    final float stampHeight = UnitConverter.toPixels(proto.stampHeight);
    // A stamp key passed by the caller wins; the proto's stamp texture name is used only when none
    // was passed and bit 0x40 is set, wrapping along T.
    if (stampTextureKey == TextureKey.NONE && (proto.bitField & 0x40) != 0) {
      stampTextureKey = new StringTextureKey(proto.stampTextureName, WrapMode.WRAP_T);
    }

    // The key string comes from the mask id, bit 2 of the mask's own flags, its params and the
    // geometry buffer; a missing mask message falls back to the proto's default instance.
    if (startCapMaskTextureKey == TextureKey.NONE
        && (proto.bitField & 0x400) != 0) {
      CapMaskProto startCapMask = proto.startCapMask;
      if (startCapMask == null) {
        startCapMask = CapMaskProto.DEFAULT_INSTANCE;
      }
      String data =
          TextureKeys.capMaskKey(
              startCapMask.maskId,
              (startCapMask.bitField & 2) != 0,
              startCapMask.maskParams,
              geometryBuffer);
      startCapMaskTextureKey = new StringTextureKey(data, WrapMode.NO_WRAP);
    }

    // Same as the start cap, driven by bit 0x800 and the end cap mask.
    if (endCapMaskTextureKey == TextureKey.NONE
        && (proto.bitField & 0x800) != 0) {
      CapMaskProto endCapMask = proto.endCapMask;
      if (endCapMask == null) {
        endCapMask = CapMaskProto.DEFAULT_INSTANCE;
      }
      String data =
          TextureKeys.capMaskKey(
              endCapMask.maskId,
              (endCapMask.bitField & 2) != 0,
              endCapMask.maskParams,
              geometryBuffer);
      endCapMaskTextureKey = new StringTextureKey(data, WrapMode.NO_WRAP);
    }

    // Without bit 4 the end color copies baseColor, including the white override, so with 0x40 set
    // and bit 4 clear both colors are 0xFFFFFFFF.
    int endColor = ((proto.bitField & 4) != 0) ? proto.endColor : baseColor;

    return new Stroke(
        baseColor,
        endColor,
        width,
        dashes,
        offset,
        stampTextureKey,
        stampWidth,
        stampHeight,
        startCapMaskTextureKey,
        endCapMaskTextureKey);
  }

  public boolean hasDashes() {
    return dashes.length > 0;
  }

  public boolean isVisible() {
    // Written as a negation so a NaN width, for which width > 0 is false, also counts as
    // invisible.
    if (!(width > 0)) {
      return false;
    }

    // A stroke whose colors are both fully transparent is still visible if it carries any
    // non-empty texture key.
    if ((Color.alpha(color) <= 0)
        && (Color.alpha(endColor) <= 0)
        && (stampTextureKey.isEmpty())
        && (startCapMaskTextureKey.isEmpty())
        && (endCapMaskTextureKey.isEmpty())) {
      return false;
    }

    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof Stroke)) {
      return false;
    }
    Stroke stroke = (Stroke) o;
    // Floats are compared by bit pattern, so NaN equals NaN while 0.0f and -0.0f differ.
    return (color == stroke.color)
        && (endColor == stroke.endColor)
        && Arrays.equals(dashes, stroke.dashes)
        && (Float.floatToIntBits(offset) == Float.floatToIntBits(stroke.offset))
        && startCapMaskTextureKey.equals(stroke.startCapMaskTextureKey)
        && endCapMaskTextureKey.equals(stroke.endCapMaskTextureKey)
        && stampTextureKey.equals(stroke.stampTextureKey)
        && (Float.floatToIntBits(width) == Float.floatToIntBits(stroke.width));
  }

  @Override
  public int hashCode() {
    // Only colors, dashes, offset and width go into the hash; all of them are also compared by
    // equals, so equal strokes always get equal hashes.
    int result = 31 + color;
    result = 31 * result + endColor;
    result = 31 * result + Arrays.hashCode(dashes);
    result = 31 * result + Float.floatToIntBits(offset);
    result = 31 * result + Float.floatToIntBits(width);
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("Stroke{");
    // Integer.toHexString drops leading zeros, so an opaque-alpha-free 0x00FF0000 prints as
    // ff0000.
    sb.append("color=").append(Integer.toHexString(color));
    if (color != endColor) {
      sb.append(", endColor=").append(Integer.toHexString(endColor));
    }
    sb.append(", width=").append(width);
    sb.append(", offset=").append(offset);
    sb.append(", dashes=").append(Arrays.toString(dashes));
    if (!stampTextureKey.isEmpty()) {
      sb.append(", stampTextureKey=").append(stampTextureKey);
    }
    if (!startCapMaskTextureKey.isEmpty()) {
      sb.append(", startCapMaskTextureKey=").append(startCapMaskTextureKey);
    }
    if (!endCapMaskTextureKey.isEmpty()) {
      sb.append(", endCapMaskTextureKey=").append(endCapMaskTextureKey);
    }
    sb.append("}");
    return sb.toString();
  }
}
