/*
 * Reads a JSON object describing a shape style and an optional text range. parseShapeGroup walks
 * the outer object, handing key "a" to parseShape and key "s" to parseTextRange; each of these
 * reads its own nested object into keyframe animators through ShapeParser. Every parser opens and
 * closes its object around the loop, and unknown keys are skipped together with their values.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;

public class ShapeJsonParser {
    /**
     * The parsers treat matchKey's result as the position of the name in these sets, so the branch
     * numbers below follow the order of the names; for example, in TEXT_RANGE_KEYS index 3 is "r".
     */
    public static final JsonReader2.KeySet SHAPE_SET_KEYS = JsonReader2.KeySet.of("s", "a");
    public static final JsonReader2.KeySet TEXT_RANGE_KEYS = JsonReader2.KeySet.of("s", "e", "o", "r");
    public static final JsonReader2.KeySet SHAPE_KEYS = JsonReader2.KeySet.of("fc", "sc", "sw", "t", "o");

    public static ShapeGroup parseShapeGroup(JsonReader2 jsonReader, i75 composition) throws IOException {
        jsonReader.openObject();
        ShapeStyle shape = null;
        ScreenDependencies textRange = null;
        while (jsonReader.hasMore()) {
            int i1 = jsonReader.matchKey(SHAPE_SET_KEYS);
            // Any index other than 0 or 1 marks an unrecognised key, which is skipped along with
            // its value so the loop resumes at the next key.
            if (i1 != 0) {
                if (i1 != 1) {
                    jsonReader.skipKey();
                    jsonReader.skipCurrentValue();
                } else {
                    shape = parseShape(jsonReader, composition);
                }
            } else {
                textRange = parseTextRange(jsonReader, composition);
            }
        }
        jsonReader.closeObject();
        return new ShapeGroup(shape, textRange);
    }

    public static ScreenDependencies parseTextRange(JsonReader2 jsonReader, i75 composition) throws IOException {
        IntegerKeyframeAnimator integerKeyframeAnimator;
        jsonReader.openObject();
        IntegerKeyframeAnimator start = null;
        IntegerKeyframeAnimator end = null;
        IntegerKeyframeAnimator offset = null;
        RangeUnit rangeType = null;
        while (jsonReader.hasMore()) {
            int i1 = jsonReader.matchKey(TEXT_RANGE_KEYS);
            if (i1 == 0) {
                start = ShapeParser.parseInteger(jsonReader, composition);
            } else if (i1 == 1) {
                end = ShapeParser.parseInteger(jsonReader, composition);
            } else if (i1 == 2) {
                offset = ShapeParser.parseInteger(jsonReader, composition);
            } else if (i1 != 3) {
                jsonReader.skipKey();
                jsonReader.skipCurrentValue();
            } else {
                // Only units 1 and 2 are accepted, with 1 mapping to PERCENT and 2 to INDEX. Any
                // other value is reported through composition.a and falls back to INDEX, so
                // parsing continues.
                int unitsInt = jsonReader.readInt();
                if (unitsInt != 1 && unitsInt != 2) {
                    composition.a("Unsupported text range units: " + unitsInt);
                    rangeType = RangeUnit.INDEX;
                } else {
                    rangeType = unitsInt == 1 ? RangeUnit.PERCENT : RangeUnit.INDEX;
                }
            }
        }
        jsonReader.closeObject();
        // A range that only has an end starts at 0
        if (start == null && end != null) {
            // The substitute is a single constant keyframe of 0. When both start and end are
            // missing, start stays null.
            integerKeyframeAnimator = new IntegerKeyframeAnimator(Collections.singletonList(new yo4<>(0)));
        } else {
            integerKeyframeAnimator = start;
        }
        // rangeType, offset and end stay null when their keys are absent.
        return new ScreenDependencies(integerKeyframeAnimator, end, offset, rangeType);
    }

    public static ShapeStyle parseShape(JsonReader2 jsonReader, i75 composition) throws IOException {
        jsonReader.openObject();
        ColorKeyframeAnimator fillColor = null;
        ColorKeyframeAnimator strokeColor = null;
        FloatKeyframeAnimator widthAnim = null;
        FloatKeyframeAnimator trackingAnim = null;
        IntegerKeyframeAnimator opacityAnim = null;
        while (jsonReader.hasMore()) {
            // fc and sc become colour animators, sw and t become float animators, and o becomes
            // the integer opacity animator. Any field whose key is absent stays null in the
            // returned ShapeStyle.
            int i1 = jsonReader.matchKey(SHAPE_KEYS);
            if (i1 == 0) {
                fillColor = ShapeParser.parseColor(jsonReader, composition);
            } else if (i1 == 1) {
                strokeColor = ShapeParser.parseColor(jsonReader, composition);
            } else if (i1 == 2) {
                widthAnim = ShapeParser.parseFloat(jsonReader, composition);
            } else if (i1 == 3) {
                trackingAnim = ShapeParser.parseFloat(jsonReader, composition);
            } else if (i1 != 4) {
                jsonReader.skipKey();
                jsonReader.skipCurrentValue();
            } else {
                opacityAnim = ShapeParser.parseInteger(jsonReader, composition);
            }
        }
        jsonReader.closeObject();
        return new ShapeStyle(fillColor, strokeColor, widthAnim, trackingAnim, opacityAnim);
    }
}
