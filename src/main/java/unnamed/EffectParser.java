/*
 * Reads an effects list from a JSON reader and returns one EffectGroup built from a shape value.
 * parseEffects scans the keys of an object the caller has already opened, and for the "ef" array
 * it calls parseEffect on each element. parseEffect opens that element's object, notes whether its
 * "ty" is 0, and only then parses "v" through ShapeParser.parseValue; unknown keys are skipped
 * along with their values.
 */
package unnamed;

import java.io.IOException;

public class EffectParser {

    @Nullable
    public static EffectGroup parseEffect(JsonReader2 reader, LottieComposition composition) throws IOException {
        EffectGroup effect = null;
        boolean ended = false;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(typeAndValueKeys)) {
                case 0:
                    // A ty other than 0 clears the flag, so a later v is skipped; v is only parsed
                    // when a ty of 0 came before it in the same object.
                    ended = reader.nextInt() == 0;
                    break;
                case 1:
                    if (ended) {
                        effect = new EffectGroup(ShapeParser.parseValue(reader, composition));
                    } else {
                        reader.skipValue();
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        return effect;
    }

    @Nullable
    public static EffectGroup parseEffects(JsonReader2 reader, LottieComposition composition) throws IOException {
        EffectGroup effectsGroup = null;
        while (reader.hasNext()) {
            switch (reader.selectName(effectsKey)) {
                case 0:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EffectGroup effect = parseEffect(reader, composition);
                        if (effect != null) {
                            // Each non-null result replaces the previous one, so the last
                            // qualifying element wins. For [{ty:0,v:a},{ty:3,v:b},{ty:0,v:c}] the
                            // group from c is returned, and an array with none gives null.
                            effectsGroup = effect;
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return effectsGroup;
    }

    public static final JsonReader2.Options effectsKey = JsonReader2.Options.of("ef");

    /**
     * selectName returns the index of the matched key in these lists, which is why ty maps to case
     * 0 and v maps to case 1.
     */
    public static final JsonReader2.Options typeAndValueKeys = JsonReader2.Options.of("ty", "v");

}
