/*
 * Reads one Lottie shape-group JSON object into a ShapeGroup with its name, hidden flag and nested
 * content items, skipping other keys. The reader must already be inside the object, and parsing
 * stops at its end without consuming the closing brace.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ShapeGroupParser {

  /**
   * The order fixes the selectName indices: 0 is "nm", 1 is "hd" and 2 is "it".
   */
  private static final JsonReader.Options names = JsonReader.Options.of("nm", "hd", "it");

  static com.airbnb.lottie.model.content.ShapeGroup parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition)
      throws IOException {
    List<com.airbnb.lottie.model.content.ContentModel> items = new ArrayList<>();
    String name = null;
    // Defaults when a key is absent: a null name, not hidden and no items.
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(names)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          hidden = reader.nextBoolean();
          break;
        case 2:
          reader.beginArray();
          while (reader.hasNext()) {
            // Each element of "it" goes through ContentModelParser. Null results are left out of
            // the group.
            com.airbnb.lottie.model.content.ContentModel newItem = ContentModelParser.parseShapeContent(reader, composition);
            if (newItem != null) {
              items.add(newItem);
            }
          }
          reader.endArray();
          break;
        default:
          reader.skipValue();
      }
    }
    return new com.airbnb.lottie.model.content.ShapeGroup(name, items, hidden);
  }
}
