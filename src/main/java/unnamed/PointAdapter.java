/*
 * Reads a point as two numbers, optionally wrapped in an array, skipping any further values, and
 * returns each one divided by 100 and multiplied by scale.
 */
package unnamed;

import java.io.IOException;

public class PointAdapter implements ValueParser<ScaleXY> {
    public static final PointAdapter INSTANCE = new PointAdapter();

    @Override
    public ScaleXY read(JsonReader2 reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonReader2.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }

        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }

        if (isArray) {
            reader.endArray();
        }

        // For [50, 200] with scale 2 the result is (1.0, 4.0).
        return new ScaleXY((x / 100f) * scale, (y / 100f) * scale);
    }
}
