/*
 * Reads one JSON object describing a text document and builds a TextDocument from it. Keys are
 * matched by their position in NAMES, and each case stores one field. Unknown keys are skipped,
 * and fields absent from the object keep the defaults declared at the start of parse.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class TextDocumentParser implements ValueParser<TextDocument> {
  public static final TextDocumentParser INSTANCE = new TextDocumentParser();

  /**
   * selectName returns a key's index in this list, and switch cases 0 to 12 depend on that order;
   * for example, "t" is the text and "sz" is the box size.
   */
  public static final JsonReader2.JsonReaderOptions NAMES =
      JsonReader2.JsonReaderOptions.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of",
          "ps", "sz");

  @Override public TextDocument parse(JsonReader2 reader, float scale)
      throws IOException {
    String text = null;
    String fontName = null;
    float fontSize = 0f;
    // These defaults apply when a key is absent, for example CENTER justification and the stroke
    // drawn over the fill.
    TextDocument.Justification justification = TextDocument.Justification.CENTER;
    int tracking = 0;
    float lineHeight = 0f;
    float baselineShift = 0f;
    int fillColor = 0;
    int strokeColor = 0;
    float strokeWidth = 0f;
    boolean strokeOverFill = true;
    PointF boxPosition = null, boxSize = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          text = reader.nextString();
          break;
        case 1:
          fontName = reader.nextString();
          break;
        case 2:
          fontSize = (float) reader.nextDouble();
          break;
        case 3:
          int justificationInt = reader.nextInt();
          // Any index that is negative or above CENTER's ordinal falls back to CENTER, so values()
          // is only indexed within that range.
          if (justificationInt > TextDocument.Justification.CENTER.ordinal() ||
              justificationInt < 0) {
            justification = TextDocument.Justification.CENTER;
          } else {
            justification = TextDocument.Justification.values()[justificationInt];
          }
          break;
        case 4:
          tracking = reader.nextInt();
          break;
        case 5:
          lineHeight = (float) reader.nextDouble();
          break;
        case 6:
          baselineShift = (float) reader.nextDouble();
          break;
        case 7:
          fillColor = JsonUtils.readColor(reader);
          break;
        case 8:
          strokeColor = JsonUtils.readColor(reader);
          break;
        case 9:
          strokeWidth = (float) reader.nextDouble();
          break;
        case 10:
          strokeOverFill = reader.nextBoolean();
          break;
        case 11:
          reader.beginArray();
          // Box position and size are multiplied by scale, while font size, line height and stroke
          // width are not. With scale 2, the array [10, 20] becomes the point (20, 40).
          boxPosition = new PointF(
              (float) reader.nextDouble() * scale,
              (float) reader.nextDouble() * scale
          );
          reader.endArray();
          break;
        case 12:
          reader.beginArray();
          boxSize = new PointF(
              (float) reader.nextDouble() * scale,
              (float) reader.nextDouble() * scale
          );
          reader.endArray();
          break;
        // For an unmatched key, both its name and its value are skipped so the loop can read the
        // next key.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    TextDocument document =
        new TextDocument(text, fontName, fontSize, justification, tracking, lineHeight,
            baselineShift, fillColor, strokeColor, strokeWidth, strokeOverFill, boxPosition,
            boxSize);
    return document;
  }
}
