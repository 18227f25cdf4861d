/*
 * Reads one shape object from JSON into a ShapeContent. It walks the object's fields, maps each
 * field name to an index through FIELD_NAMES, and parses the value with the matching helper.
 * Fields may come in any order. A missing field leaves its value null, or leaves the hidden and
 * reversed flags at their starting values.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class ShapeParser2 {
    /**
     * Position i in this option list selects case i in the switch below, so the list order and the
     * cases must stay in step.
     */
    public static final JsonReader2.JsonReaderOptions FIELD_NAMES = JsonReader2.JsonReaderOptions.of(
            "", "", "", "", "", "", "", "", "", "", "");

    public static ShapeContent parseShape(JsonReader2 reader, LottieComposition composition, int rawDefaultDirection)
            throws IOException {
        String name = null;
        AnimatableFloat position = null;
        KeyframeAnimation<PointF, PointF> points = null;
        AnimatableFloat rotation = null;
        AnimatableFloat outerRadius = null;
        AnimatableFloat outerRoundedness = null;
        AnimatableFloat innerRadius = null;
        AnimatableFloat innerRoundedness = null;
        ShapeContent.ShapeType type = null;
        // The default direction argument seeds reversed, and a direction field (case 10) overrides
        // it. For example, a default of 3 followed by a field value of 1 ends not reversed.
        boolean reversed = rawDefaultDirection == 3;
        boolean hidden = false;
        // Assumes the reader is already inside the shape object; this method neither begins nor
        // ends it.
        while (reader.hasNext()) {
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    type = ShapeContent.ShapeType.forValue(reader.nextInt());
                    break;
                case 2:
                    position = ShapeParser.parseFloat(reader, composition, false);
                    break;
                case 3:
                    points = PathValueParser.parse(reader, composition);
                    break;
                case 4:
                    rotation = ShapeParser.parseFloat(reader, composition, false);
                    break;
                case 5:
                    // Both radii go through parseFloatValue, while position, rotation and both
                    // roundness values go through parseFloat with false.
                    outerRadius = ShapeParser.parseFloatValue(reader, composition);
                    break;
                case 6:
                    outerRoundedness = ShapeParser.parseFloat(reader, composition, false);
                    break;
                case 7:
                    innerRadius = ShapeParser.parseFloatValue(reader, composition);
                    break;
                case 8:
                    innerRoundedness = ShapeParser.parseFloat(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                case 10:
                    reversed = reader.nextInt() == 3;
                    break;
                default:
                    // Both the unknown name and its value are skipped so the reader stays aligned
                    // on the next field.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        // The constructor takes the inner values before the outer ones, the reverse of the parse
        // order; swapping them would mix up the radii.
        return new ShapeContent(name, type, position, points, rotation, innerRadius, outerRadius,
                innerRoundedness, outerRoundedness, hidden, reversed);
    }

}
