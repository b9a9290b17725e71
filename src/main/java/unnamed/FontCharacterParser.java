/*
 * Reads one font character object from a Lottie JSON stream, moving the reader from the object's
 * opening brace to just past its closing brace. Known keys fill in the character, size, width,
 * style, family and the shape groups nested under "data". Keys may come in any order and unknown
 * ones are skipped. Any key that is missing leaves '\0', 0 or null in the result.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class FontCharacterParser {

  private static final JsonReader.Options FONT_NAMES = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");

  private static final JsonReader.Options DATA_NAMES = JsonReader.Options.of("shapes");

  static FontCharacter parseFontCharacter(JsonReader reader, LottieComposition lc) throws IOException {
    char character = '\0';
    double size = 0;
    double width = 0;
    String style = null;
    String fontFamily = null;
    List<ShapeGroup> shapes = new ArrayList<>();

    reader.beginObject();
    while (reader.hasNext()) { // 读取 JSON 数据
      // selectName returns -1 for an unlisted name without consuming it, so each default branch
      // must skip both the name and its value.
      switch (reader.selectName(FONT_NAMES)) {
        case 0:
          String ch = reader.nextString();
          character = ch.charAt(0); // 首字符
          break;
        case 1:
          size = reader.nextDouble();
          break;
        case 2:
          width = reader.nextDouble();
          break;
        case 3:
          style = reader.nextString();
          break;
        case 4:
          fontFamily = reader.nextString();
          break;
        case 5:
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(DATA_NAMES)) {
              case 0:
                reader.beginArray();
                while (reader.hasNext()) {
                  // Each shape entry is cast to ShapeGroup, so an entry of any other content type
                  // fails the parse with a ClassCastException.
                  shapes.add((ShapeGroup) ContentModelParser.parseShapeContent(reader, lc));
                }
                reader.endArray();
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    return new FontCharacter(shapes, character, size, width, style, fontFamily);
  }
}
