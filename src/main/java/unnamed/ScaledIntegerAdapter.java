/*
 * Reads one JSON number, multiplies it by scale, and rounds to the nearest Integer. INSTANCE is
 * shared.
 */
package unnamed;

import java.io.IOException;

public class ScaledIntegerAdapter implements Reader<Integer> {
    public static final ScaledIntegerAdapter INSTANCE = new ScaledIntegerAdapter();

    @Override
    public Integer read(JsonReader source, float scale) throws IOException {
        return Math.round(JsonUtils.readNumber(source) * scale);
    }
}
