/*
 * Parses one rectangle shape from a JSON reader that is already inside the shape's object. It maps
 * the keys nm, p, s, r and hd to name, position, size, corner radius and hidden flag, then builds
 * a RectangleShape; the closing brace is left for the caller.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class ShapeRectangleParser {

  /**
   * The order of these keys fixes the case numbers in parse: index 0 is nm, and so on up to 4 for
   * hd.
   */
  public static final JsonReader2.JsonReaderOptions SHAPE_KEYS =
      JsonReader2.JsonReaderOptions.of("nm", "p", "s", "r", "hd");

  public static RectangleShape parse(JsonReader2 jsonReader, LottieComposition composition)
      throws IOException {
    // Keys missing from the input leave these defaults: null for the values and false for hidden.
    String name = null;
    boolean hidden = false;
    KeyframeAnimation<PointF, PointF> position = null;
    AnimatableSizeValue size = null;
    AnimatableFloatValue cornerRadius = null;

    while (jsonReader.hasNext()) {
      switch (jsonReader.selectName(SHAPE_KEYS)) {
      case 0:
        name = jsonReader.nextString();
        break;
      case 1:
        position = AnimatablePointParser.parse(jsonReader, composition);
        break;
      case 2:
        size = ShapeParser.parseSizeValue(jsonReader, composition);
        break;
      case 3:
        cornerRadius = ShapeParser.parseFloatValue(jsonReader, composition);
        break;
      case 4:
        hidden = jsonReader.nextBoolean();
        break;
      // Unknown keys have their whole value skipped, so the reader stays aligned on the next name.
      default:
        jsonReader.skipValue();
      }
    }

    return new RectangleShape(name, position, size, cornerRadius, hidden);
  }
}
